/*
 * Turns loading on and straight off again, lets a second of main-looper time pass so any pending
 * animation ends, and requires the hc_icon child to be visible.
 */
package com.synevik.library.utils.views.icon_progress

import android.app.Application
import android.os.Looper
import android.view.View
import com.synevik.library.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HcIconProgressTest {

    @Test
    fun theFileIconComesBackWhenLoadingEndsBeforeItsShrinkFinished() {
        val view = HcIconProgress(RuntimeEnvironment.getApplication())
        view.setLoading(true)
        view.setLoading(false)
        // idleFor advances the paused looper's clock by one second and runs everything due in that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.hc_icon).visibility)
    }
}
