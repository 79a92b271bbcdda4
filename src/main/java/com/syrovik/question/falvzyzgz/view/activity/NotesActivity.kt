/*
 * Lets the user write a note and either save it as a new Note row or change the text of an
 * existing one. initData reads the intent: the existing text picks the title and fills the editor,
 * and the note id picks the save path. A click on the submit button runs submitNotes, which checks
 * the input and then calls updateQuestionNote or addQuestionNote. Each path runs a DAO Completable
 * on the io scheduler and observes it on the main thread. On completion it returns RESULT_OK with
 * the action type and the text, then finishes; on error it shows a toast and the screen stays
 * open.
 */
package com.syrovik.question.falvzyzgz.view.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.syrovik.question.falvzyzgz.R
import com.syrovik.question.falvzyzgz.database.business.room.BusinessDatabase
import com.syrovik.question.falvzyzgz.database.business.room.entity.Note
import com.syrovik.question.falvzyzgz.databinding.ActivityAddNotesBinding
import com.syrovik.question.falvzyzgz.utils.PreferenceUtils
import com.syrovik.question.falvzyzgz.utils.TimeUtils
import com.syrovik.question.falvzyzgz.utils.toast
import com.syrovik.question.falvzyzgz.view.base.BaseActivity

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * @描述 : 添加/修改笔记
 */
class NotesActivity : BaseActivity<ActivityAddNotesBinding>() {

    /**
     * Intent keys. KEY_QUESTION_NOTE is read as input and also written into the result.
     * KEY_TYPE_QUESTION_NOTE appears only in the result, as "update" or "add".
     */
    companion object {
        const val KEY_QUESTION_NOTE = "questionNote"
        const val KEY_TYPE_QUESTION_NOTE = "typeQuestionNote"
        const val KEY_QUESTION_NOTE_ID = "questionNoteId"
        const val KEY_QUESTION_ID = "questionId"
        const val KEY_CHAPTER_CODE = "chapterCode"
    }

    /**
     * Set once in initData; a null or empty value means submit inserts a new row instead of
     * updating one.
     */
    private var noteId: String? = null

    override fun setLayoutViewBinding(): ActivityAddNotesBinding {
        return ActivityAddNotesBinding.inflate(
            layoutInflater
        )
    }

    override fun initData() {
        val questionNote = intent.getStringExtra(KEY_QUESTION_NOTE)

        // The title depends only on whether prefilled text exists, and is set apart from the
        // noteId that decides the save path.
        initTitleBar(if (TextUtils.isEmpty(questionNote)) "添加笔记" else "修改笔记", left = true, right = false)

        // 修改则回显，添加则不显示
        questionNote?.let {
            binding.etAddNotesContent.setText(questionNote)
            // Puts the cursor after the prefilled text; five characters give selection index 5.
            binding.etAddNotesContent.setSelection(questionNote.length)
        }

        noteId = intent.getStringExtra(KEY_QUESTION_NOTE_ID)
        binding.btnAddNotesSubmit.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // super.onClick runs first, so the base class handling still happens for every view.
        if (v.id == R.id.btnAddNotesSubmit) submitNotes()
    }

    private fun submitNotes() {
        val noteContent = binding.etAddNotesContent.text.toString()
        // Only zero-length text is refused; text made only of spaces passes and is saved.
        if (TextUtils.isEmpty(noteContent)) {
            toast("请输入笔记内容")
            return
        }
        // The !! in updateQuestionNote holds because that method is reached only through this
        // non-empty check.
        if (!TextUtils.isEmpty(noteId)) {
            updateQuestionNote(noteContent)
        } else {
            addQuestionNote(noteContent)
        }
    }

    /**更新笔记*/
    private fun updateQuestionNote(noteContent: String) {
        // The row is matched by the current user id and noteId, and its content is replaced by the
        // new text.
        BusinessDatabase.getInstance(this).getNotesDao()
            .updateNote(PreferenceUtils.getInstance().userId, noteId!!, noteContent)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CompletableObserver {
                // The Disposable is not kept, so nothing cancels the write if the activity
                // finishes first.
                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                    toast("保存成功")
                    // The caller gets "update" plus the new text, so it can refresh its copy
                    // without reading the database again.
                    setResult(Activity.RESULT_OK, Intent().putExtra(KEY_TYPE_QUESTION_NOTE, "update").putExtra(KEY_QUESTION_NOTE, noteContent))
                    finish()
                }

                // Nothing is shown when the message is null, and the activity stays open so the
                // user can submit again.
                override fun onError(e: Throwable) {
                    e.message?.let {
                        toast(it)
                    }
                }

            })
    }

    /**存入数据库*/
    private fun addQuestionNote(notes: String) {
        val note = Note()
        // If the extra is missing, questionId falls back to 0.
        note.questionId = intent.getLongExtra(KEY_QUESTION_ID, 0)
        note.code = intent.getStringExtra(KEY_CHAPTER_CODE)
        // The user id is converted to Long for the entity, while the update path passes it
        // unconverted.
        note.userId = PreferenceUtils.getInstance().userId.toLong()
        note.content = notes
        // The timestamp is taken at the moment of submit, formatted by TimeUtils.
        note.rawAddTime = TimeUtils.millisecondConvertFullDate(System.currentTimeMillis())
        note.parentIdAll = intent.getStringExtra("parentIdAll")
        BusinessDatabase.getInstance(this).getNotesDao().addNote(note)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : CompletableObserver {
                    override fun onComplete() {
                        toast("添加成功")
                        val intent = Intent()
                        intent.putExtra(KEY_QUESTION_NOTE, notes)
                        intent.putExtra(KEY_TYPE_QUESTION_NOTE, "add")
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onError(e: Throwable) {
                        e.message?.let { toast(it) }
                    }

                })
    }

    /**
     * Finishes without setResult, so the caller gets the default RESULT_CANCELED.
     */
    override fun onBack() {
        super.onBack()
        finish()
    }
}
