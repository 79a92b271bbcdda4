/*
 * Binds a course card from a KeMuCourseBean: the title, lesson count and total length, the
 * struck-through original price, the sale price and the learner count. It also fills a row of
 * teacher views, inflated on each bind into llItemStudyCourseTeacher, holding up to three
 * teachers.
 */
package com.syrovik.question.falvzyzgz.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.syrovik.question.falvzyzgz.R
import com.syrovik.question.falvzyzgz.network.entity.KeMuCourseBean
import com.syrovik.question.falvzyzgz.utils.HtmlUtils

class StudyCourseAdapter(layoutId: Int): BaseQuickAdapter<KeMuCourseBean, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: KeMuCourseBean) {
        val inflater = LayoutInflater.from(context)
        holder.setText(R.id.tvItemTabStudyCourseTitle, item.classAsName)
        // 课时与总时长文本
        holder.setText(R.id.tvItemStudyCoursePlay, HtmlUtils.convertHtmlText("", "课时：${item.videoTotalNumber}节       共 ${item.strVideoTotalLength} 小时", "#FE3E4F"))

        // 原价
        holder.setText(R.id.tvItemStudyCourseOldPrice, HtmlUtils.convertHtmlDeleteLabel(item.price))

        // 现价
        holder.setText(R.id.tvItemStudyCourseRealPrice, "￥${item.salePrice}")

        // 学习人数
        holder.setText(R.id.tvItemStudyCourseStudyNum, "${item.saleNum}人学习")

        // 授课老师列表
        val teachers = item.videoTeacherDtoList

        val llItemStudyCourseTeacher = holder.getView<LinearLayout>(R.id.llItemStudyCourseTeacher)
        // Rows are recycled, so teacher views from an earlier bind must be cleared here or they
        // would accumulate.
        llItemStudyCourseTeacher.removeAllViews()

        // A null or empty teacher list hides the container entirely.
        if (teachers.isNullOrEmpty()) {
            llItemStudyCourseTeacher.visibility = View.GONE
        } else {
            holder.setGone(R.id.llItemStudyCourseTeacher, false)
            llItemStudyCourseTeacher.visibility = View.VISIBLE
            // The range 0..index is inclusive: one teacher gives 0..1 and five give 0..2, so at
            // most three views are added.
            val index = Math.min(2, teachers.size)
            for (positionInContainer in 0..index) {
                // 往容器里面填入view
                val view: View = inflater.inflate(R.layout.item_study_course_teacher, llItemStudyCourseTeacher, false)
                val tvTeacherName = view.findViewById<TextView>(R.id.tvItemTeacherName)
                val ivTeacherPhoto = view.findViewById<ShapeableImageView>(R.id.ivItemTeacherPhoto)
                // Skips slots past the end of the list; with one teacher, slot 1 is dropped, which
                // keeps the index in bounds.
                if (positionInContainer < teachers.size) {
                    tvTeacherName.text = teachers[positionInContainer].teacherName
                    Glide.with(context).load(teachers[positionInContainer].teacherImg).placeholder(R.mipmap.user_photo_default).into(ivTeacherPhoto)
                    llItemStudyCourseTeacher.addView(view)
                }
            }
        }
    }
}
