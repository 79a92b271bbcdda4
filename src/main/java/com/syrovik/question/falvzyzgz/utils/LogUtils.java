/*
 * Writes info-level logcat messages under one fixed tag; String.valueOf turns a null message into
 * "null".
 */
package com.syrovik.question.falvzyzgz.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "QuestionBank";

    public static void logInfo(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
