/*
 * Renders a course's teachers as a vertical list of rows, each with a photo, a name and an
 * introduction. newInstance stores a JSON array string in the arguments. initData parses that
 * string with Gson into CourseTeacherBean items, clears the container and inflates one row per
 * item, loading each photo with Glide.
 */
package com.syrovik.question.falvzyzgz.view.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.os.Bundle
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syrovik.question.falvzyzgz.R
import com.syrovik.question.falvzyzgz.databinding.FragmentCourseTeacherBinding
import com.syrovik.question.falvzyzgz.network.entity.CourseTeacherBean
import com.syrovik.question.falvzyzgz.view.base.BaseFragment

class CourseTeacherFragment : BaseFragment<FragmentCourseTeacherBinding?>() {
    override fun setLayoutViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCourseTeacherBinding {
        return FragmentCourseTeacherBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        if (arguments != null) {
            // The TypeToken makes Gson build a typed list of CourseTeacherBean instead of generic
            // maps, so the string must be a JSON array whose objects map onto that class.
            val teacherJsonString = arguments!!.getString(KEY_COURSE_TEACHER_JSON_STRING)
            val courseTeacherList = Gson().fromJson<List<CourseTeacherBean>>(teacherJsonString,
                object : TypeToken<List<CourseTeacherBean?>?>() {}.type)
            // Clearing first keeps rows from doubling if initData runs again on the same view.
            binding!!.llCourseTeacherContent.removeAllViews()
            for (i in courseTeacherList.indices) {
                val courseTeacherItemView: View =
                    layoutInflater.inflate(R.layout.item_course_detail_teacher_list,
                        binding!!.llCourseTeacherContent,
                        false)
                val ivItemCourseTeacherPhoto =
                    courseTeacherItemView.findViewById<ImageView>(R.id.ivItemCourseTeacherPhoto)
                // Glide loads teacherImg asynchronously into the row's image view, using the
                // fragment's context.
                Glide.with(requireContext()).load(courseTeacherList[i].teacherImg).into(ivItemCourseTeacherPhoto)

                val tvItemCourseTeacherName =
                    courseTeacherItemView.findViewById<TextView>(R.id.tvItemCourseTeacherName)
                tvItemCourseTeacherName.text = courseTeacherList[i].teacherName

                val tvItemCourseTeacherIntroduce =
                    courseTeacherItemView.findViewById<TextView>(R.id.tvItemCourseTeacherIntroduce)
                tvItemCourseTeacherIntroduce.text = courseTeacherList[i].introduce

                binding!!.llCourseTeacherContent.addView(courseTeacherItemView)
            }
        }
    }

    companion object {
        /**
         * Key shared by newInstance and initData; it holds the teacher JSON string.
         */
        private const val KEY_COURSE_TEACHER_JSON_STRING = "courseIntroduceHtmlText"

        /**
         * Passing the teachers as one JSON string keeps them in the arguments Bundle, so initData
         * can rebuild the list after recreation.
         */
        fun newInstance(teacherJsonString: String): CourseTeacherFragment {
            val courseTeacherFragment = CourseTeacherFragment()
            val bundle = Bundle()
            bundle.putString(KEY_COURSE_TEACHER_JSON_STRING, teacherJsonString)
            courseTeacherFragment.arguments = bundle
            return courseTeacherFragment
        }
    }
}
