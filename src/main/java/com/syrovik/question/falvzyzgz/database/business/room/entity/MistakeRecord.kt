/*
 * Answer-record table mistake_records, with every column inherited from QuestionRecord.
 */
package com.syrovik.question.falvzyzgz.database.business.room.entity

import androidx.room.Entity

@Entity(tableName = "mistake_records")
class MistakeRecord : QuestionRecord()
