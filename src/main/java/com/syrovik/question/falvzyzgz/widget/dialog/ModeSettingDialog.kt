/*
 * Bottom-aligned, full-width dialog offering two reading modes. btnDaytime dismisses and calls the
 * listener's onConfirm, and btnLight dismisses and calls onCancel, so callers map the two modes
 * onto those callbacks.
 */
package com.syrovik.question.falvzyzgz.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import com.syrovik.question.falvzyzgz.R
import com.syrovik.question.falvzyzgz.view.helper.ACommonConfirmMode

/**
 * 阅读模式设置：日间 / 夜间
 */
class ModeSettingDialog private constructor(activity: Activity) : Dialog(activity) {

    companion object {
        @JvmStatic
        fun create(activity: Activity) = ModeSettingDialog(activity)
    }

    /**
     * Optional; with none set, both buttons only dismiss.
     */
    private var listener: ACommonConfirmMode? = null

    fun setListener(listener: ACommonConfirmMode): ModeSettingDialog {
        this.listener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_answer_setting)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        // Buttons are looked up with a null check, so a layout missing one simply leaves it
        // unwired.
        findViewById<Button>(R.id.btnDaytime)?.setOnClickListener {
            dismiss()
            listener?.onConfirm()
        }
        findViewById<Button>(R.id.btnLight)?.setOnClickListener {
            dismiss()
            listener?.onCancel()
        }
    }
}
