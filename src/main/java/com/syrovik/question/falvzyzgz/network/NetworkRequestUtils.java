/*
 * Lazily created singleton with its own Retrofit setup. init rebuilds it from the given
 * configuration; without init, the first getService falls back to the default
 * QuestionBankRequestIno.
 */
package com.syrovik.question.falvzyzgz.network;

public class NetworkRequestUtils extends AbstractNetworkRequestUtils {
    private volatile static NetworkRequestUtils instance;

    private NetworkRequestUtils() {
    }

    public static NetworkRequestUtils getInstance() {
        if (instance == null) {
            synchronized (NetworkRequestUtils.class) {
                if (instance == null) {
                    instance = new NetworkRequestUtils();
                }
            }
        }
        return instance;
    }

    public static void init(QuestionBankRequestIno requestInfo) {
        getInstance().setNetworkRequestInfo(requestInfo);
    }
}
