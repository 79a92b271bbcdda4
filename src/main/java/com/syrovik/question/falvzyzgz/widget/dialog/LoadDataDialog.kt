/*
 * Builds, without showing, a loading dialog that displays msg when the layout has a tipTextView.
 * Touches outside do not dismiss it.
 */
package com.syrovik.question.falvzyzgz.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.syrovik.question.falvzyzgz.R

/**
 * 数据加载中对话框
 */
object LoadDataDialog {
    @JvmStatic
    fun createLoadingDialog(context: Context, msg: String): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null)
        view.findViewById<TextView>(R.id.tipTextView)?.text = msg
        val loadingDialog = Dialog(context, R.style.loading_dialog)
        loadingDialog.setCanceledOnTouchOutside(false)
        loadingDialog.setContentView(view)
        return loadingDialog
    }
}
