/*
 * Shows a full-screen translucent popup that runs the start action only once the sound item is
 * usable. A valid item closes the popup and notifies the listener right away. Otherwise the user
 * confirms a purchase with points, or goes through ShopDialog first when points fall short. The
 * layout is bound to MyInfo, this fragment and the HomeActivity view model, then colored from
 * ThemeInfo. Create it with newInstance so the listener is set before show.
 */
package net.calrizo.randomchat.android.ui.home.popup

import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.databinding.PopupBuySoundItemBinding
import net.calrizo.randomchat.android.model.MyInfo
import net.calrizo.randomchat.android.model.ThemeInfo
import net.calrizo.randomchat.android.ui.home.HomeActivity

class BuySoundItemDialogFragment : DialogFragment() {
    private lateinit var viewDataBinding: PopupBuySoundItemBinding
    /**
     * Notified only after the popup is dismissed with a valid or just-bought item. When null,
     * those paths just dismiss.
     */
    var mListener: OnStartListener? = null
    /**
     * Cached by getThemeInfo so ThemeInfo.getInstance runs at most once per successful lookup.
     */
    private var themeInfo: ThemeInfo? = null

    interface OnStartListener {
        fun onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A frameless, translucent style, together with the transparent window background set in
        // onStart, lets the inflated layout draw the whole visible popup.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The feature is requested here because the dialog has not yet received its content view,
        // and window features cannot be requested after that.
        dialog!!.window.requestFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setCanceledOnTouchOutside(true)
        val v = View.inflate(activity, R.layout.popup_buy_sound_item, null)
        // The layout expressions read these variables. The cast means the host activity must be a
        // HomeActivity, or a ClassCastException is thrown.
        viewDataBinding = PopupBuySoundItemBinding.bind(v).apply {
            myInfo = MyInfo
            mainView = this@BuySoundItemDialogFragment
            viewModel = (requireActivity() as HomeActivity).obtainViewModel()
        }
        // Must follow the binding assignment, since setTheme reads views through viewDataBinding.
        setTheme()
        setInit()
        return v
    }

    override fun onStart() {
        super.onStart()
        if (dialog == null) return
        // MATCH_PARENT in both dimensions makes the dialog window cover the screen.
        dialog!!.window!!.attributes.apply {
            horizontalMargin = 10f
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
        }
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Adds the fragment with commitAllowingStateLoss, so showing it after the host saved its state
     * does not throw. Any other exception is printed, and the popup is simply not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            99 -> {
                // Granted only if the result array is non-empty and every entry is granted. For
                // example, [GRANTED, DENIED] gives false and shows the toast, and an empty array
                // also counts as denied.
                var bPermissionGranted = grantResults.isNotEmpty()
                grantResults.forEach { it ->
                    if (it != PackageManager.PERMISSION_GRANTED) {
                        bPermissionGranted = false
                    }
                }

                if (bPermissionGranted.not()) {
                    // When the fragment is detached, activity is null and no toast appears.
                    activity?.let {
                        val toast = Toast.makeText(it, R.string.common_device_permissions_error, Toast.LENGTH_SHORT)
                        toast.show()
                    }
                }
            }
        }
    }

    fun onCloseBtnClicked() {
        dismiss()
    }

    fun onStartBtnClicked() {
        if (MyInfo.isSoundItemValid().not()) {
            val builder = AlertDialog.Builder(context!!)
            // Example: with point 30 and soundItemPoint 20, a confirm dialog is shown. With point
            // 10, the shop opens instead.
            if (MyInfo.point >= MyInfo.soundItemPoint) {
                builder.setTitle(R.string.connect_popup_confirm_buy_item_title)
                // Buys item type 4 through the view model. Dismissal and onStart wait for the
                // purchase callback, and if viewModel is null the popup stays open.
                builder.setPositiveButton(R.string.common_confirm_yes) { dialog, which ->
                    viewDataBinding.viewModel?.buyItemOnHome(4) {
                        dismiss()
                        mListener?.onStart()
                    }
                }
                // Cancelling also closes this popup without notifying mListener.
                builder.setNegativeButton(R.string.common_cancel) { dialog, which ->
                    dismiss()
                }
                builder.show()
            } else {
                // Not enough points: open the shop, then offer the purchase once points were bought
                ShopDialog.newInstance(
                    4,
                    object : ShopDialog.OnStartListener {
                        // Points are checked again after a shop purchase. The same builder is
                        // reused, with a different title and an added message. If points are still
                        // short, nothing is shown and this popup stays open.
                        override fun onBuyPoint(type: Int) {
                            if (MyInfo.point >= MyInfo.soundItemPoint) {
                                builder.setTitle(R.string.connect_popup_confirm_buy_item2_title)
                                builder.setMessage(R.string.connect_popup_confirm_buy_item2_content)
                                builder.setPositiveButton(R.string.common_confirm_yes) { dialog, which ->
                                    viewDataBinding.viewModel?.buyItemOnHome(4) {
                                        dismiss()
                                        mListener?.onStart()
                                    }
                                }
                                builder.setNegativeButton(R.string.common_cancel) { dialog, which ->
                                    dismiss()
                                }
                                builder.show()
                            }
                        }

                        override fun onBuyItem(type: Int) {
                        }
                    }).show(fragmentManager!!, "")
            }
        } else {
            // The item is already valid, so no purchase is needed and the start proceeds at once.
            dismiss()
            mListener?.onStart()
        }
    }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached. That
     * exception is caught here, so the method returns null or the earlier cached value, and
     * setTheme then skips theming.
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

    private fun setTheme() {
        // The casts require the layout backgrounds to be a GradientDrawable and a
        // StateListDrawable. Any other drawable type throws ClassCastException.
        getThemeInfo()?.let { themeInfo ->
            viewDataBinding.rlHeader.setBackgroundColor(themeInfo.themeColor)
            (viewDataBinding.rlTxtRound.background as GradientDrawable).setColor(themeInfo.themeColor)
            viewDataBinding.llItemPanel.setBackgroundColor(themeInfo.themeColor)

            // One drawable instance is shared by all three free-shop buttons: a white rectangle
            // with a 3-pixel theme-colored stroke and an 8-pixel corner radius.
            val gradientDrawable = GradientDrawable()
            gradientDrawable.shape = GradientDrawable.RECTANGLE
            gradientDrawable.setStroke(3, themeInfo.themeColor)
            gradientDrawable.cornerRadius = 8F
            gradientDrawable.setColor(Color.WHITE)

            arrayOf(
                viewDataBinding.btnFreeShop1,
                viewDataBinding.btnFreeShop2,
                viewDataBinding.btnFreeShop3,
            ).forEach {
                // The background property is used from Jelly Bean on. Older versions fall back to
                // the deprecated setBackgroundDrawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    it.background = gradientDrawable
                } else {
                    it.setBackgroundDrawable(gradientDrawable)
                }
            }

            // Tint both state drawables of the start button with the theme color
            val stateListDrawable =
                viewDataBinding.btnStart.background as StateListDrawable
            val stateListState =
                stateListDrawable.constantState as DrawableContainer.DrawableContainerState
            // The selector must hold at least two children, and both must be GradientDrawable.
            // Otherwise indexing or casting throws.
            val children = stateListState.children
            val gradientDrawableA = children[0] as GradientDrawable
            val gradientDrawableB = children[1] as GradientDrawable

            gradientDrawableA.setColor(themeInfo.themeColor)
            gradientDrawableB.setColor(themeInfo.themeColor)
        }
    }

    private fun setInit() {
    }

    fun onFreeShop1Clicked() {
    }

    fun onFreeShop2Clicked() {
    }

    fun onFreeShop3Clicked() {
    }

    companion object {
        /**
         * The listener is kept in a plain field rather than in arguments, so a fragment recreated
         * by the FragmentManager starts with a null mListener.
         */
        fun newInstance(listener: OnStartListener): BuySoundItemDialogFragment {
            return BuySoundItemDialogFragment().apply {
                mListener = listener
            }
        }
    }
}
