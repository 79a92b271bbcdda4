/*
 * Question-set table mk_question, with every column inherited from QuestionSet.
 */
package com.syrovik.question.falvzyzgz.database.business.room.entity

import androidx.room.Entity

@Entity(tableName = "mk_question")
class MkQuestion : QuestionSet()
