/*
 * Answer-record table note_records, with every column inherited from QuestionRecord.
 */
package com.syrovik.question.falvzyzgz.database.business.room.entity

import androidx.room.Entity

@Entity(tableName = "note_records")
class NoteRecord : QuestionRecord()
