/*
 * Answer-record table collect_records, with every column inherited from QuestionRecord.
 */
package com.syrovik.question.falvzyzgz.database.business.room.entity

import androidx.room.Entity

@Entity(tableName = "collect_records")
class CollectRecord : QuestionRecord()
