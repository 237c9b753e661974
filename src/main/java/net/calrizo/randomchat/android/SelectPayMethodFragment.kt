/*
 * A dialog lets the user pick one of two options and reports the pick through a listener.
 * onCreateView inflates the layout, exposes this fragment to it as mainView, tints views with the
 * ThemeInfo colour and resets the selection. The click handlers store the choice in m_nMethod and
 * enable the start button. onStartBtnClicked then passes the choice to onSelect and dismisses.
 * onStart stretches the window to full screen over a transparent background.
 */
package net.calrizo.randomchat.android

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import net.calrizo.randomchat.android.databinding.FragmentSelectPayMethodBinding
import net.calrizo.randomchat.android.model.ThemeInfo

class SelectPayMethodFragment : DialogFragment() {
    private lateinit var viewDataBinding: FragmentSelectPayMethodBinding
    /**
     * Set only by newInstance; when it is null, onStartBtnClicked just dismisses.
     */
    private var mActionListener: OnActionListener? = null
    /**
     * -1 until a choice is made, then 1 for card or 0 for phone; this is the value onSelect
     * receives.
     */
    private var m_nMethod = -1
    private var themeInfo: ThemeInfo? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The no-title feature must be requested before the dialog's content is set, which is why
        // it comes before inflating; dialog!! throws if the fragment shows no dialog.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        val view: View = inflater.inflate(R.layout.fragment_select_pay_method, container, false)
        viewDataBinding = FragmentSelectPayMethodBinding.bind(view)
        // setTheme and setInit both read the binding, so it must be assigned before they run.
        viewDataBinding.mainView = this
        setTheme()
        setInit()
        return view
    }

    /**
     * Caches ThemeInfo on first success. requireContext throws IllegalStateException when the
     * fragment is not attached; that is caught, null is returned, the theme is skipped and the
     * next call tries again.
     */
    private fun getThemeInfo(): ThemeInfo? {
        try {
            if (themeInfo == null) {
                themeInfo = requireContext()?.let { ThemeInfo.getInstance(it) }
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

        return themeInfo
    }

    private fun setTheme(): ThemeInfo? {
        val themeInfo = getThemeInfo()
        themeInfo?.apply {
            viewDataBinding?.apply {
                rlHeader.setBackgroundColor(themeColor)
                imgCardBack.setBackgroundColor(themeColor)
                imgPhoneBack.setBackgroundColor(themeColor)

                // Tint the first two state drawables of the start button background
                var drawables = btnStart.background
                // Assumes the start button's background is a StateListDrawable with at least two
                // children; anything else throws ClassCastException or an index error here.
                var gradientDrawableColors: StateListDrawable? = drawables as StateListDrawable
                var gradientDrawables: GradientDrawable = (gradientDrawableColors?.constantState
                        as DrawableContainer.DrawableContainerState).children[0] as GradientDrawable
                var gradientDrawables2: GradientDrawable = (gradientDrawableColors?.constantState
                        as DrawableContainer.DrawableContainerState).children[1] as GradientDrawable
                gradientDrawables.setColor(themeColor)
                gradientDrawables2.setColor(themeColor)
            }
        }
        return themeInfo
    }

    /**
     * Starts with nothing selected and start disabled, matching m_nMethod's initial -1.
     */
    private fun setInit() {
        viewDataBinding?.apply {
            btnCard.isChecked = false
            btnPhone.isChecked = false
            imgCardBack.setVisibility(View.GONE)
            imgPhoneBack.setVisibility(View.GONE)
            btnStart.setEnabled(false)
        }
    }

    /**
     * Choosing card stores 1, shows only the card highlight and enables start; onPhoneBtnClicked
     * mirrors this with 0.
     */
    fun onCardBtnClicked(){
        m_nMethod = 1;
        viewDataBinding?.apply {
            btnCard.isChecked = true;
            btnPhone.isChecked = false;

            imgCardBack.setVisibility(View.VISIBLE);
            imgPhoneBack.setVisibility(View.GONE);
            btnStart.setEnabled(true);
        }
    }

    fun onPhoneBtnClicked(){
        m_nMethod = 0;

        viewDataBinding?.apply {
            btnCard.isChecked = false;
            btnPhone.isChecked = true;

            imgCardBack.setVisibility(View.GONE);
            imgPhoneBack.setVisibility(View.VISIBLE);

            btnStart.setEnabled(true);
        }
    }

    fun onStartBtnClicked(){
        // Guards the unselected state, even though start stays disabled until a button is picked.
        if (m_nMethod == -1)
            return;

        mActionListener?.onSelect(m_nMethod)
        dismiss();
    }

    fun onCloseBtnClicked(){
    dismiss();
    }

    interface OnActionListener {
        fun onSelect(m_nMethod: Int)
    }

    companion object {

        public fun newInstance(listener: OnActionListener): SelectPayMethodFragment {
            val selectPayMethodFragment: SelectPayMethodFragment = SelectPayMethodFragment()
            selectPayMethodFragment.mActionListener = listener
            return selectPayMethodFragment
        }
    }

    /**
     * Each time the dialog starts, its window is stretched to fill the screen and given a
     * transparent background, so only the layout's own backgrounds show.
     */
    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            dialog!!.window!!.attributes.horizontalMargin = 10.0f
            dialog!!.window!!.attributes.width = LinearLayout.LayoutParams.MATCH_PARENT
            dialog!!.window!!.attributes.height = LinearLayout.LayoutParams.MATCH_PARENT
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            // Fall back to a commit that tolerates an already saved state
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            // A transaction committed this way can be lost if the activity's state is later
            // restored.
            ft.commitAllowingStateLoss()
        }
    }
}
