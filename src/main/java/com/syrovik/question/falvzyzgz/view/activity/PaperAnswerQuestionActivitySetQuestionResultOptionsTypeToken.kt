/*
 * Gson TypeToken that keeps the List<QuestionOptionBean> type after erasure, so JSON can be read
 * into that list.
 */
package com.syrovik.question.falvzyzgz.view.activity

import com.google.gson.reflect.TypeToken
import com.syrovik.question.falvzyzgz.entity.QuestionOptionBean

class PaperAnswerQuestionActivitySetQuestionResultOptionsTypeToken internal constructor() :
    TypeToken<List<QuestionOptionBean>>()
