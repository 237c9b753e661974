/*
 * Shows a full-screen, transparent check-in popup that themes its header, button and image from
 * ThemeInfo. It fills its description from a theme string formatted with MyInfo.checkIn. The OK
 * button calls the OnStartListener and closes, while the back area only closes. ThemeInfo is
 * looked up once and cached, and view setup runs in onViewCreated because it looks up views by id.
 * show and dismiss catch and print any exception instead of letting it propagate.
 */
package net.calrizo.randomchat.android.ui.home.popup

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.model.MyInfo
import net.calrizo.randomchat.android.model.ThemeInfo

class CheckInDialog : DialogFragment() {

    /**
     * Set only by newInstance; if it is null, OK just dismisses.
     */
    private var mAction: OnStartListener? = null
    /**
     * Cache filled by getThemeInfo on its first successful lookup.
     */
    private var themeInfo: ThemeInfo? = null

    companion object {
        fun newInstance(listener: OnStartListener): CheckInDialog {
            val f = CheckInDialog()
            f.mAction = listener
            return f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        return View.inflate(activity, R.layout.popup_checkin, null)
    }

    override fun onStart() {
        super.onStart()

        if (dialog == null) return

        val dialogWindow = dialog!!.window!!
        val layoutParams = dialogWindow.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog!!.window!!.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * ThemeInfo 객체 얻기
     */
    private fun getThemeInfo(): ThemeInfo? {
        try {
            // requireContext throws IllegalStateException when the fragment has no context. That
            // exception is caught, so a first call while detached returns null and a later call
            // tries the lookup again.
            if (themeInfo == null)
                themeInfo = ThemeInfo.getInstance(requireContext())
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        return themeInfo
    }

    interface OnStartListener {
        fun onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Theming runs before initUI, and both read the same cached ThemeInfo. If it is null, the
        // views keep their layout defaults while the click handlers are still attached.
        setTheme()
        initUI()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Any exception from showing is printed and dropped, so the caller cannot tell whether the
        // popup appeared.
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setTheme() {
        val themeInfo = getThemeInfo()

        if (themeInfo != null) {
            val rlHeader = view!!.findViewById<RelativeLayout>(R.id.rlHeader)
            rlHeader.setBackgroundColor(themeInfo.themeColor)

            val btnOk = view!!.findViewById<Button>(R.id.btnOk)
            btnOk.setBackgroundColor(themeInfo.themeColor)

            val ivCheckIn = view!!.findViewById<ImageView>(R.id.ivCheckIn)
            ivCheckIn.setImageResource(themeInfo.checkInImage)
        }
    }

    private fun initUI() {
        val themeInfo = getThemeInfo()

        if (themeInfo != null) {
            val txtItemDesc = view!!.findViewById<TextView>(R.id.txtItemDesc)
            // The theme string supplies the format, so its placeholders must match the single
            // check-in argument; Html.fromHtml then renders any markup it contains.
            txtItemDesc.text = Html.fromHtml(String.format(
                getString(themeInfo.checkInStringRes),
                MyInfo.checkIn
            ))
        }

        val btnOk = view!!.findViewById<Button>(R.id.btnOk)
        // The listener is called before dismiss, so it runs while the dialog is still attached.
        btnOk.setOnClickListener {
            mAction?.onStart()
            dismiss()
        }

        val llBack = view!!.findViewById<FrameLayout>(R.id.llBack)
        llBack.setOnClickListener {
            dismiss()
        }
    }
}
