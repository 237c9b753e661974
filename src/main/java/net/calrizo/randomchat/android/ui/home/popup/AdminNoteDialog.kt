/*
 * Shows admin notes in a full-screen dialog fragment that must be hosted by HomeActivity.
 * onCreateView binds the layout and subscribes to the activity view model's adminNoteList;
 * onViewCreated then colours the header, wires the close button and attaches a new
 * AdminNoteAdapter to the lstAnswer ListView. Each non-null list emitted replaces the adapter
 * contents, refreshes the rows and calls readAllAdminNotes on the view model.
 */
package net.calrizo.randomchat.android.ui.home.popup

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
import net.calrizo.randomchat.android.databinding.PopupAdminNoteBinding
import net.calrizo.randomchat.android.model.ThemeInfo
import net.calrizo.randomchat.android.repository.local.entities.AdminNoteInfo
import net.calrizo.randomchat.android.ui.home.HomeActivity

class AdminNoteDialog : DialogFragment() {
    private var themeInfo: ThemeInfo? = null
    private lateinit var viewDataBinding: PopupAdminNoteBinding
    private var adapter : AdminNoteAdapter? = null

    companion object {
        fun newInstance(): AdminNoteDialog {
            return AdminNoteDialog()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        var view = inflater.inflate(R.layout.popup_admin_note, container, false)
        viewDataBinding = PopupAdminNoteBinding.bind(view)

        // The cast throws if the dialog is shown from any other activity.
        val homeActivity = requireActivity() as HomeActivity
        val vm = homeActivity.obtainViewModel()


        // LiveData delivers values only once this fragment is started, which is after
        // onViewCreated has created the adapter, so the safe calls normally find it set.
        vm.adminNoteList.observe(this, Observer { infoList: List<AdminNoteInfo>? ->
            if (infoList != null) {
                adapter?.addAll(infoList)
                adapter?.notifyDataSetChanged()
                vm.readAllAdminNotes()
            }
        })

        viewDataBinding.viewModel = vm



        return viewDataBinding.root


    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart so the dialog's window exists; setting both dimensions to
        // MATCH_PARENT makes the dialog fill the screen.
        val dialog = dialog ?: return
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.MATCH_PARENT
        val attributes = dialog.window!!.attributes
        attributes.width = width
        attributes.height = height
        dialog.window!!.attributes = attributes
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTheme()
        setInit()
        loadData()

    }

    /**
     * Loads ThemeInfo once and caches it; if requireContext throws because the fragment is
     * detached, the error is printed and null is returned, so setTheme leaves the header colour
     * unchanged.
     */
    private fun getThemeInfo(): ThemeInfo? {
        if (themeInfo == null) {
            try {
                themeInfo = ThemeInfo.getInstance(requireContext())
            }catch (e: IllegalStateException){
                e.printStackTrace()
            }
        }

        return themeInfo
    }

    /**
     * Adds the fragment with a plain commit; any exception, such as committing after state was
     * saved, is printed instead of reaching the caller.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    private fun setTheme() {
        getThemeInfo()?.themeColor?.let {
            this.viewDataBinding.rlHeader.setBackgroundColor(it)
        }

    }



    private fun setInit(){
        viewDataBinding.btnClose.setOnClickListener {
            dismiss()
        }

    }


    private fun loadData(){

        if (context != null){
                    adapter = AdminNoteAdapter(requireContext())
        }

        // view is non-null here because loadData is only called from onViewCreated.
        val lstAnswer : ListView = view!!.findViewById(R.id.lstAnswer)
        lstAnswer.adapter = adapter

    }

}
