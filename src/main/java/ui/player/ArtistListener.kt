/*
 * Defines what an artist screen's listener provides: a snapshot-state list of featured playlist
 * items and a fixed navigation menu. Each menu entry pairs a string and a drawable resource with
 * one of the show methods. Every show method and onItemSelected does nothing by default, so an
 * implementer overrides only the actions it handles.
 */
package ui.player

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.model2.FeaturedPlaylistItem
import com.britenia.djlobo.R

interface ArtistListener {
    val items: SnapshotStateList<FeaturedPlaylistItem>
    /**
     * Because this is a getter, each read builds a new list of eight entries. The method
     * references are bound to this, so invoking an entry's action runs the implementer's override
     * or else the empty default.
     */
    val navigationItems: List<NavigationItem> get() = listOf(
        NavigationItem(R.string.videos, R.drawable.ic_youtube_play_white_24dp, this::showVideos),
        NavigationItem(R.string.social, R.drawable.ic_share_white_24dp, this::showSocial),
        NavigationItem(R.string.biography, R.drawable.ic_person_outline_white_24dp, this::showBiography),
        NavigationItem(R.string.feedback, R.drawable.ic_bug_report, this::showFeedback),
        NavigationItem(R.string.contact_us, R.drawable.ic_contact_phone_white_24dp, this::showContactUs),
        NavigationItem(R.string.help, R.drawable.ic_help_outline_24px, this::showHelpAndSupport),
        NavigationItem(R.string.terms_amp_conditions, R.drawable.ic_assignment_white_24dp, this::showTermsAndCondition),
        NavigationItem(R.string.privacy_policy, R.drawable.ic_screen_lock_portrait_white_24dp, this::showPrivacyPolicy),
    )

    data class NavigationItem(
        @StringRes
        val title: Int,
        @DrawableRes
        val icon: Int,
        val action: (() -> Unit)?,
    )

    fun showVideos() {}
    fun showSocial() {}
    fun showBiography() {}
    fun showFeedback() {}
    fun showContactUs() {}
    fun showHelpAndSupport() {}
    fun showTermsAndCondition() {}
    fun showPrivacyPolicy() {}
    fun onItemSelected(position: Int) {}
}
