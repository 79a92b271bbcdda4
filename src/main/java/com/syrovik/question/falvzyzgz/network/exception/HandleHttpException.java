/*
 * Maps any throwable from a request to a ResponseException carrying a code and a user-facing
 * message; BaseObserver.onError relies on it.
 */
package com.syrovik.question.falvzyzgz.network.exception;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 把请求异常转换为可提示的 ResponseException
 */
public class HandleHttpException {
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int TIMEOUT_ERROR = 1003;

    public static ResponseException handleException(Throwable e) {
        // Order matters here. MalformedJsonException, SocketTimeoutException, ConnectException and
        // UnknownHostException are all IOExceptions, so each is tested before the generic
        // IOException branch, which would give them the vaguer message.
        if (e instanceof HttpException) {
            // An HTTP failure keeps its status as the code: a 404 gives code 404 and a message
            // ending in (404). The custom codes start at 1000, above the HTTP status range.
            int code = ((HttpException) e).code();
            return new ResponseException(e, code, "服务器错误(" + code + ")");
        } else if (e instanceof JsonParseException || e instanceof MalformedJsonException) {
            return new ResponseException(e, PARSE_ERROR, "数据解析错误");
        } else if (e instanceof SocketTimeoutException) {
            return new ResponseException(e, TIMEOUT_ERROR, "网络连接超时");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ResponseException(e, NETWORK_ERROR, "网络连接失败，请检查网络");
        } else if (e instanceof IOException) {
            return new ResponseException(e, NETWORK_ERROR, "网络异常");
        }
        return new ResponseException(e, UNKNOWN, "未知错误");
    }

    public static class ResponseException extends Exception {
        public String msg;
        public int code;

        public ResponseException(Throwable throwable, int code, String msg) {
            super(msg, throwable);
            this.code = code;
            this.msg = msg;
        }
    }
}
