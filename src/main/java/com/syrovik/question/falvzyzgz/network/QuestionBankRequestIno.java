/*
 * Supplies the request settings: base URL, version string and app code.
 */
package com.syrovik.question.falvzyzgz.network;

/**
 * 题库应用的网络请求信息：服务器地址取系统属性 question.server.url
 */
public class QuestionBankRequestIno {
    public static final String KEY_SERVER_URL = "question.server.url";
    public static final String DEFAULT_SERVER_URL = "http://localhost:8080/";

    public String getBaseUrl() {
        String url = System.getProperty(KEY_SERVER_URL, DEFAULT_SERVER_URL);
        // Retrofit requires a base URL ending in a slash, so one is appended when missing: a value
        // ending in /v2 becomes /v2/.
        return url.endsWith("/") ? url : url + "/";
    }

    public String getVersion() {
        return "1.0.0";
    }

    public String getAppCode() {
        return "dsfks";
    }
}
