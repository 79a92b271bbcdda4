/*
 * The home screen: a ViewPager2 with a question-bank tab and a course tab that share the chosen
 * second-level subject. On start it restores the remembered subject. Failing that, it takes the
 * first second-level subject under the first top-level one, then saves that subject's default
 * question type. Fragments implementing IKeMuChangedListener receive the subject once their view
 * is created and again whenever the user picks one from the popup. Tab icons and text colours
 * follow the selection.
 */
package com.syrovik.question.falvzyzgz.view.activity

import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syrovik.question.falvzyzgz.R
import com.syrovik.question.falvzyzgz.database.question.DatabaseUtils
import com.syrovik.question.falvzyzgz.database.question.room.dao.KeMuDataBaseDao
import com.syrovik.question.falvzyzgz.database.question.room.dao.SpecialDataBaseDao
import com.syrovik.question.falvzyzgz.databinding.ActivityMainBinding
import com.syrovik.question.falvzyzgz.entity.KeMuBean
import com.syrovik.question.falvzyzgz.utils.AESUtils
import com.syrovik.question.falvzyzgz.utils.PreferenceUtils
import com.syrovik.question.falvzyzgz.view.base.BaseActivity
import com.syrovik.question.falvzyzgz.view.fragment.TabHomePageFragment
import com.syrovik.question.falvzyzgz.view.fragment.TabStudyFragment

class MainActivity : BaseActivity<ActivityMainBinding>() {

    /**
     * Implemented by tab fragments that must reload when the subject changes. The activity calls
     * it after their view is created and on each popup choice.
     */
    interface IKeMuChangedListener {
        fun onSecondKeMuChanged(keMuBean: KeMuBean)
    }

    //当前二级科目
    var currentSecondKeMu: KeMuBean? = null

    private lateinit var database: SQLiteDatabase
    private val tabTitles = arrayOf("题库", "课程")
    /**
     * For each tab, index 0 is the unselected icon and index 1 the selected one, matching the
     * lookup in updateTab.
     */
    private val tabIcons = arrayOf(
        intArrayOf(R.mipmap.tab_main_home_default, R.mipmap.tab_main_home_selected),
        intArrayOf(R.mipmap.tab_main_study_default, R.mipmap.tab_main_study_selected)
    )

    override fun setLayoutViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun initData() {
        database = DatabaseUtils.getInstance().getDatabase(this)
        // Runs before the pager adapter is set, so currentSecondKeMu is ready when the first
        // fragment views are created.
        initSecondKeMu()
        //页面创建后通知当前科目
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                val keMu = currentSecondKeMu
                if (f is IKeMuChangedListener && keMu != null) f.onSecondKeMuChanged(keMu)
            }
        }, false)
        binding.vpMain.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabTitles.size
            override fun createFragment(position: Int): Fragment =
                if (position == 0) TabHomePageFragment() else TabStudyFragment()
        }
        TabLayoutMediator(binding.tlMainTab, binding.vpMain) { tab, position ->
            tab.setCustomView(R.layout.layout_tab_main_custom_view)
            tab.customView?.findViewById<TextView>(R.id.tv_tabMainCustomView)?.text = tabTitles[position]
            // Initial styling comes from the pager's current item, because the listener added
            // below only sees later selection changes.
            updateTab(tab, position, position == binding.vpMain.currentItem)
        }.attach()
        binding.tlMainTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = updateTab(tab, tab.position, true)
            override fun onTabUnselected(tab: TabLayout.Tab) = updateTab(tab, tab.position, false)
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun updateTab(tab: TabLayout.Tab, position: Int, selected: Boolean) {
        val view = tab.customView ?: return
        view.findViewById<ImageView>(R.id.iv_tabMainCustomView)
            .setImageResource(tabIcons[position][if (selected) 1 else 0])
        view.findViewById<TextView>(R.id.tv_tabMainCustomView).setTextColor(
            ContextCompat.getColor(this, if (selected) R.color.color_1296DB else R.color.color_666666)
        )
    }

    //记住的科目，首次启动取第一个一级科目下的第一个二级科目
    private fun initSecondKeMu() {
        val dao = KeMuDataBaseDao.getInstance()
        val cacheCode = PreferenceUtils.getInstance().cacheKeMuCode
        // Tries the remembered code first. If that code is empty or matches nothing, it takes the
        // first child of the first top-level subject. With no subject at all it returns without
        // saving anything.
        val keMu = (if (cacheCode.isNullOrEmpty()) null else dao.queryTypeNameByCodeMain(database, cacheCode).firstOrNull())
            ?: dao.queryKeMuFirstCategory(database).firstOrNull()
                ?.let { dao.queryKeMuSecondCategory(database, it.typeCode).firstOrNull() }
            ?: return
        // After saving, the method blocks the main thread on the special-type query. An empty list
        // leaves the stored default type id unchanged.
        saveSecondKeMu(keMu)
        //首页章节列表需要该科目的默认试题类型
        SpecialDataBaseDao.getInstance().getHomPageSpecialList(database, keMu.typeCode).blockingFirst()
            .firstOrNull()?.let { PreferenceUtils.getInstance().defaultTypeId = it.typeId }
    }

    private fun saveSecondKeMu(keMu: KeMuBean) {
        currentSecondKeMu = keMu
        PreferenceUtils.getInstance().cacheKeMuCode = keMu.typeCode
        // The raw typeDesc is saved, without the AESUtils.decode that the popup applies for
        // display.
        PreferenceUtils.getInstance().defaultTypeName = keMu.typeDesc
    }

    /**
     * Builds a flat list in which each top-level subject is followed by its second-level subjects,
     * and shows it full screen below the anchor. Only second-level rows respond to taps.
     */
    fun showKeMuPopup(anchor: View) {
        val dao = KeMuDataBaseDao.getInstance()
        val items = mutableListOf<KeMuItem>()
        for (first in dao.queryKeMuFirstCategory(database)) {
            items.add(KeMuItem(first, KeMuItem.FIRST))
            dao.queryKeMuSecondCategory(database, first.typeCode).forEach { items.add(KeMuItem(it, KeMuItem.SECOND)) }
        }
        val contentView = layoutInflater.inflate(R.layout.popup_home_page_ku_mu_category, null)
        // The popup is focusable, so it takes the back key; tapping its background container also
        // dismisses it.
        val popup = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        // The highlighted code is read once, when the popup opens; a selection closes the popup,
        // so the highlight never needs updating.
        val popupAdapter = KeMuPopupAdapter(items, currentSecondKeMu?.typeCode)
        popupAdapter.setOnItemClickListener { _, _, position ->
            val item = items[position]
            if (item.itemType == KeMuItem.SECOND) {
                saveSecondKeMu(item.keMu)
                // Only fragments that already have a view are told. The others receive the new
                // subject through the lifecycle callback when their view is next created.
                supportFragmentManager.fragments
                    .filter { it is IKeMuChangedListener && it.view != null }
                    .forEach { (it as IKeMuChangedListener).onSecondKeMuChanged(item.keMu) }
                popup.dismiss()
            }
        }
        contentView.findViewById<RecyclerView>(R.id.rvHomeKeMuPopup).apply {
            layoutManager = LinearLayoutManager(this@MainActivity)
            adapter = popupAdapter
        }
        contentView.findViewById<View>(R.id.llHomeKeMuPopup).setOnClickListener { popup.dismiss() }
        popup.showAsDropDown(anchor)
    }

    /**
     * Wraps a subject with a row type: FIRST is a heading and SECOND is a selectable subject.
     */
    private class KeMuItem(val keMu: KeMuBean, override val itemType: Int) : MultiItemEntity {
        companion object {
            const val FIRST = 1
            const val SECOND = 2
        }
    }

    private class KeMuPopupAdapter(data: MutableList<KeMuItem>, private val selectedCode: String?) :
        BaseMultiItemQuickAdapter<KeMuItem, BaseViewHolder>(data) {
        init {
            addItemType(KeMuItem.FIRST, R.layout.item_ke_mu_first_category)
            addItemType(KeMuItem.SECOND, R.layout.item_ke_mu_second_category)
        }

        override fun convert(holder: BaseViewHolder, item: KeMuItem) {
            // Names are decoded for display, and plain names pass through unchanged.
            val name = AESUtils.decode(item.keMu.typeDesc)
            if (item.itemType == KeMuItem.FIRST) {
                holder.setText(R.id.tvKeMuFirstCategoryName, name)
            } else {
                holder.setText(R.id.tvItemKeMuCategoryName, name)
                holder.setImageResource(
                    R.id.ivItemKeMuCategoryIcon,
                    if (item.keMu.typeCode == selectedCode) R.mipmap.ke_mu_selected else R.mipmap.ke_mu_un_selected
                )
            }
        }
    }
}
