/*
 * Shows a popup that asks the user to spend points to unlock one chat image. The image is set
 * through newInstance. The popup's data binding is tied to this fragment and to the view model of
 * the host HomeActivity. On purchase, the view model sends the gift points. Its callback then
 * marks the image as bought, sends a point message, closes the popup and refreshes the chat.
 */
package net.calrizo.randomchat.android.ui.home.popup

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.databinding.PopupImagePurchaseBinding
import net.calrizo.randomchat.android.service.tcp.message.Image
import net.calrizo.randomchat.android.ui.home.HomeActivity

class ImagePurchaseDialog : DialogFragment() {

    companion object {
        /**
         * Use this factory to create the dialog. image is lateinit, so reading it before it is set
         * throws UninitializedPropertyAccessException.
         */
        fun newInstance(p_image: Image) : ImagePurchaseDialog {
            val frag = ImagePurchaseDialog()

            frag.image = p_image

            return frag
        }
    }

    lateinit var image: Image
    private lateinit var viewDataBinding: PopupImagePurchaseBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog!!.setCanceledOnTouchOutside(false)

        // requestFeature has to run before the window gets its content, so it is called here
        // before the view is inflated and returned.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)

        val rootView = inflater.inflate(R.layout.popup_image_purchase, container, false)

        this.viewDataBinding = PopupImagePurchaseBinding.bind(rootView)
        this.viewDataBinding.setFragment(this)
        // The host activity must be a HomeActivity, or this cast throws ClassCastException.
        this.viewDataBinding.setViewModel((requireActivity() as HomeActivity).obtainViewModel())

        return viewDataBinding.getRoot()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        val window = dialog.window

        val params = window!!.attributes
        params.horizontalMargin = 10.0f
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT

        // A transparent window background means only the inflated layout is drawn, not the default
        // dialog frame.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun onClose() {
        dismiss()
    }

    fun onPurchase() {
        // Everything in the block runs only when sendGiftPoint invokes its callback. The image is
        // flagged as purchased before refreshChat, so the refreshed chat can show that state.
        viewDataBinding.viewModel!!.sendGiftPoint(image.point, 1) {
            image.isPurchased = true

            viewDataBinding.viewModel!!.sendPointMessage(image.point, 1)

            dismiss()

            (requireActivity() as HomeActivity).refreshChat()
        }
    }
}
