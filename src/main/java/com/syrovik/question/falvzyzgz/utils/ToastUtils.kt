/*
 * Shows a short toast from any thread. Off the main thread the call posts itself to the main
 * looper, where the first branch then shows it.
 */
package com.syrovik.question.falvzyzgz.utils

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.syrovik.question.falvzyzgz.QuestionApplication

fun toast(msg: String) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Toast.makeText(QuestionApplication.globalContext, msg, Toast.LENGTH_SHORT).show()
    } else {
        Handler(Looper.getMainLooper()).post { toast(msg) }
    }
}

/**
 * JvmName keeps this extension from compiling to the same static toast(String) signature as the
 * top-level function.
 */
@JvmName("toastString")
fun String.toast() = toast(this)
