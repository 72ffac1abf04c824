/*
 * Shows a web page in a full-screen dialog fragment. newInstance stores the URL under "url" in the
 * arguments. onViewCreated reads that key from saved state first, then from the arguments, and
 * dismisses the dialog if neither has it. onCreateDialog removes the title bar, and onStart
 * stretches the window to fill its parent.
 */
package ui.player

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import app.ui.binding.WebViewLayoutBinding

class WebViewFragments : DialogFragment() {

    private lateinit var binding: WebViewLayoutBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)

        // hide the title
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WebViewLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because by then the dialog's window exists and is being shown.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val url = savedInstanceState?.getString("url") ?: arguments?.getString("url") ?: run {
            dialog?.dismiss()
            return
        }
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to another app.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(url)
        binding.webView.settings.javaScriptEnabled = true

        binding.closeButton.setOnClickListener {
            dialog?.dismiss()
        }
    }

    companion object {
        fun newInstance(resource: String): WebViewFragments {
            val fragment = WebViewFragments()
            val bundle = Bundle()
            bundle.putString("url", resource)
            fragment.arguments = bundle
            return fragment
        }
    }
}
