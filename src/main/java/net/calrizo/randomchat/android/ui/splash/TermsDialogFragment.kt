/*
 * Shows one of four terms pages in a full-screen, frameless dialog, with a title string and a
 * WebView loading a BaseNet URL picked by an integer type. newInstance puts the type in both mType
 * and the arguments, and onCreate reads it back from the arguments. onCreateView then inflates the
 * layout, onViewCreated fills it through init, and onStart stretches the window. Touches outside
 * the dialog do not close it.
 */
package net.calrizo.randomchat.android.ui.splash

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.repository.remote.BaseNet

class TermsDialogFragment : DialogFragment() {

    /**
     * Defaults to 0, which equals USAGE_TERMS, so an instance built without newInstance shows the
     * usage terms.
     */
    var mType = 0

    companion object {
        const val USAGE_TERMS = 0
        const val PRIVACY_TERMS = 1
        const val LOCATION_SERVICE_TERMS = 2
        const val PHONE_USAGE_TERMS = 3

        @JvmStatic
        fun newInstance(type: Int): TermsDialogFragment {
            return TermsDialogFragment().apply {
                mType = type
                // The "type" key must match the key read in onCreate, or a recreated dialog falls
                // back to mType's default.
                arguments = Bundle().apply { putInt("type", type) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The type is kept in the arguments, which a recreated dialog gets back.
        mType = arguments?.getInt("type", mType) ?: mType
        setStyle(
            STYLE_NO_FRAME,
            android.R.style.Theme_Translucent_NoTitleBar
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dialog already exists when this runs, since DialogFragment creates it before asking
        // for the view.
        dialog!!.setCanceledOnTouchOutside(false)
        if(dialog!!.window != null) {
            // requestFeature has to come before the window gets its content, so it runs here,
            // before the inflated view is returned.
            dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        }
        return inflater.inflate(R.layout.popup_terms_one, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onStart() {
        super.onStart()

        // The sizing is done in onStart because the dialog window is only being shown at this
        // point. MATCH_PARENT on both sides fills the screen, and the transparent background lets
        // the layout's own background show.
        if (dialog != null) {
            val window = dialog!!.window
            val windowParams = window!!.attributes
            windowParams.horizontalMargin = 10f
            windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    // Sets the title and loads the terms page matching mType.
    private fun init() {
        // There is no else branch, so any other type leaves the title and WebView as the layout
        // defines them.
        when (mType) {

            USAGE_TERMS -> {
                val title = requireView().findViewById<TextView>(R.id.txtTitle)
                title.text = getString(R.string.terms_dialog_useOfTerms)
                val wbTerms = requireView().findViewById<WebView>(R.id.wbTerms)
                wbTerms.loadUrl(BaseNet.useOfTermUrl)
            }
            PRIVACY_TERMS -> {
                val title = requireView().findViewById<TextView>(R.id.txtTitle)
                title.text = getString(R.string.terms_dialog_privacyPolicy)
                val wbTerms = requireView().findViewById<WebView>(R.id.wbTerms)
                wbTerms.loadUrl(BaseNet.privacyUrl)
            }
            LOCATION_SERVICE_TERMS -> {
                val title = requireView().findViewById<TextView>(R.id.txtTitle)
                title.text = getString(R.string.terms_dialog_locationService)
                val wbTerms = requireView().findViewById<WebView>(R.id.wbTerms)
                wbTerms.loadUrl(BaseNet.locationServiceUrl)
            }
            PHONE_USAGE_TERMS -> {
                val title = requireView().findViewById<TextView>(R.id.txtTitle)
                title.text = getString(R.string.terms_dialog_phone)
                val wbTerms = requireView().findViewById<WebView>(R.id.wbTerms)
                wbTerms.loadUrl(BaseNet.phoneUsageUrl)
            }
        }
        // The back button is wired for every type, including unmatched ones.
        val btnBack: Button = requireView().findViewById(R.id.btnBack)
        btnBack.setOnClickListener {
            dismiss()
        }
    }
}
