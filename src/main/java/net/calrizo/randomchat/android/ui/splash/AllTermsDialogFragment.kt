/*
 * Shows the four terms pages in a frameless, full-screen dialog whose header and chosen tab take
 * the theme colours. onCreate sets the style, onCreateView fixes the dialog's flags before
 * inflating, onStart stretches the window once it exists, and onViewCreated pairs each tab button
 * with its URL. One local select routine then recolours every tab and loads the chosen page into
 * the single WebView.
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

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.model.ThemeInfo
import net.calrizo.randomchat.android.repository.remote.BaseNet

/**
 * All four terms pages (use, privacy, location, phone number) in one full-screen dialog: a tab per
 * page above a WebView showing the chosen one, the use terms first.
 */
class AllTermsDialogFragment : DialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): AllTermsDialogFragment = AllTermsDialogFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because DialogFragment applies the style when it builds the dialog,
        // which happens later.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A tap outside the page does not dismiss it, so it closes only through the header's back
        // button or the system back key.
        dialog!!.setCanceledOnTouchOutside(false)
        // requestFeature only takes effect before the dialog's content is set.
        dialog!!.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.popup_all_terms, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The window is sized in onStart because the dialog and its window exist by then; with no
        // dialog there is nothing to size.
        val window = dialog?.window ?: return
        window.attributes = window.attributes.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // Drops the window's default background so only the inflated layout is drawn over the
        // screen behind.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val themeInfo = ThemeInfo.getInstance(requireContext())
        view.findViewById<View>(R.id.rlAllTermsHeader).setBackgroundColor(themeInfo.themeColor)

        val webView = view.findViewById<WebView>(R.id.wbAllTerms)
        // The list order sets the index: entry 0, the use terms, is the page shown first.
        val tabs: List<Pair<Button, String>> = listOf(
            view.findViewById<Button>(R.id.btnAllTermsUse) to BaseNet.useOfTermUrl,
            view.findViewById<Button>(R.id.btnAllTermsPrivacy) to BaseNet.privacyUrl,
            view.findViewById<Button>(R.id.btnAllTermsLocation) to BaseNet.locationServiceUrl,
            view.findViewById<Button>(R.id.btnAllTermsPhone) to BaseNet.phoneUsageUrl
        )

        // The chosen tab takes the theme colour, the others stay grey.
        fun select(chosen: Button, url: String) {
            tabs.forEach { (tab, _) ->
                val on = tab === chosen
                tab.setBackgroundColor(if (on) themeInfo.themeColor else ContextCompat.getColor(tab.context, R.color.core_tab_off))
                tab.setTextColor(if (on) themeInfo.fontColor else ContextCompat.getColor(tab.context, R.color.core_text))
            }
            webView.loadUrl(url)
        }
        tabs.forEach { (tab, url) -> tab.setOnClickListener { select(tab, url) } }
        // Opening the dialog runs the same path as a tap on the first tab.
        select(tabs[0].first, tabs[0].second)

        view.findViewById<View>(R.id.btnAllTermsBack).setOnClickListener { dismiss() }
    }
}
