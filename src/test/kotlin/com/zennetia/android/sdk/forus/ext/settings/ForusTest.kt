/*
 * Face capture is started through Forus with a given config, and the test reads the failure code
 * its callback receives. start launches from a plain activity, builds FaceCaptureActivity from the
 * intent Forus started, idles the main looper, and then requires that activity to be finishing.
 * Out-of-range settings or a missing camera config give 301 "Invalid settings"; a missing or
 * malformed licence key gives 302 "Invalid licence".
 */
package com.zennetia.android.sdk.forus.ext.settings

import android.app.Activity
import android.os.Looper
import android.util.Base64
import com.zennetia.android.sdk.forus.ext.response.ForusResult
import com.zennetia.android.sdk.forus.ext.response.ForusResultCallback
import com.zennetia.android.sdk.forus.ext.settings.camera.ForusCameraConfig
import com.zennetia.android.sdk.forus.ext.settings.face.ForusFaceConfig
import com.zennetia.android.sdk.forus.internal.activities.FaceCaptureActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ForusTest {

    /**
     * code stays 0 unless onFailure runs. onSuccess is ignored, so a success reads as code 0 with
     * no message.
     */
    private class Answer : ForusResultCallback {
        var code = 0
        var message: String? = null

        override fun onSuccess(result: ForusResult) {}

        override fun onFailure(code: Int, message: String) {
            this.code = code
            this.message = message
        }
    }

    /** Starts the capture through Forus.start from a calling activity and returns its answer. */
    private fun start(config: ForusConfig): Answer {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        val answer = Answer()
        Forus(config).start(caller, answer)
        // nextStartedActivity is the intent Forus.start launched, so the capture activity gets its
        // extras.
        val capture = Robolectric.buildActivity(FaceCaptureActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        // Idling runs the work posted during setup before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(capture.isFinishing)
        return answer
    }

    private fun config(licenceKey: String?, camera: ForusCameraConfig?, face: ForusFaceConfig?) =
        ForusConfig.Builder().setLicenceKey(licenceKey).setForusCameraConfig(camera).setForusFaceConfig(face).build()

    @Test
    fun settingsOutOfRangeGive301() {
        val face = ForusFaceConfig.Builder().build()
        // The three bad configs are camera 4, a face-capture time limit of 61, and no camera
        // config at all.
        for (config in listOf(
            config("key", ForusCameraConfig.Builder().setCamera(4).build(), face),
            config("key", ForusCameraConfig.Builder().build(), ForusFaceConfig.Builder().setFaceCaptureTimeLimit(61).build()),
            config("key", null, face),
        )) {
            val answer = start(config)
            assertEquals(301, answer.code)
            assertEquals("Invalid settings", answer.message)
        }
    }

    @Test
    fun missingOrBadLicenceGives302() {
        // Well-formed Base64 whose content is not a valid licence, so this case tests decoding
        // rather than a missing key.
        val badKey = Base64.encodeToString("data|key|iv".toByteArray(), Base64.DEFAULT)
        for (key in listOf(null, badKey)) {
            val answer = start(config(key, ForusCameraConfig.Builder().build(), ForusFaceConfig.Builder().build()))
            assertEquals(302, answer.code)
            assertEquals("Invalid licence", answer.message)
        }
    }
}
