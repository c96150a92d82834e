/*
 * Two launcher activities and a SettingsViewModel are built from the same application graph to
 * show that each activity gets its own view model, while the preferences object is one shared
 * instance.
 */
package com.fenrovo.elevate

import androidx.lifecycle.ViewModelProvider
import com.cysazo.upi.psp.LaunchUiSDKActivity
import com.cysazo.upi.psp.ui.viewmodels.SettingsViewModel
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The Hilt graph MyApplication builds from AppComponents gives the SDK's screens their view models. */
@RunWith(RobolectricTestRunner::class)
class AppComponentsTest {
    @Test
    fun screensGetTheirViewModelsWithTheOneSharedStore() {
        val first = Robolectric.buildActivity(LaunchUiSDKActivity::class.java).create().get()
        val second = Robolectric.buildActivity(LaunchUiSDKActivity::class.java).create().get()
        // MessageViewModel and SettingsViewModel take the PrefsHelper; the default factory cannot make them.
        val settings = ViewModelProvider(first)[SettingsViewModel::class.java]
        assertNotSame(first.viewModel, second.viewModel)
        // Distinct view models holding the same preferences instance, including the settings view
        // model's, means the graph hands out a single store.
        assertSame(first.viewModel.preferences, second.viewModel.preferences)
        assertSame(first.viewModel.preferences, settings.preferences)
    }
}
