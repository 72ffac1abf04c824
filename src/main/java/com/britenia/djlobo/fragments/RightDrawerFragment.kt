/*
 * Backs a right-side drawer that shows a Compose list of enabled artists plus menu actions that
 * open web pages, navigation destinations or a feedback dialog. Artist rows come from a Realm
 * query whose results are mapped into a Compose state list. A change listener, attached in
 * onViewCreated and removed in onDestroyView, rebuilds that list on each change so the drawer
 * recomposes. Menu and row callbacks arrive through ArtistListener, which LazyList receives as
 * this fragment, and each menu action logs an analytics event before acting. Feedback is read from
 * a dialog, built into a request message and sent through an API client chosen by a stored
 * preference.
 */
package com.britenia.djlobo.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import app.api.ApiClient
import app.artists.AlertDialogWrapper
import app.artists.ThemedContent
import app.artists.LazyList
import app.core.Analytics
import app.core.getStringPreference
import app.core.toStringOrEmpty
import app.model2.Artist
import app.model2.CollectionType
import app.ui.binding.FeedbackDialogBinding
import com.britenia.djlobo.DJLoboApplication
import com.britenia.djlobo.R
import com.britenia.djlobo.client.Feedback
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmResults
import ui.player.ArtistListener
import ui.player.DrawerNavDirections
import ui.player.WebViewFragments

class RightDrawerFragment: Fragment(), ArtistListener {
    /**
     * Resolved on first use from the hosting application; throws IllegalStateException if the
     * fragment has no activity or the application is not DJLoboApplication, so it must not be read
     * before attach.
     */
    private val realm: Realm by lazy {
        (activity?.application as? DJLoboApplication)?.realm ?: throw IllegalStateException("Cant find realm")
    }

    /**
     * Live results that Realm updates in place; the listener below is registered on them.
     */
    private val artists: RealmResults<Artist> by lazy {
        Artist.queryEnabledSortedByOrder(realm)
    }

    /**
     * Starts as a snapshot of the current results, mapped to plain data and held as Compose state
     * so later mutations recompose the list.
     */
    override val items by lazy { artists.map { it.toArtistData() }.toMutableStateList() }

    private val listener: RealmChangeListener<RealmResults<Artist>> = RealmChangeListener { results ->
        items.apply {
            // Rebuilds the whole list on every change rather than diffing, so the order always
            // follows the query's sort.
            clear()
            addAll(results.map { it.toArtistData() })
        }
    }

    /**
     * Sends the layout and title resource ids as arguments to the details destination.
     */
    private fun navigateToPage(@LayoutRes id: Int, @StringRes title: Int) {
        findNavController().navigate(
            DrawerNavDirections.openDetails(id, title)
        )
    }

    /**
     * Adds the web view on top of the activity as a tagged fragment instead of through navigation;
     * commitAllowingStateLoss lets this run after state is saved. Nothing happens when the
     * fragment has no activity.
     */
    private fun openWebPage(path: String) {
        activity
            ?.supportFragmentManager
            ?.beginTransaction()
            ?.add(WebViewFragments.newInstance(ApiClient.pageUrl(path)), "WebView")
            ?.commitAllowingStateLoss()
    }

    /**
     * The feedback type is taken from the spinner position, so the order of the feedback_types
     * array must match the enum numbers. Device and session ids come from string preferences.
     */
    private fun buildFeedbackRequest(binding: FeedbackDialogBinding, activity: FragmentActivity) =
        Feedback.FeedbackRequest
            .newBuilder()
            .setRequestType(Feedback.FeedbackType.forNumber(binding.feedbackTypeChooser.selectedItemPosition))
            .setDetails(binding.feedbackText.text?.toStringOrEmpty())
            .setEmail(binding.feedbackSubmitterEmail.text?.toStringOrEmpty())
            .setAppVersion("3.3.37(387)")
            .setOsVersion(Build.VERSION.SDK_INT.toString())
            .setNotificationId(activity.getStringPreference(R.string.one_signal_registration_id_pref))
            .setOneSignalPlayerId(activity.getStringPreference(R.string.one_signal_player_id_pref))
            .setSessionId(activity.getStringPreference(R.string.session_uuid))
            .setResponseConsent(binding.feedbackResponseConsent.isChecked)
            .setPlatform(resources.getString(R.string.platform_type))
            .setSubmitterName(binding.feedbackSubmitterName.text?.toStringOrEmpty())
            .setManufacturer("${Build.MANUFACTURER} ${Build.BRAND} ${Build.MODEL}")
            .build()


    override fun showVideos() {
        Analytics.instance.logNamedEvent("viewVideos")
        openWebPage("https://www.youtube.com/user/examplechannel")
    }

    override fun showBiography() {
        Analytics.instance.logNamedEvent("viewBiography")
        openWebPage("artist-biography.html")
    }

    override fun showHelpAndSupport() {
        Analytics.instance.logNamedEvent("viewHelp")
        openWebPage("faq.html")
    }

    override fun showPrivacyPolicy() {
        Analytics.instance.logNamedEvent("viewPrivacyPolicy")
        openWebPage("privacypolicy.html")
    }

    override fun showSocial() {
        Analytics.instance.logNamedEvent("viewSocial")
        // Social and contact pages use in-app navigation instead of a web view.
        navigateToPage(R.layout.social, R.string.social)
    }

    override fun showTermsAndCondition() {
        Analytics.instance.logNamedEvent("viewTermsOfServices")
        openWebPage("termsofservice.html")
    }

    override fun showContactUs() {
        Analytics.instance.logNamedEvent("viewContactUs")
        navigateToPage(R.layout.contact_us, R.string.contact_us)
    }

    override fun showFeedback() {
        Analytics.instance.logNamedEvent("viewFeedback")
        // Inflated before the activity check so that both dialog callbacks share the same views.
        val binding = FeedbackDialogBinding.inflate(layoutInflater)
        val activity = activity ?: return
        AlertDialogWrapper.create(activity, binding.root, resources.getString(R.string.feedback), {
            // An empty description shows a toast and returns, so nothing is built or sent.
            if (0 == binding.feedbackText.length()) {
                Toast.makeText(activity, "Please enter a valid description", Toast.LENGTH_SHORT).show()
                return@create
            }
            val data = buildFeedbackRequest(binding, activity) ?: return@create
            // The POINT_TO_TEST preference, false by default, chooses the client that create
            // returns; the second run logs and submits on that client.
            ApiClient.ApiClientFactory.instance.run {
                val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
                val shouldPointToTest = sharedPreferences.getBoolean("POINT_TO_TEST", false)
                create(shouldPointToTest)
            }.run {
                Analytics.instance.logNamedEvent("submitFeedback")
                submitFeedback(data)
            }
        }).show {
            // Fill the feedback type spinner from resources
            ArrayAdapter.createFromResource(
                activity, R.array.feedback_types , android.R.layout.simple_spinner_item,
            ).apply {
                // The adapter is attached in the show callback, after the dialog is shown.
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.feedbackTypeChooser.adapter = this
            }
        }
    }

    /**
     * Opens the featured-artist screen for the tapped id, tagged with the artist collection code.
     */
    override fun onItemSelected(id: Int) {
        findNavController().navigate(
            DrawerNavDirections.openFeaturedArtist(id, CollectionType.Artist.code)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The fragment passes itself to LazyList, so row taps and menu items call back into this
        // class.
        return ComposeView(requireContext()).apply {
            setContent {
                ThemedContent {
                    LazyList(this@RightDrawerFragment)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops updates to items while there is no view; onViewCreated adds the listener again
        // when the view is recreated.
        artists.removeChangeListener(listener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        artists.addChangeListener(listener)
    }
}
