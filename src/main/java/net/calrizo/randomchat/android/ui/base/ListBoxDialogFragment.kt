/*
 * Shows a titled, themed dialog listing strings and reports the tapped row's position to a
 * listener. Callers build it through newInstance, which places the title, items, default position
 * and listener straight into fields rather than into fragment arguments. onCreateView removes the
 * window title and inflates the layout, and onViewCreated then applies the theme colour to the
 * header and fills the list. Tapping a row notifies the listener first and then closes the dialog.
 */
package net.calrizo.randomchat.android.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.model.ThemeInfo

class ListBoxDialogFragment() : DialogFragment() {

    private var strTitle: String? = null
    private var lstData: ArrayList<String>? = null
    private var themeInfo: ThemeInfo? = null
    /**
     * A negative value means no row is scrolled into view at start; newInstance replaces it with
     * the caller's choice.
     */
    private var nDefaultSelect = -1
    private var mAction: OnActionListener? = null

    interface OnActionListener {
        fun onItemClick(p_nIndex: Int)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        // Recreated by the framework (a rotation, a restored process), the dialog has lost the list
        // and listener that only newInstance gives; it closes, and its caller opens a new one.
        if (lstData == null) {
            dismissAllowingStateLoss()
            return null
        }
        return inflater.inflate(R.layout.popup_list_box, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTheme()
        initUI()
    }

    /**
     * Needs the inflated view, so it can only run once onCreateView has returned a layout.
     */
    fun setTheme() {
        requireView().findViewById<RelativeLayout>(R.id.rlHeader).setBackgroundColor(getThemeInfo().themeColor)
    }

    private fun getThemeInfo(): ThemeInfo {
        if (themeInfo == null) {
            themeInfo = ThemeInfo.getInstance(activity)
        }
        return themeInfo!!
    }

    private fun initUI() {
        requireView().findViewById<TextView>(R.id.txtTitle).text = strTitle
        requireView().findViewById<ListView>(R.id.lvData).adapter = ArrayAdapter(
            activity!!,
            R.layout.spinner_center_item,
            lstData!!)
        // setSelection only moves the list to this row; it neither highlights it nor calls the
        // listener.
        if (nDefaultSelect >= 0) {
            requireView().findViewById<ListView>(R.id.lvData).setSelection(nDefaultSelect)
        }
        requireView().findViewById<ListView>(R.id.lvData).setOnItemClickListener { _, _, i, _ ->
            mAction?.onItemClick(i)
            dismiss()
        }
    }

    companion object {
        /**
         * The only place that fills the fields initUI reads; a dialog made with the bare
         * constructor has no list, so onCreateView closes it right away.
         */
        fun newInstance(
            p_strTitle: String,
            p_arrData: ArrayList<String>,
            p_nDefaultSelect: Int,
            p_listener: OnActionListener
        ): ListBoxDialogFragment {

            val fragmentListDialog = ListBoxDialogFragment()

            fragmentListDialog.strTitle = p_strTitle
            fragmentListDialog.lstData = p_arrData
            fragmentListDialog.nDefaultSelect = p_nDefaultSelect
            fragmentListDialog.mAction = p_listener

            return fragmentListDialog
        }
    }

}
