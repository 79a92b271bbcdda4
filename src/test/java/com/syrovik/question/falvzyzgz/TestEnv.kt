package com.syrovik.question.falvzyzgz

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.syrovik.question.falvzyzgz.database.business.room.BusinessDatabase
import com.syrovik.question.falvzyzgz.database.question.DatabaseHelper
import com.syrovik.question.falvzyzgz.network.CommonNetworkRequestUtils
import com.syrovik.question.falvzyzgz.network.NetworkRequestUtils
import com.syrovik.question.falvzyzgz.network.QuestionBankRequestIno
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import questionserver.QuestionServer

/** Test helpers: every test begins behind the signature check, which refuses under Robolectric. */
object TestEnv {
    /**
     * Lazy and shared by every test in the JVM. Port 0 takes any free port.
     */
    val server: QuestionServer by lazy { QuestionServer.start(0) }

    /**
     * Does what a passing signature check does: the question bank in place, the network on the stand-in server.
     * The user-records database singleton outlives each test's Application: it starts anew here.
     */
    fun behindSignatureCheck(): Application {
        val app = RuntimeEnvironment.getApplication()
        // Clears the private static instance through reflection. The next getInstance then builds
        // on this test's Application instead of reusing the one tied to an earlier test's.
        BusinessDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // The URL is set before the clients are initialised below. Tests that repoint it call both
        // init methods again.
        System.setProperty(QuestionBankRequestIno.KEY_SERVER_URL, server.url())
        DatabaseHelper.initDataBase(app)
        CommonNetworkRequestUtils.init(QuestionBankRequestIno())
        NetworkRequestUtils.init(QuestionBankRequestIno())
        return app
    }

    /** Runs the main looper until [done] holds (background Rx work posts back to it), at most 10 s. */
    fun waitUntil(done: () -> Boolean) {
        // Wall-clock deadline, not Robolectric time, because Rx io threads run in real time.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Runs every task posted to the paused main looper, so done() sees results delivered
            // back to the main thread.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            // Gives background threads time to finish before the next idle pass.
            Thread.sleep(20)
        }
    }

    /**
     * Depth-first in child order. Views that are neither TextView nor ViewGroup contribute
     * nothing.
     */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
