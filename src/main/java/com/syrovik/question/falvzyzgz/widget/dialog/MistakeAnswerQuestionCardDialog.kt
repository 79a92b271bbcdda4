/*
 * Bottom sheet showing an answer sheet of question cards. Tapping a card reports its position, and
 * two buttons submit or redo through the confirm/cancel listener. Every setting comes from a
 * chainable setter and is read once in onCreate, so all of them must be set before the dialog is
 * first shown.
 */
package com.syrovik.question.falvzyzgz.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syrovik.question.falvzyzgz.R
import com.syrovik.question.falvzyzgz.entity.AnswerQuestionRecordBean
import com.syrovik.question.falvzyzgz.view.adapter.AnswerQuestionCardAdapter
import com.syrovik.question.falvzyzgz.view.helper.ACommonConfirmCancel

/**
 * 答题卡：点击题号切换试题，交卷 / 重做
 */
class MistakeAnswerQuestionCardDialog private constructor(activity: Activity) : Dialog(activity) {

    companion object {
        @JvmStatic
        fun create(activity: Activity) = MistakeAnswerQuestionCardDialog(activity)
    }

    private var switchQuestionListener: ((Int) -> Unit)? = null
    private var listener: ACommonConfirmCancel? = null
    private var answerResolveFlag = false
    /**
     * 0, the default, shows every record; a positive id restricts the grid to that question.
     */
    private var questionId = 0L
    /**
     * Defaults to empty, so onCreate still works if setData was never called.
     */
    private var data: List<AnswerQuestionRecordBean> = ArrayList()

    fun setSwitchQuestionListener(listener: (Int) -> Unit): MistakeAnswerQuestionCardDialog {
        switchQuestionListener = listener
        return this
    }

    fun setListener(listener: ACommonConfirmCancel): MistakeAnswerQuestionCardDialog {
        this.listener = listener
        return this
    }

    fun setAnswerResolveFlag(answerResolveFlag: Boolean): MistakeAnswerQuestionCardDialog {
        this.answerResolveFlag = answerResolveFlag
        return this
    }

    fun setQuestionId(questionId: Long): MistakeAnswerQuestionCardDialog {
        this.questionId = questionId
        return this
    }

    fun setData(json: String): MistakeAnswerQuestionCardDialog {
        // Gson returns null for empty input, and that falls back to an empty list.
        data = Gson().fromJson<List<AnswerQuestionRecordBean>>(json, object : TypeToken<List<AnswerQuestionRecordBean>>() {}.type) ?: ArrayList()
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_mistake_answer_question_card)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)

        val adapter = AnswerQuestionCardAdapter(R.layout.item_answer_question_card_dialog)
        findViewById<RecyclerView>(android.R.id.list)?.let {
            it.layoutManager = GridLayoutManager(context, 5)
            it.adapter = adapter
        }
        //单题练习只显示当前试题
        adapter.setList(if (questionId > 0) data.filter { it.questionId.toLong() == questionId } else data)
        // position indexes the displayed list. After filtering to one question it is 0, not that
        // question's index in the full data.
        adapter.setOnItemClickListener { _, _, position -> switchQuestionListener?.invoke(position) }

        val tvSubmit = findViewById<TextView>(R.id.tvDialogAnswerQuestionSubmit)
        val tvReDo = findViewById<TextView>(R.id.tvReDoQuestionBtn)
        //查看解析时不可交卷、重做
        if (answerResolveFlag) {
            tvSubmit?.visibility = View.GONE
            tvReDo?.visibility = View.GONE
        }
        // Each button dismisses before calling back. Submit maps to onConfirm and redo maps to
        // onCancel, while tvCancel only dismisses.
        tvSubmit?.setOnClickListener {
            dismiss()
            listener?.onConfirm()
        }
        tvReDo?.setOnClickListener {
            dismiss()
            listener?.onCancel()
        }
        findViewById<TextView>(R.id.tvCancel)?.setOnClickListener { dismiss() }
    }
}
