/*
 * Observer for the practice-history record update. It shows a non-null error message as a toast.
 * Subscription and completion need no handling.
 */
package com.syrovik.question.falvzyzgz.view.activity

import com.syrovik.question.falvzyzgz.utils.toast

import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable

class PaperAnswerQuestionActivityUpdatePractiseHistoryQuestionRecordClosure internal constructor() : CompletableObserver {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onError(e: Throwable) {
        e.message?.let { toast(it) }
    }

    override fun onComplete() {
    }
}
