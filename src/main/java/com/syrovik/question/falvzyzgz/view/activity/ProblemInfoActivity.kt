/*
 * Builds a screen from the launching Intent's "title" and "content" extras, rendering the content
 * as HTML through HtmlUtils into tvProblemContent.
 */
package com.syrovik.question.falvzyzgz.view.activity

import com.syrovik.question.falvzyzgz.databinding.ActivityProblemInfoBinding
import com.syrovik.question.falvzyzgz.utils.HtmlUtils
import com.syrovik.question.falvzyzgz.view.base.BaseActivity

class ProblemInfoActivity : BaseActivity<ActivityProblemInfoBinding>() {

    override fun setLayoutViewBinding(): ActivityProblemInfoBinding {
        return ActivityProblemInfoBinding.inflate(layoutInflater)
    }

    override fun initData() {

        val title = intent.getStringExtra("title")
        val content = intent.getStringExtra("content")

        // Without a title extra, the title bar is not set up at all.
        if (title != null) {
            initTitleBar(title, true, false)
        }

        binding.tvProblemContent.text = HtmlUtils.convertHtml(content, this, binding.tvProblemContent)
    }
    override fun onBack() {
        super.onBack()
        finish()
    }
}
