/*
 * Consumer for a loaded list of paper records. It gathers the ids of records with isRight == 0
 * into a comma-separated string and stores it in the shared AtomicReference. It then sets the
 * activity's paperQuestionId and builds the answer fragments from all records.
 */
package com.syrovik.question.falvzyzgz.view.activity

import com.syrovik.question.falvzyzgz.database.business.room.entity.PaperQuestion
import com.syrovik.question.falvzyzgz.database.business.room.entity.PaperRecord

import io.reactivex.rxjava3.functions.Consumer

import java.util.concurrent.atomic.AtomicReference

internal class PaperAnswerQuestionActivityEveryDayQuestionRecordsClosure(
    private val submitQuestionIds: AtomicReference<String?>,
    private val activity: PaperAnswerQuestionActivity,
    private val paperQuestion: PaperQuestion
) : Consumer<List<PaperRecord>> {
    override fun accept(t: List<PaperRecord>) {
        val wrongRecords: MutableList<PaperRecord> = ArrayList()
        // 收集答错题目的 id，以逗号分隔
        var wrongQuestionIds = ""
        for (paperRecord in t) {
            if (paperRecord.isRight == 0) {
                wrongQuestionIds += paperRecord.questionId.toString() + ","
                wrongRecords.add(paperRecord)
            }
        }
        if (wrongQuestionIds.isNotEmpty()) {
            // Drops the trailing comma: ids 3 and 7 give "3,7," and then "3,7". When no record is
            // wrong, the reference is left untouched.
            wrongQuestionIds = wrongQuestionIds.substring(0, wrongQuestionIds.length - 1)
            submitQuestionIds.set(wrongQuestionIds)
        }
        // A null id is stored as 0.
        activity.paperQuestionId = paperQuestion.id ?: 0L
        activity.setFragments(
            activity.paperQuestionIdQids,
            t,
            t.size - 1
        )
    }
}
