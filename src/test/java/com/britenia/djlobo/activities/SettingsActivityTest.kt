/*
 * Clicks SettingsActivity's remove-offline preference and confirms the alert. It then checks that
 * the preference is disabled, that a success alert shows, and that all_offlines_deleted is true in
 * the default shared preferences. This screen uses the framework's android.preference and
 * android.app.AlertDialog classes, not the androidx ones.
 */
package com.britenia.djlobo.activities

import android.app.AlertDialog
import android.os.Looper
import android.preference.PreferenceManager
import com.britenia.djlobo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

// The older version's settings screen: deleting all offline songs.
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    @Test
    fun theDeletePreferenceAsksFirstThenDeletesTheOfflineSongs() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val removeOffline = activity.findPreference("remove_offline_key")

        // Calls the click listener directly instead of clicking the preference's view.
        removeOffline.onPreferenceClickListener.onPreferenceClick(removeOffline)
        val asked = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(activity.getString(R.string.delete_sure), shadowOf(asked).message)
        asked.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling the main looper lets work posted by the confirmation run before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(removeOffline.isEnabled)
        assertEquals(activity.getString(R.string.success_delete), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("all_offlines_deleted", false))
    }
}
