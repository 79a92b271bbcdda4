/*
 * Observer for a record insert. It logs a success message on completion. Subscription and errors
 * are not acted on.
 */
package com.syrovik.question.falvzyzgz.view.activity

import com.syrovik.question.falvzyzgz.utils.LogUtils

import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

class PaperAnswerQuestionActivityGenerateRecordErrorRecordClosure internal constructor() : CompletableObserver {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
        LogUtils.logInfo("做题记录添加成功")
    }
}
