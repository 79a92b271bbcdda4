/*
 * Replaces the app's signing info with a single signature built from a short hex string, then
 * expects SignCheckUtil, checking with MD5, to refuse it.
 */
package com.syrovik.question.falvzyzgz.utils

import android.content.pm.Signature
import android.content.pm.SigningInfo
import com.syrovik.question.falvzyzgz.TestEnv
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start's signature check refuses an APK signed with any certificate but the maker's. */
@RunWith(RobolectricTestRunner::class)
class SignCheckUtilTest {
    @Test
    fun refusesAForeignCertificate() {
        val app = TestEnv.behindSignatureCheck()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signingInfo =
            SigningInfo().also { shadowOf(it).setSignatures(arrayOf(Signature("3082010a"))) }
        assertFalse(SignCheckUtil(app, "MD5").check())
    }
}
