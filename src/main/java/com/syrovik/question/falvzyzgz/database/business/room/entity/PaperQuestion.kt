/*
 * Question-set table paper_question, with every column inherited from QuestionSet.
 */
package com.syrovik.question.falvzyzgz.database.business.room.entity

import androidx.room.Entity

@Entity(tableName = "paper_question")
class PaperQuestion : QuestionSet()
