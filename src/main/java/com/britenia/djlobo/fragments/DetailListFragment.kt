/*
 * Shows one of two static screens, social links or contact options, chosen by the layout resource
 * in the navigation arguments. onCreateView inflates the matching binding and stores it in a
 * field. onViewCreated then sets up the toolbar from the title argument and wires click handlers
 * according to which binding type was stored. Social buttons log an analytics event and add a web
 * view fragment to the activity. Contact buttons open an alert dialog listing an email and an
 * optional phone number.
 */
package com.britenia.djlobo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import app.api.ApiClient
import com.britenia.djlobo.R
import com.google.android.material.snackbar.Snackbar
import app.ui.binding.ContactDetailDialogBinding
import app.ui.binding.ContactUsBinding
import app.ui.binding.SocialBinding
import app.artists.AlertDialogWrapper
import ui.player.DetailListArgs
import ui.player.WebViewFragments
import app.core.Analytics
import app.core.setSnackbarAction

class DetailListFragment : Fragment() {

  private val args: DetailListArgs by navArgs()
  /**
   * Assigned only in onCreateView and never cleared here; it stays null when layoutRes matches
   * neither layout.
   */
  private var binding: ViewBinding? = null

  private fun goBack() {
    findNavController().navigateUp()
  }

  /**
   * Both strings are resolved before the activity check, and the dialog is silently skipped when
   * the fragment has no activity. The positive button shows a snackbar whose Yes action only logs
   * an event.
   */
  @Suppress("SameParameterValue")
  private fun showContactDialog(
    @StringRes titleRes: Int,
    @StringRes utilityRes: Int,
    email: String,
    phone: String?
  ) {
    val title = resources.getString(titleRes)
    val utility = resources.getString(utilityRes)
    val activity = activity ?: return

    val dialogBinding = ContactDetailDialogBinding.inflate(layoutInflater)
    AlertDialogWrapper.create(
      context = activity,
      layout = dialogBinding.root,
      title = title,
      positiveCallback = {
        Snackbar.make(view ?: return@create, "Do you want to add to your address book?", Snackbar.LENGTH_LONG)
          .apply {
            setSnackbarAction("Yes") {
              Analytics.instance.logNamedEvent("saveToAddressBookButtonPressed")
            }
          }
          .show()
      }
    ).show { alertDialog ->
      dialogBinding.utility.text = utility
      dialogBinding.email.run {
        text = email
        setOnClickListener {
          Analytics.instance.logNamedEvent("emailButtonPressed")
        }
      }
      if (phone != null) {
        dialogBinding.phone.run {
          text = phone
          setOnClickListener {
            Analytics.instance.logNamedEvent("phoneButtonPressed")
          }
        }
      }

      // The text is set inside the show callback because AlertDialog.getButton only returns a
      // button once the dialog has been shown.
      alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)?.let {
        it.text = getString(R.string.address_book_button)
      }

      // With a null phone, as the app-contact button passes, only the utility text and email row
      // remain visible.
      if (phone == null) {
        dialogBinding.phone.isGone = true
      }
    }
  }

  /**
   * The URL goes through ApiClient.resolveUrl first. The fragment is added, tagged "WebView" and
   * without a container, to the activity's manager rather than this fragment's child manager. The
   * whole chain does nothing when the activity is null. commitAllowingStateLoss lets the commit
   * run after state is saved, at the cost of losing it on restore.
   */
  private fun openWebView(url: String) {
    activity?.supportFragmentManager?.beginTransaction()?.add(
      WebViewFragments.newInstance(ApiClient.resolveUrl(url)),
      "WebView"
    )?.commitAllowingStateLoss()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    // The layout passed in the navigation arguments selects which screen is shown
    binding = when (args.layoutRes) {
      R.layout.contact_us -> ContactUsBinding.inflate(inflater, container, false)
      R.layout.social -> SocialBinding.inflate(inflater, container, false)
      else -> null
    }

    // A null return means the fragment has no view, so onViewCreated is never called for an
    // unknown layout.
    return binding?.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val context = context ?: return
    // Both layouts are searched for the same toolbar id, and if it is absent, toolbar setup is
    // skipped.
    view.findViewById<Toolbar>(R.id.detailListToolbar)?.apply {
      title = this@DetailListFragment.resources.getString(args.titleRes)
      navigationIcon = ContextCompat.getDrawable(
        context,
        R.drawable.ic_arrow_back_white_24dp
      )
      setNavigationOnClickListener {
        goBack()
      }
    }

    // binding is a mutable property, so Kotlin cannot smart-cast it and each branch casts
    // explicitly. A null binding matches no branch.
    when (binding) {
      is SocialBinding -> (binding as SocialBinding).apply {
        showFacebook.setOnClickListener {
          Analytics.instance.logNamedEvent("viewSocialFacebook")
          openWebView("https://www.facebook.com/exampleartistofficial")
        }
        showInstagram.setOnClickListener {
          Analytics.instance.logNamedEvent("viewSocialInstagram")
          openWebView("http://instagram.com/exampleartist")
        }
        showSoundCloud.setOnClickListener {
          Analytics.instance.logNamedEvent("viewSocialSoundCloud")
          openWebView("https://soundcloud.com/exampleartist")
        }
        showTwitter.setOnClickListener {
          Analytics.instance.logNamedEvent("viewSocialTwitter")
          openWebView("https://twitter.com/exampleartist")
        }
        showWebsite.setOnClickListener {
          Analytics.instance.logNamedEvent("viewSocialWebsite")
          openWebView("http://artist.example")
        }
      }
      is ContactUsBinding -> (binding as ContactUsBinding).apply {
        // The booking dialog is given both an email and a phone number, so both rows are shown.
        showBookingAgent.setOnClickListener {
          showContactDialog(
            R.string.booking_agent,
            R.string.booking,
            "booking@artist.example",
            "555-010-0199"
          )
        }
        showAppContact.setOnClickListener {
          showContactDialog(
            R.string.espinallab_llc,
            R.string.espinallab_llc_description,
            "support@artistapp.example",
            null
          )
        }
      }
    }
  }
}
