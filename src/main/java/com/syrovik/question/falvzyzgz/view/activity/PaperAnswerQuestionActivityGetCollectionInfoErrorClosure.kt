/*
 * Error consumer for the collection-info lookup; it takes the Throwable and does nothing.
 */
package com.syrovik.question.falvzyzgz.view.activity

import io.reactivex.rxjava3.functions.Consumer

internal object PaperAnswerQuestionActivityGetCollectionInfoErrorClosure : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }
}
