/*
 * Shows a popup listing support answers, fed from the HomeActivity view model. onCreateView
 * inflates the layout and subscribes to the model's answer list. onViewCreated then colours the
 * header, wires the close button and creates the list adapter, and onStart widens the window. The
 * observer relies on that adapter even though it is created after the subscription; LiveData only
 * delivers values once the fragment is started, and by then onViewCreated has run.
 */
package net.calrizo.randomchat.android.ui.home.popup

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ListView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer

import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.databinding.PopupSupportAnswerBinding
import net.calrizo.randomchat.android.model.ThemeInfo
import net.calrizo.randomchat.android.repository.local.entities.AnswerInfo
import net.calrizo.randomchat.android.ui.home.HomeActivity

class SupportAnswerDialog : DialogFragment() {

    private lateinit var viewDataBinding: PopupSupportAnswerBinding
    private var themeInfo: ThemeInfo? = null
    /**
     * Null until loadData runs, and stays null if no context was attached then; the observer's
     * safe calls then skip the list update.
     */
    internal var adapter: AnswerAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Tapping outside the dialog does nothing, so the close button is the on-screen way to end
        // it.
        dialog!!.setCanceledOnTouchOutside(false)
        // The title feature has to be requested before the window gets its content, so this stays
        // ahead of returning the view.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        viewDataBinding = PopupSupportAnswerBinding.bind(inflater.inflate(R.layout.popup_support_answer, container, false))
        // The cast throws ClassCastException if the dialog is hosted by any activity other than
        // HomeActivity.
        val model = (requireActivity() as HomeActivity).obtainViewModel()

        model.answerList.observe(this, Observer<List<AnswerInfo>> { list ->
            if (list != null) {
                // Each non-null emission is handed to the adapter and then setRealAllAnswerList is
                // called on the model; null emissions change nothing.
                adapter?.addAll(list)
                adapter?.notifyDataSetChanged()
                model.setRealAllAnswerList()
            }
        })
        viewDataBinding.viewModel = model
        return viewDataBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Returns early when the fragment has no dialog to size.
        val dialog = dialog ?: return
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        val params = dialog.window!!.attributes
        params.horizontalMargin = 10f
        params.width = width
        params.height = height
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTheme()
        setInit()
        loadData()
    }

    /**
     * Lazily caches the theme; requireContext throws IllegalStateException when detached, which is
     * logged, and the cached value, possibly null, is returned.
     */
    private fun getThemeInfo(): ThemeInfo? {
        try {
            if (themeInfo == null) {
                themeInfo = ThemeInfo.getInstance(requireContext())
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        return themeInfo

    }

    /**
     * Adds the dialog through a plain transaction commit and swallows any exception, so a call
     * after the host saved its state logs the error instead of crashing and the dialog is not
     * shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val transaction = manager.beginTransaction()
            transaction?.add(this, tag)
            transaction?.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    private fun setTheme() {
        val themeInfo = getThemeInfo()
        // Without theme info the header keeps its layout colour.
        themeInfo?.let {
            viewDataBinding.rlHeader.setBackgroundColor(themeInfo.themeColor)
        }
    }

    private fun setInit() {
        viewDataBinding.btnClose.setOnClickListener { dismiss() }
    }

    private fun loadData() {
        context?.let {
            adapter = AnswerAdapter(it)
        }
        // The !! below throws if the layout has no lstAnswer list.
        val listView = requireView().findViewById<View>(R.id.lstAnswer) as ListView?
        listView!!.adapter = adapter
    }


    companion object {
        fun newInstance(): SupportAnswerDialog {
            return SupportAnswerDialog()
        }
    }


}
