/*
 * Shows a full-screen, transparent chat menu whose buttons are bound through data binding to the
 * public handler methods here. Each handler forwards a choice to the MenuListener given to
 * newInstance and then dismisses. Camera and gallery sends come in three forms: a lockable send
 * whose first argument follows a lock toggle, and fixed 300 and 500 variants. Camera sends first
 * ask the HomeViewModel obtained from HomeActivity whether the peer is reachable, and otherwise
 * show a toast and close. The LiveData toggles hold submenu and lock state for the layout, and
 * setInit shows or hides the safe-number row.
 */
package net.calrizo.randomchat.android.ui.home.popup

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.databinding.PopupChatMenuBinding
import net.calrizo.randomchat.android.lib.utils.PhoneUtil
import net.calrizo.randomchat.android.model.GlobalInfo
import net.calrizo.randomchat.android.ui.home.HomeActivity
import net.calrizo.randomchat.android.ui.home.HomeViewModel

class ChatMenuDialog : DialogFragment() {

    /**
     * Receives every menu choice; when it is null, a choice only dismisses the dialog.
     */
    var mAction: MenuListener? = null
    /**
     * Fetched from the hosting activity in onCreateView; it is null when there is no activity, and
     * then camera sends stop at the not-connected toast.
     */
    var viewModel: HomeViewModel? = null

    /**
     * Both start true and are flipped by the menu-click handlers; the non-null initial value is
     * what keeps the !! in those toggles from failing.
     */
    var cameraMenuClosed = MutableLiveData(true)
    var photoMenuClosed = MutableLiveData(true)

    /**
     * Lock flags, initially on. While a flag is on, the plain camera or gallery send passes 1 as
     * the first listener argument, otherwise 0.
     */
    var cameraLock = MutableLiveData(true)
    var photoLock = MutableLiveData(true)

    /**
     * Copied from GlobalInfo.targetSocketUip when newInstance builds the dialog, so it keeps the
     * value from that moment.
     */
    var uip = 0

    lateinit var dataBinding: PopupChatMenuBinding

    companion object {
        fun newInstance(listener: MenuListener?): ChatMenuDialog {
            val f = ChatMenuDialog()
            f.mAction = listener

            f.uip = GlobalInfo.targetSocketUip

            return f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No frame and a translucent, title-less theme, so only the inflated layout shows over the
        // screen.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = (activity as HomeActivity?)?.obtainViewModel()

        // The title feature has to be requested before content is set, which is why this runs in
        // onCreateView rather than later.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setCanceledOnTouchOutside(true)

        dataBinding = DataBindingUtil.inflate(inflater, R.layout.popup_chat_menu, null, false)

        // Exposes this fragment to the layout so its click bindings call the handlers below; the
        // lifecycle owner lets LiveData used in the layout refresh it.
        dataBinding.fragment = this
        dataBinding.lifecycleOwner = viewLifecycleOwner

        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setInit()
    }

    override fun onStart() {
        super.onStart()

        if (dialog == null) return

        val dialogWindow = dialog!!.window
        // Makes the window fill the screen by editing its attribute object in place, then centres
        // it with a transparent background.
        val layoutParams = dialogWindow.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog!!.window!!.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    interface MenuListener {
        fun onSendSafeNumber()
        fun onSendCameraImage(uip: Int, point: Int)
        fun onSendGalleryImage(uip: Int, point: Int)
        fun onExportMsg()
    }

    fun onClose() {
        dismiss()
    }

    fun onSafeNumber() {
        mAction?.onSendSafeNumber()
        dismiss()
    }

    fun onCameraMenuClick() {
        cameraMenuClosed.value = !cameraMenuClosed.value!!
    }

    fun onCamera() {
        // Order matters: an ended peer gives the disconnected toast first, and only then does a
        // missing view model or a not-yet-connected peer give the other toast. Either case closes
        // the menu without calling the listener.
        if (viewModel != null && viewModel!!.isDisconnected()) {
            activity?.let { Toast.makeText(it, R.string.activity_toast_user_disconnected, Toast.LENGTH_SHORT).show() }
            dismiss()
            return
        }

        if (viewModel == null || !viewModel!!.isUserConnected()) {
            activity?.let { Toast.makeText(it, R.string.activity_toast_user_not_connected_yet, Toast.LENGTH_SHORT).show() }
            dismiss()
            return
        }

        // Example: with cameraLock still at its initial true, the listener gets (1, 0).
        mAction?.onSendCameraImage(if(cameraLock.value!!) 1 else 0, 0)
        dismiss()
    }

    fun onCameraLock() {
        cameraLock.value = !cameraLock.value!!
    }

    fun onCamera300() {
        if (viewModel != null && viewModel!!.isDisconnected()) {
            activity?.let { Toast.makeText(it, R.string.activity_toast_user_disconnected, Toast.LENGTH_SHORT).show() }
            dismiss()
            return
        }

        if (viewModel == null || !viewModel!!.isUserConnected()) {
            activity?.let { Toast.makeText(it, R.string.activity_toast_user_not_connected_yet, Toast.LENGTH_SHORT).show() }
            dismiss()
            return
        }

        // Fixed variant: the lock is ignored and the listener gets (0, 300).
        mAction?.onSendCameraImage(0, 300)
        dismiss()
    }

    fun onCamera500() {
        if (viewModel != null && viewModel!!.isDisconnected()) {
            activity?.let { Toast.makeText(it, R.string.activity_toast_user_disconnected, Toast.LENGTH_SHORT).show() }
            dismiss()
            return
        }

        if (viewModel == null || !viewModel!!.isUserConnected()) {
            activity?.let { Toast.makeText(it, R.string.activity_toast_user_not_connected_yet, Toast.LENGTH_SHORT).show() }
            dismiss()
            return
        }

        mAction?.onSendCameraImage(0, 500)
        dismiss()
    }

    fun onPhotoMenuClick() {
        photoMenuClosed.value = !photoMenuClosed.value!!
    }

    fun onPhoto() {
        // Gallery sends make no connection check; with photoLock on, this passes (1, 0).
        mAction?.onSendGalleryImage(if(photoLock.value!!) 1 else 0, 0)
        dismiss()
    }

    fun onPhotoLock() {
        photoLock.value = !photoLock.value!!
    }

    fun onPhoto300() {
        mAction?.onSendGalleryImage(0, 300)
        dismiss()
    }

    fun onPhoto500() {
        mAction?.onSendGalleryImage(0, 500)
        dismiss()
    }

    fun onExport() {
        mAction?.onExportMsg()
        dismiss()
    }

    private fun setInit() {
        // Needs the view from onViewCreated. The row and its border line are always shown together
        // or hidden together, and a missing context hides both.
        if (context != null && PhoneUtil.isCanUseSafeNumber(context!!)) {
            val llSafeNumber = view!!.findViewById<LinearLayout>(R.id.llSafeNumber)
            llSafeNumber.visibility = View.VISIBLE

            val vSafeNumberBorder = view!!.findViewById<View>(R.id.vSafeNumberBorder)
            vSafeNumberBorder.visibility = View.VISIBLE
        } else {
            val llSafeNumber = view!!.findViewById<LinearLayout>(R.id.llSafeNumber)
            llSafeNumber.visibility = View.GONE

            val vSafeNumberBorder = view!!.findViewById<View>(R.id.vSafeNumberBorder)
            vSafeNumberBorder.visibility = View.GONE
        }
    }
}
