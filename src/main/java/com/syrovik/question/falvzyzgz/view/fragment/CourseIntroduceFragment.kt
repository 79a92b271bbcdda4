/*
 * Displays course-introduction HTML in a WebView. newInstance stores the HTML in the fragment's
 * arguments, and initData reads it back once the view exists and loads it as UTF-8 text/html.
 */
package com.syrovik.question.falvzyzgz.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.syrovik.question.falvzyzgz.databinding.FragmentCourseIntroduceBinding
import com.syrovik.question.falvzyzgz.view.base.BaseFragment

/**
 * 描述 课程介绍
 */
class CourseIntroduceFragment : BaseFragment<FragmentCourseIntroduceBinding>() {

    override fun setLayoutViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCourseIntroduceBinding {
        return FragmentCourseIntroduceBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        // A missing argument becomes an empty string, so the WebView loads an empty page rather
        // than failing.
        val introduce = arguments?.getString(KEY_COURSE_INTRODUCE_HTML_TEXT) ?: ""
        binding.webViewCourseIntroduce.loadDataWithBaseURL(null, introduce, "text/html", "utf-8", null)
    }

    companion object {
        private const val KEY_COURSE_INTRODUCE_HTML_TEXT = "courseIntroduceHtmlText"

        fun newInstance(introduce: String): CourseIntroduceFragment {
            val courseIntroduceFragment = CourseIntroduceFragment()
            val bundle = Bundle()
            bundle.putString(KEY_COURSE_INTRODUCE_HTML_TEXT, introduce)
            // Keeping the HTML in arguments rather than in a field lets it survive the system
            // recreating the fragment.
            courseIntroduceFragment.arguments = bundle
            return courseIntroduceFragment
        }
    }
}
