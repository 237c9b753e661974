/*
 * A full-screen translucent popup that guards a distance-showing feature behind location
 * permission and an item bought with points held in MyInfo. Tapping start first asks for location
 * permission under request code 7, and a grant under that code runs the start flow again. If the
 * item is not valid, the user either confirms a purchase with the points they already have, or
 * opens ShopDialog to get points and then confirms. A successful purchase, or an item that is
 * already valid, dismisses the popup and calls the listener passed to newInstance.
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
import net.calrizo.randomchat.android.databinding.PopupConnectShowDistanceBinding
import net.calrizo.randomchat.android.lib.extension.PermissionExt
import net.calrizo.randomchat.android.model.MyInfo
import net.calrizo.randomchat.android.model.ThemeInfo
import net.calrizo.randomchat.android.ui.home.HomeActivity

class ConnectShowDistDialogFragment : DialogFragment() {

    /**
     * This is set only by newInstance. When it is null, the success paths just dismiss the popup.
     */
    private var listener: OnStartListener? = null
    private var themeInfo: ThemeInfo? = null
    private lateinit var viewDataBinding: PopupConnectShowDistanceBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME with a translucent, title-less theme leaves all visible chrome to the
        // inflated layout.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // requestFeature must run before the dialog's content is set, which is why it happens
        // here, before the view is returned.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setCanceledOnTouchOutside(true)
        val view = View.inflate(activity, R.layout.popup_connect_show_distance, null)
        val binding: PopupConnectShowDistanceBinding = PopupConnectShowDistanceBinding.bind(view)
        binding.myInfo = MyInfo
        binding.mainView = this
        // The cast requires the host activity to be a HomeActivity. Any other host throws
        // ClassCastException.
        binding.viewModel = (requireActivity() as HomeActivity).obtainViewModel()
        viewDataBinding = binding
        // setTheme reads viewDataBinding, so it has to come after the assignment on the line
        // above.
        setTheme()
        setInit()
        return view
    }

    override fun onStart() {
        super.onStart()

        val dialog = dialog
        if (dialog != null) {
            val wlp = dialog.window!!.attributes
            wlp.horizontalMargin = 10f
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT
            // A transparent window background lets the layout's own rounded and colored
            // backgrounds show through.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * commitAllowingStateLoss lets the popup be added even after the host has saved its state. Any
     * exception is only printed, and the popup then simply does not appear.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Code 7 matches the request made in onStartBtnClicked. A grant re-enters that method,
        // which then moves on to the item check.
        if (requestCode == 7) {
            // An empty grantResults counts as denied, since all() alone is true on an empty array.
            val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            if (granted) {
                onStartBtnClicked()
            } else {
                this.activity?.also {
                    Toast.makeText(it, R.string.location_permissions_not_granted, Toast.LENGTH_SHORT).show()
                }
            }
        } else if (requestCode == 99) {
            val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            if (!granted) {
                this.activity?.also {
                    Toast.makeText(it,
                            R.string.common_device_permissions_error, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    fun onCloseBtnClicked() {
        dismiss()
    }

    fun onFreeShop1Clicked() {

    }

    fun onFreeShop2Clicked() {

    }

    fun onFreeShop3Clicked() {

    }

    fun onStartBtnClicked() {
        if (!PermissionExt.checkLocationPermission(activity)) {
            PermissionExt.requestLocationPermission(activity, 7)
            return
        }

        // Example: with point 50 and showDistItemPoint 30, the direct purchase confirmation is
        // shown. With point 20, ShopDialog opens instead.
        if (!MyInfo.isShowDistItemValid()) {
            val c = context!!
            val builder = AlertDialog.Builder(c)

            if (MyInfo.point >= MyInfo.showDistItemPoint) {
                builder.setTitle(R.string.connect_popup_confirm_buy_item_title)
                builder.setPositiveButton(R.string.common_confirm_yes) { dialog, whichButton ->
                    run {
                        // On success the callback runs onBuyItemSuccess, which closes this popup
                        // and notifies the listener.
                        viewDataBinding.viewModel?.buyItemOnHome(2) {
                            onBuyItemSuccess()
                        }
                    }
                }

                // Cancel closes this popup too, not only the alert.
                builder.setNegativeButton(R.string.common_cancel) { dialog, whichButton -> dismiss() }
                builder.show()
            } else {
                val shopDialog = ShopDialog.newInstance(2, object : ShopDialog.OnStartListener {
                    override fun onBuyPoint(type: Int) {
                        // The balance is checked again after the shop reports a purchase. If it is
                        // still too low, nothing more happens.
                        if (MyInfo.point < MyInfo.showDistItemPoint) {
                            return
                        }

                        // This reuses the builder created above, so the title and buttons set here
                        // replace any earlier ones, and a message is added.
                        builder.setTitle(R.string.connect_popup_confirm_buy_item2_title)
                        builder.setMessage(R.string.connect_popup_confirm_buy_item2_content)
                        builder.setPositiveButton(R.string.common_confirm_yes) { dialog, whichButton
                            ->
                            run {
                                viewDataBinding.viewModel?.buyItemOnHome(2) {
                                    onBuyItemSuccess()
                                }
                            }
                        }

                        builder.setNegativeButton(R.string.common_cancel) { dialog, whichButton -> dismiss() }
                        builder.show()
                    }

                    override fun onBuyItem(type: Int) {
                    }
                })
                shopDialog.show(fragmentManager!!, "")

            }
            return
        }

        // This is reached only when location permission is held and the item is already valid.
        dismiss()
        listener?.onStart()
    }

    /**
     * The result is cached on first success. requireContext throws IllegalStateException when the
     * fragment is detached. That exception is caught, the value stays null, and setTheme then
     * changes nothing.
     */
    private fun getThemeInfo(): ThemeInfo? {
        try {
            if (themeInfo == null) {
                themeInfo = ThemeInfo.getInstance(requireContext())
            }
        } catch (ex: IllegalStateException) {
            ex.printStackTrace()
        }
        return themeInfo
    }

    private fun setTheme() {
        val themeInfo: ThemeInfo? = getThemeInfo()
        themeInfo?.let {
            viewDataBinding.rlHeader.setBackgroundColor(it.themeColor)

            // This cast needs the layout to give rlTxtRound a GradientDrawable background, or it
            // throws ClassCastException.
            val roundbackground = viewDataBinding.rlTxtRound.background as GradientDrawable
            roundbackground.setColor(it.themeColor)

            viewDataBinding.llItemPanel.setBackgroundColor(it.themeColor)

            // A single drawable instance is shared as the background of all three shop buttons.
            val gradientDrawable = GradientDrawable()
            gradientDrawable.shape = GradientDrawable.RECTANGLE
            gradientDrawable.setStroke(3, it.themeColor)
            gradientDrawable.cornerRadius = 8f
            gradientDrawable.setColor(Color.WHITE)

            val btnnArray = arrayListOf(viewDataBinding.btnFreeShop1, viewDataBinding.btnFreeShop2, viewDataBinding.btnFreeShop3)
            for (button in btnnArray) {
                // The setBackground property setter needs API 16 (JELLY_BEAN). Older devices use
                // the deprecated setter.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    button.background = gradientDrawable
                } else {
                    button.setBackgroundDrawable(gradientDrawable)
                }
            }
            val states = viewDataBinding.btnStart.background
            val sd = states as StateListDrawable
            // This reaches into the selector's states and assumes its first two children are
            // GradientDrawables. A selector with fewer or different items throws here.
            val cs = sd.constantState as DrawableContainer.DrawableContainerState
            val items = cs.children
            val focuse = items[0] as GradientDrawable
            val pressed = items[1] as GradientDrawable
            focuse.setColor(it.themeColor)
            pressed.setColor(it.themeColor)

        }
    }


    private fun setInit() {

    }

    /**
     * This is the same ending as the valid-item path in onStartBtnClicked.
     */
    fun onBuyItemSuccess() {
        dismiss()
        listener?.onStart()
    }

    interface OnStartListener {
        fun onStart()
    }

    companion object {

        /**
         * The listener is attached directly to the new instance rather than through arguments.
         */
        fun newInstance(listener: OnStartListener): ConnectShowDistDialogFragment {
            val f = ConnectShowDistDialogFragment()
            f.listener = listener

            return f
        }
    }
}
