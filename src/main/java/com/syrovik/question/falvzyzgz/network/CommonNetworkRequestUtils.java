/*
 * Lazily created singleton with its own Retrofit setup, separate from NetworkRequestUtils. init
 * replaces its configuration; if init is never called, the first getService uses the default
 * QuestionBankRequestIno.
 */
package com.syrovik.question.falvzyzgz.network;

public class CommonNetworkRequestUtils extends AbstractNetworkRequestUtils {
    private volatile static CommonNetworkRequestUtils instance;

    private CommonNetworkRequestUtils() {
    }

    public static CommonNetworkRequestUtils getInstance() {
        if (instance == null) {
            synchronized (CommonNetworkRequestUtils.class) {
                if (instance == null) {
                    instance = new CommonNetworkRequestUtils();
                }
            }
        }
        return instance;
    }

    public static void init(QuestionBankRequestIno requestInfo) {
        getInstance().setNetworkRequestInfo(requestInfo);
    }
}
