/*
 * Shows a full-screen translucent dialog where the user picks a matching distance (random, 50 or
 * 25) and then starts a chat search. On creation it binds the layout to MyInfo, to itself and to
 * the HomeActivity view model, tints the views with the theme color, and preselects the option
 * stored in MyInfo.intervalItem. The option handlers keep mDistance, the three toggles and their
 * highlight images in step. The start handler asks for location permission for any non-random
 * choice, and if the interval item is not valid it goes through an item purchase or the shop. Only
 * then does it dismiss and pass mDistance to the listener.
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
import net.calrizo.randomchat.android.databinding.PopupConnectDistanceBinding
import net.calrizo.randomchat.android.lib.extension.PermissionExt
import net.calrizo.randomchat.android.model.MyInfo
import net.calrizo.randomchat.android.model.ThemeInfo
import net.calrizo.randomchat.android.ui.home.HomeActivity

class ConnectDistanceDialogFragment : DialogFragment() {

    /**
     * Set only by newInstance; a fragment built any other way leaves it null, and the chosen
     * distance is then reported to no one.
     */
    private var mListener: OnStartListener? = null

    /**
     * Filled lazily by getThemeInfo and reused after that.
     */
    private var themeInfo: ThemeInfo? = null
    lateinit var viewDataBinding: PopupConnectDistanceBinding
    /**
     * -1 means random and skips both the permission check and the item check; 50 and 25 are the
     * distance options, and any positive value needs a valid interval item.
     */
    private var mDistance = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no frame and a translucent theme, the layout draws its own backdrop instead of the
        // standard dialog frame.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setCanceledOnTouchOutside(true)

        val v = View.inflate(activity, R.layout.popup_connect_distance, null)
        viewDataBinding = PopupConnectDistanceBinding.bind(v).apply {
            myInfo = MyInfo
            mainView = this@ConnectDistanceDialogFragment
            // The cast assumes the host is HomeActivity; any other host activity throws
            // ClassCastException here.
            viewModel = (requireActivity() as HomeActivity).obtainViewModel()
        }

        setTheme()
        // Runs after the binding is assigned because every option handler writes to
        // viewDataBinding.
        setInit()

        return v
    }

    override fun onStart() {
        super.onStart()

        // safety check
        val dialog = getDialog() ?: return

        // Done in onStart because the dialog window exists by then; MATCH_PARENT on both sides and
        // a transparent background let the layout cover the screen.
        val params = dialog.window!!.attributes
        params.horizontalMargin = 10f
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Code 6 is the location request sent by onStartBtnClicked; code 99 only shows an error toast
     * when it is denied.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Location permission
        if (requestCode == 6) {
            // An empty result array, as with a cancelled request, counts as denied.
            var hasGrantedAllPermissions = grantResults.isNotEmpty()
            for (grantResult in grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    hasGrantedAllPermissions = false
                }
            }
            if (hasGrantedAllPermissions) {
                // Retries the start flow so the user need not tap again; with permission now
                // granted, it goes on to the item check.
                onStartBtnClicked()
            } else {
                activity?.run {
                    Toast.makeText(this, R.string.location_permissions_not_granted, Toast.LENGTH_SHORT).show()
                }
            }
        } else if (requestCode == 99) {
            var hasGrantedAllPermissions = grantResults.isNotEmpty()
            for (grantResult in grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    hasGrantedAllPermissions = false
                }
            }
            if (!hasGrantedAllPermissions) {
                activity?.run {
                    Toast.makeText(this, R.string.common_device_permissions_error, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * If the normal show throws, for example after the state is saved, the fragment is added in a
     * transaction that allows state loss.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (throwable: Exception) {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        }
    }

    /**
     * Each option handler sets all three toggles and highlight images, so exactly one option
     * appears selected.
     */
    fun onRandomBtnClicked() {
        mDistance = -1
        viewDataBinding.btnRandom.isChecked = true
        viewDataBinding.btnBelow25.isChecked = false
        viewDataBinding.btnBelow50.isChecked = false
        viewDataBinding.imgRandomBack.visibility = View.VISIBLE
        viewDataBinding.imgBelow50Back.visibility = View.GONE
        viewDataBinding.imgBelow25Back.visibility = View.GONE
        viewDataBinding.btnStart.setText(R.string.connect_distance_view_btn_start)
        viewDataBinding.btnStart.isEnabled = true
    }

    fun onBelow50BtnClicked() {
        mDistance = 50
        viewDataBinding.btnRandom.isChecked = false
        viewDataBinding.btnBelow25.isChecked = false
        viewDataBinding.btnBelow50.isChecked = true
        viewDataBinding.imgRandomBack.visibility = View.GONE
        viewDataBinding.imgBelow50Back.visibility = View.VISIBLE
        viewDataBinding.imgBelow25Back.visibility = View.GONE
        // While the interval item is not valid, the label adds the deduction text formatted with
        // 3000.
        viewDataBinding.btnStart.text = if (MyInfo.isIntervalItemValid()) getString(R.string.connect_distance_view_btn_start) else getString(R.string.connect_distance_view_btn_start) + " " + String.format(getString(R.string.connect_item_btn_start_deduction), 3000)
        viewDataBinding.btnStart.isEnabled = true
    }

    fun onBelow25BtnClicked() {
        mDistance = 25
        viewDataBinding.btnRandom.isChecked = false
        viewDataBinding.btnBelow25.isChecked = true
        viewDataBinding.btnBelow50.isChecked = false
        viewDataBinding.imgRandomBack.visibility = View.GONE
        viewDataBinding.imgBelow50Back.visibility = View.GONE
        viewDataBinding.imgBelow25Back.visibility = View.VISIBLE
        viewDataBinding.btnStart.text = if (MyInfo.isIntervalItemValid()) getString(R.string.connect_distance_view_btn_start) else getString(R.string.connect_distance_view_btn_start) + " " + String.format(getString(R.string.connect_item_btn_start_deduction), 3000)
        viewDataBinding.btnStart.isEnabled = true
    }

    /**
     * Example: with mDistance 25, permission granted, an invalid item and points at least
     * intervalItemPoint, a confirm alert opens; "yes" buys item 1, whose success callback
     * dismisses and reports 25. With mDistance -1 it dismisses and reports -1 at once.
     */
    fun onStartBtnClicked() {
        if (mDistance != -1 && !PermissionExt.checkLocationPermission(activity)) {
            PermissionExt.requestLocationPermission(activity!!, 6)
            return
        }
        if (mDistance > 0 && !MyInfo.isIntervalItemValid()) {
            // The builder is also captured by the shop callback below, which sets a different
            // title and message on it.
            val builder = AlertDialog.Builder(context!!)
            if (MyInfo.point >= MyInfo.intervalItemPoint) {
                builder.setTitle(R.string.connect_popup_confirm_buy_item_title)
                builder.setPositiveButton(R.string.common_confirm_yes) { dialog, id ->
                    viewDataBinding.viewModel?.buyItemOnHome(1) { onBuyItemSuccess() }
                }
                // Cancel closes this whole distance dialog, not just the alert.
                builder.setNegativeButton(R.string.common_cancel) { dialog, id -> dismiss() }
                builder.show()
            } else {
                // When points are short, the shop opens; after points are bought, the confirm
                // alert appears only if the balance now covers intervalItemPoint, and otherwise
                // nothing follows.
                ShopDialog.newInstance(1, object : ShopDialog.OnStartListener {
                    override fun onBuyPoint(p_dwIndex: Int) {
                        if (MyInfo.point >= MyInfo.intervalItemPoint) {
                            builder.setTitle(R.string.connect_popup_confirm_buy_item2_title)
                            builder.setMessage(R.string.connect_popup_confirm_buy_item2_content)
                            builder.setPositiveButton(R.string.common_confirm_yes) { dialog, id ->
                                viewDataBinding.viewModel?.buyItemOnHome(1) { onBuyItemSuccess() }
                            }
                            builder.setNegativeButton(R.string.common_cancel) { dialog, id -> dismiss() }
                            builder.show()
                        }
                    }

                    override fun onBuyItem(p_dwIndex: Int) {}
                }).show(fragmentManager!!, "")
            }
        } else {
            dismiss()
            if (mListener != null) {
                mListener!!.onStart(mDistance)
            }
        }
    }

    /**
     * Passed as the success callback of buyItemOnHome, so the distance is reported only after the
     * purchase completes.
     */
    fun onBuyItemSuccess() {
        dismiss()
        if (mListener != null) {
            mListener!!.onStart(mDistance)
        }
    }

    fun onCloseBtnClicked() {
        dismiss()
    }

    interface OnStartListener {
        fun onStart(p_nDistance: Int)
    }


    fun onFreeShop1Clicked() {

    }

    fun onFreeShop2Clicked() {

    }

    fun onFreeShop3Clicked() {

    }

    /**
     * requireContext throws IllegalStateException when the fragment is detached; the exception is
     * caught, and the cached value or null is returned.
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
        // Without theme info the layout keeps its default colors.
        val themeInfo = getThemeInfo() ?: return

        viewDataBinding.run {
            rlHeader.setBackgroundColor(themeInfo.themeColor)
            (rlTxtRound.background as GradientDrawable).setColor(themeInfo.themeColor)
            llItemPanel.setBackgroundColor(themeInfo.themeColor)

            imgRandomBack.setBackgroundColor(themeInfo.themeColor)
            imgBelow25Back.setBackgroundColor(themeInfo.themeColor)
            imgBelow50Back.setBackgroundColor(themeInfo.themeColor)

            // One white rounded shape with a 3-pixel stroke in the theme color is set on all three
            // shop buttons.
            val shape = GradientDrawable()
            shape.shape = GradientDrawable.RECTANGLE
            shape.setStroke(3, themeInfo.themeColor)
            shape.cornerRadius = 8f
            shape.setColor(Color.WHITE)

            // setBackground exists only from API 16; older devices use setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= 16) {
                btnFreeShop1.background = shape
                btnFreeShop2.background = shape
                btnFreeShop3.background = shape
            } else {
                btnFreeShop1.setBackgroundDrawable(shape)
                btnFreeShop2.setBackgroundDrawable(shape)
                btnFreeShop3.setBackgroundDrawable(shape)
            }

            // btnStart
            val selector = btnStart.background as StateListDrawable
            // This assumes the start button's selector holds at least two GradientDrawable
            // children, with index 0 as the normal state and index 1 as the pressed state.
            val dsc = selector.constantState as DrawableContainer.DrawableContainerState
            val children = dsc.children
            val normalShape = children[0] as GradientDrawable
            val pressedShape = children[1] as GradientDrawable
            normalShape.setColor(themeInfo.themeColor)
            pressedShape.setColor(themeInfo.themeColor)
        }
    }

    private fun setInit() {
        // A stored value of 50 or 25 preselects that option; any other value falls through to
        // random, which resets mDistance to -1.
        mDistance = MyInfo.intervalItem
        when (mDistance) {
            50 -> onBelow50BtnClicked()
            25 -> onBelow25BtnClicked()
            else -> onRandomBtnClicked()
        }
    }

    companion object {
        /**
         * The listener is assigned directly on the new instance rather than passed through
         * arguments.
         */
        fun newInstance(listener: OnStartListener): ConnectDistanceDialogFragment {
            val f = ConnectDistanceDialogFragment()
            f.mListener = listener
            return f
        }
    }
}
