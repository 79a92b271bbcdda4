/*
 * Response wrapper filled by Gson through its private fields. Absent keys leave success false,
 * code 0, and msg and data null.
 */
package com.syrovik.question.falvzyzgz.network.entity.base;

public class BaseBean<T> {
    private boolean success;
    private int code;
    private String msg;
    private T data;

    public boolean getSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
