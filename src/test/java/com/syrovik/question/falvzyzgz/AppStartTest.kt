/*
 * Robolectric tests of startup. Without extra setup the app shows a signature-error toast and
 * creates no question database. After TestEnv.behindSignatureCheck, MainActivity opens on the home
 * tab with its default subject and chapters, and selecting the second tab resumes
 * TabStudyFragment.
 */
package com.syrovik.question.falvzyzgz

import androidx.recyclerview.widget.ConcatAdapter
import com.syrovik.question.falvzyzgz.TestEnv.waitUntil
import com.syrovik.question.falvzyzgz.utils.AESUtils
import com.syrovik.question.falvzyzgz.view.activity.MainActivity
import com.syrovik.question.falvzyzgz.view.adapter.ChapterListAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun signatureCheckRefusesAndNothingIsPutInPlace() {
        val app = RuntimeEnvironment.getApplication()
        // The toast text must match exactly, and question.db must not exist afterwards.
        assertEquals("签名错误,APK被非法修改，请从应用商店下载！", ShadowToast.getTextOfLatestToast())
        assertFalse(app.getDatabasePath("question.db").exists())
    }

    @Test
    fun mainOpensOnTheHomeTabWithTheDefaultSubjectAndItsChapters() {
        TestEnv.behindSignatureCheck()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.findViewById<android.widget.TextView>(R.id.tvTabStudyTitle)
        waitUntil { home.text.toString() == "客观题卷一" }
        val rv = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvHomePage)
        // The home list uses a ConcatAdapter holding exactly one ChapterListAdapter, or single
        // throws.
        val chapters = (rv.adapter as ConcatAdapter).adapters.filterIsInstance<ChapterListAdapter>().single()
        waitUntil { chapters.data.isNotEmpty() }
        // Titles pass through AESUtils.decode before matching.
        assertTrue(chapters.data.map { AESUtils.decode(it.title) }.any { it.contains("法理学") })

        // The wait below ends once a TabStudyFragment is resumed.
        activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tlMainTab).getTabAt(1)!!.select()
        waitUntil { activity.supportFragmentManager.fragments.any { it is com.syrovik.question.falvzyzgz.view.fragment.TabStudyFragment && it.isResumed } }
    }
}
