package com.syrovik.question.falvzyzgz

import com.syrovik.question.falvzyzgz.network.QuestionBankRequestIno
import com.syrovik.question.falvzyzgz.view.activity.MainActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import questionserver.QuestionServer

/**
 * The start (README): Robolectric, the app's host, starts the application from the manifest and then the
 * launcher activity, with the server replacement on this machine, and prints what a user sees.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    companion object {
        /** Points the app at the server replacement before the manifest's application starts. */
        @JvmStatic
        @BeforeClass
        fun server() {
            // Port 0 lets the server take any free port, so the URL is only known after start().
            System.setProperty(QuestionBankRequestIno.KEY_SERVER_URL, QuestionServer.start(0).url())
        }
    }

    @Test
    fun start() {
        // Read before any activity is built, so it shows what starting the Application alone left.
        println("toast: " + ShadowToast.getTextOfLatestToast())
        // Launch failures are printed, not thrown, so the run always reports how far it got.
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            println("screen: " + TestEnv.texts(activity.window.decorView).filter { it.isNotBlank() })
        } catch (e: Exception) {
            println("launcher: " + e)
        }
    }
}
