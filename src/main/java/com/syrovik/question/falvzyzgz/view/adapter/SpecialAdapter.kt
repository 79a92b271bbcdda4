/*
 * Sizes each special-practice grid cell to a third of the screen width, then sets its label and
 * icon from typeName. Six fixed labels are shown as stored, while other names pass through
 * AESUtils.decode first. In both branches the icon is chosen by the raw typeName and loaded with
 * Glide into the cell's ImageView.
 */
package com.syrovik.question.falvzyzgz.view.adapter

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syrovik.question.falvzyzgz.R
import com.syrovik.question.falvzyzgz.database.question.room.entity.Special
import com.syrovik.question.falvzyzgz.utils.AESUtils
import com.syrovik.question.falvzyzgz.utils.AndroidUtils

/**
 * 专项练习适配器
 * */
class SpecialAdapter(layoutId: Int): BaseQuickAdapter<Special, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: Special) {
        // Integer division of the screen width, e.g. 1080 px gives 360 px per cell, so three cells
        // fill a row; reassigning layoutParams makes the view apply the new width.
        val mWindowWidth = AndroidUtils.getScreenWidth()
        val params = holder.getView<ConstraintLayout>(R.id.clItemSpecial).layoutParams
        params.width = mWindowWidth / 3
        holder.getView<ConstraintLayout>(R.id.clItemSpecial).layoutParams = params


        // Both branches below overwrite this text, so the final label depends on the check that
        // follows.
        holder.setText(R.id.tvItemSpecialName, AESUtils.decode(item.typeName))

        // These six labels are compared against the raw, undecoded typeName and displayed without
        // decoding.
        if (item.typeName == "我的收藏" || item.typeName == "我的笔记" || item.typeName == "我的错题" || item.typeName == "会员中心" || item.typeName == "练题历史" || item.typeName == "每日一练") {
            holder.setText(R.id.tvItemSpecialName, item.typeName)
            // Glide is bound to the adapter's context and loads the resource id picked by the when
            // expression into ivItemSpecialIcon.
            Glide.with(context).load(
                when (item.typeName) {
                    "每日一练" -> R.mipmap.special_everyday
                    "模拟押题" -> R.mipmap.special_simulation
                    "综合练习" -> R.mipmap.special_synthesize
                    "章节练习" -> R.mipmap.special_chapter
                    "历年真题" -> R.mipmap.special_past_year_question
                    "我的收藏" -> R.mipmap.special_my_collection
                    "我的笔记" -> R.mipmap.special_my_note
                    "我的错题" -> R.mipmap.special_my_mistake
                    "模拟练习" -> R.mipmap.special_simulation
                    "会员中心" -> R.mipmap.special_vip_center
                    "练题历史" -> R.mipmap.special_practice_history
                    else -> R.mipmap.special_simulation
                }
            ).into(holder.getView<ImageView>(R.id.ivItemSpecialIcon))
        } else {
            holder.setText(R.id.tvItemSpecialName, AESUtils.decode(item.typeName))
            // Raw names with no matching case here fall back to special_simulation, as in the
            // branch above.
            Glide.with(context).load(
                when (item.typeName) {
                    "每日一练" -> R.mipmap.special_everyday
                    "模拟押题" -> R.mipmap.special_simulation
                    "综合练习" -> R.mipmap.special_synthesize
                    "章节练习" -> R.mipmap.special_chapter
                    "历年真题" -> R.mipmap.special_past_year_question
                    "我的收藏" -> R.mipmap.special_my_collection
                    "我的笔记" -> R.mipmap.special_my_note
                    "我的错题" -> R.mipmap.special_my_mistake
                    "模拟练习" -> R.mipmap.special_simulation
                    "会员中心" -> R.mipmap.special_vip_center
                    "练题历史" -> R.mipmap.special_practice_history
                    else -> R.mipmap.special_simulation
                }
            ).into(holder.getView<ImageView>(R.id.ivItemSpecialIcon))
        }
    }
}
