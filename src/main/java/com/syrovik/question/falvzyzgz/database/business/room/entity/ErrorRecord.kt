/*
 * Answer-record table error_records, with every column inherited from QuestionRecord.
 */
package com.syrovik.question.falvzyzgz.database.business.room.entity

import androidx.room.Entity

@Entity(tableName = "error_records")
class ErrorRecord : QuestionRecord()
