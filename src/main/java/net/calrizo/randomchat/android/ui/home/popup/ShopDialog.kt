/*
 * A shop popup for the home screen that lets the user spend points on items, buy points, open
 * free-point offers and open direct charge. onCreateView inflates the layout and binds the shared
 * MyInfo, the dialog itself and the HomeActivity view model. It then observes that view model's
 * purchase events, tints the views with the theme color and routes each button to onClick. Item
 * purchases first check the local point balance and then ask the view model. The observed events
 * dismiss the dialog and notify the listener, depending on the type passed to newInstance.
 */
package net.calrizo.randomchat.android.ui.home.popup

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer

import com.blankj.utilcode.util.AppUtils
import com.daldedex.matenotice.ChargeNoticeFragment

import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.databinding.PopupShopBinding
import net.calrizo.randomchat.android.lib.extension.PermissionExt
import net.calrizo.randomchat.android.model.MyInfo
import net.calrizo.randomchat.android.model.ThemeInfo
import net.calrizo.randomchat.android.ui.gifticon.GifticonActivity
import net.calrizo.randomchat.android.ui.home.HomeActivity

/**
 * The listener and dialog type are plain fields set only by newInstance, not stored in arguments,
 * so a dialog recreated by the framework through the no-argument constructor has a null listener
 * and type 0.
 */
class ShopDialog : DialogFragment(), View.OnClickListener {
    private lateinit var viewDataBinding: PopupShopBinding
    private var themeInfo: ThemeInfo? = null
    private var mListener: OnStartListener? = null
    /**
     * -1 makes onItemBought dismiss and call onBuyItem; 0, 1, 2 and 4 pick which item price
     * onPointPurchase compares with the balance; any other value makes both handlers do nothing.
     */
    private var mDialogType: Int = 0

    companion object {
        @JvmStatic
        fun newInstance(type: Int, listener: OnStartListener? = null): ShopDialog {
            val dialog = ShopDialog()
            dialog.mListener = listener
            dialog.mDialogType = type
            return dialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // requestFeature must run before the window gets its content, which is why it is called
        // here before the view is returned.
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        //Dialog 생성시 xml 레이아웃을 바탕으로 한다.
        val rootView = inflater.inflate(R.layout.popup_shop, container, false)
        val bind = PopupShopBinding.bind(rootView)
        // The layout's binding expressions read MyInfo and this dialog through these variables;
        // viewModel is set a few lines below.
        viewDataBinding = bind.apply {
            myInfo = MyInfo
            mainView = this@ShopDialog
        }

        (requireActivity() as HomeActivity).obtainViewModel().apply {
            onItemBoughtInShop.observe(this@ShopDialog, Observer {
                // Null item events are ignored.
                it?.let { onItemBought(it) }
            }
            )

            onPointPurchaseEvent.observe(this@ShopDialog, Observer {
                onPointPurchase()
            })

            viewDataBinding.viewModel = this
        }

        // setTheme reads viewDataBinding, so it must run after the binding is assigned above.
        setTheme()
        setInit()
        return rootView
    }

    override fun onStart() {
        super.onStart()
        // A DialogFragment shown without a dialog has none to size, so the method stops here.
        val dialog = dialog ?: return
        //Dialog 사이즈 조절 하기
        val params: WindowManager.LayoutParams =
            dialog.window!!.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT

        params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL

        dialog.window!!.apply {
            // A transparent window background lets only the layout's own backgrounds show around
            // the content.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

    }

    /**
     * Loads the theme once and caches it; requireContext throws IllegalStateException when
     * detached, in which case the cached value, possibly null, is returned.
     */
    private fun getThemeInfo(): ThemeInfo? {
        try {
            if (themeInfo == null) themeInfo = ThemeInfo.getInstance(requireContext())
        } catch (ex: IllegalStateException) {
            ex.printStackTrace()
        }
        return themeInfo
    }

    /**
     * Returns null and tints nothing when no theme could be loaded.
     */
    fun setTheme(): Unit? = getThemeInfo()?.let {

        viewDataBinding.run {
            rlHeader.setBackgroundColor(it.themeColor)

            arrayOf(
                btnBuyPoint1,
                btnBuyPoint2,
                btnBuyPoint3,
                btnBuyPoint4,
                btnBuyFreePoint,

                btnBuyGenderItem,
                btnBuyIntervalItem,
                btnBuyShowDistItem,
                btnFreeShop2,
                btnFreeShop3
            ).forEach { button ->
                button.setBackgroundColor(it.themeColor)
            }

            arrayOf(
                txtShopBuyPoint3,
                txtShopBuyPoint4,
                txtGenderItemTime,
                txtGenderItemTimeS,
                txtIntervalItemTime,
                txtIntervalItemTimeS,
                txtShowDistItemTime,
                txtShowDistItemTimeS
            ).forEach { textView ->
                textView.setTextColor(it.themeColor)
            }

            // Both casts require these backgrounds to be GradientDrawable shapes in the layout;
            // any other drawable throws ClassCastException.
            var gradientDrawable = rlTxtRound.background as GradientDrawable
            gradientDrawable.setColor(it.themeColor)

            //바로충전 버튼
            gradientDrawable = btnDirectCharge.background as GradientDrawable
            gradientDrawable.setColor(it.themeColor)

            llShopDesc.setBackgroundColor(it.themeColor)
        }
    }

    /**
     * Registers this dialog as click listener of the shop buttons.
     */
    private fun setInit() {
        arrayOf(
            R.id.btn_shop_close,
            R.id.btn_buy_gender_item,
            R.id.btn_buy_show_dist_item,
            R.id.btn_buy_interval_item,
            R.id.btn_buy_free_point,
            R.id.btn_buy_point1,
            R.id.btn_buy_point2,
            R.id.btn_buy_point3,
            R.id.btn_buy_point4,
            R.id.btn_free_shop_2,
            R.id.btn_free_shop_3,
            R.id.btn_direct_charge,
            R.id.llDirectCharge
        ).forEach {
            // Every id must exist in the inflated layout, or setOnClickListener is called on a
            // null view and throws.
            viewDataBinding.root.findViewById<View>(it).setOnClickListener(this)
        }
    }

    private fun onItemBought(type: Int) {
        // Only dialogs opened with type -1 react to item purchases; others ignore the event.
        if (mDialogType == -1) {
            dismiss()
            mListener?.onBuyItem(type)
        }
    }

    private fun onPointPurchase() {
        // For example, with type 1, 500 points and an interval item price of 300, the dialog
        // closes and onBuyPoint(1) runs; with 200 points it stays open. Types 3 and -1 match no
        // branch.
        when (mDialogType) {
            0 -> {
                if (MyInfo.point >= MyInfo.genderItemPoint) {
                    dismiss()
                    mListener?.onBuyPoint(mDialogType)
                }
            }
            1 -> {
                if (MyInfo.point >= MyInfo.intervalItemPoint) {
                    dismiss()
                    mListener?.onBuyPoint(mDialogType)
                }
            }
            2 -> {
                if (MyInfo.point >= MyInfo.showDistItemPoint) {
                    dismiss()
                    mListener?.onBuyPoint(mDialogType)
                }
            }
            4 -> {
                if (MyInfo.point >= MyInfo.soundItemPoint) {
                    dismiss()
                    mListener?.onBuyPoint(mDialogType)
                }
            }
        }
    }

    fun onGift() {
        // Starts GifticonActivity from the host activity's context.
        startActivity(Intent(activity, GifticonActivity::class.java))
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_shop_close -> dismiss()
            // Both direct charge views open the same fragment, shown with an empty tag.
            R.id.btn_direct_charge -> {
                DirectChargeFragment().show(childFragmentManager, "")
            }

            R.id.llDirectCharge -> {
                DirectChargeFragment().show(childFragmentManager, "")
            }

            R.id.btn_buy_gender_item -> {
                viewDataBinding.apply {
                    // The three item buttons are disabled to stop repeated purchases; buyItem
                    // turns them back on only when the balance is too low.
                    btnBuyGenderItem.isEnabled = false
                    btnBuyShowDistItem.isEnabled = false
                    btnBuyIntervalItem.isEnabled = false
                }

                buyItem(0)
            }

            R.id.btn_buy_interval_item -> {
                // Request code 4 is matched in onRequestPermissionsResult to resume the interval
                // item purchase (type 1); code 5 below resumes the show-distance item (type 2).
                if (!PermissionExt.checkLocationPermission(context)) {
                    PermissionExt.requestLocationPermission(
                        activity as Activity,
                        4
                    )
                    return
                }

                viewDataBinding.apply {
                    btnBuyGenderItem.isEnabled = false
                    btnBuyShowDistItem.isEnabled = false
                    btnBuyIntervalItem.isEnabled = false
                }
                buyItem(1)

            }

            R.id.btn_buy_point1 -> {
                // Point buttons 1 to 4 pass tags 0 to 3 to buyPoint.
                buyPoint(0)
            }

            R.id.btn_buy_point2 -> {
                buyPoint(1)
            }

            R.id.btn_buy_point3 -> {
                buyPoint(2)
            }

            R.id.btn_buy_point4 -> {
                buyPoint(3)
            }

            R.id.btn_buy_show_dist_item -> {
                if (!PermissionExt.checkLocationPermission(context)) {
                    PermissionExt.requestLocationPermission(
                        activity as Activity,
                        5
                    )
                    return
                }

                viewDataBinding.apply {
                    btnBuyGenderItem.isEnabled = false
                    btnBuyShowDistItem.isEnabled = false
                    btnBuyIntervalItem.isEnabled = false
                }
                buyItem(2)

            }

            R.id.btn_buy_free_point -> {
                (activity as HomeActivity?)?.showFreeShop(0)
            }

            R.id.btn_free_shop_2 -> {
                (activity as HomeActivity?)?.showFreeShop(1)
            }

            R.id.btn_free_shop_3 -> {
                (activity as HomeActivity?)?.showFreeShop(2)
            }
        }
    }

    private fun buyPoint(tag:Int){
        // Shows ChargeNoticeFragment with the arguments 3 and 0 and the app package name; whatever
        // message its handler receives triggers HomeActivity.buyItem with this button's tag.
        ChargeNoticeFragment.load(activity as AppCompatActivity,
            3,
            0,
            AppUtils.getAppPackageName(), Handler(object: Handler.Callback{
                override fun handleMessage(msg: Message): Boolean {
                    (activity as HomeActivity?)?.buyItem(tag)
                    return true
                }
            }))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val isGranted: Boolean

        // Codes 5 and 4 match the location requests made for the show-distance and interval
        // buttons in onClick. A request that returns no results leaves grantResults empty, which
        // counts as not granted, since all() alone is true on an empty array.
        if (requestCode == 5) {
            isGranted = grantResults.isNotEmpty() && grantResults.all {
                it == PackageManager.PERMISSION_GRANTED
            }

            if (isGranted) {
                // The purchase resumes here without disabling the item buttons, unlike the click
                // path.
                buyItem(2)
            } else {
                activity?.let {
                    Toast.makeText(it, R.string.location_permissions_not_granted, Toast.LENGTH_SHORT).show()
                }
            }
        } else if (requestCode == 4) {
            isGranted = grantResults.isNotEmpty() && grantResults.all {
                it == PackageManager.PERMISSION_GRANTED
            }

            if (isGranted) {
                buyItem(1)
            } else {
                activity?.let {
                    Toast.makeText(
                        it,
                        R.string.location_permissions_not_granted,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } else if (requestCode == 99) {
            // Code 99 starts no purchase; a denial only shows a device-permission error toast.
            isGranted = grantResults.isNotEmpty() && grantResults.all {
                it == PackageManager.PERMISSION_GRANTED
            }

            if (!isGranted) {
                activity?.let {
                    Toast.makeText(
                        it,
                        R.string.common_device_permissions_error,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    private fun buyItem(itemType: Int) {
        // Maps the item type to its current price; an unknown type is checked against 1000 points.
        val price = when (itemType) {
            0 -> MyInfo.genderItemPoint
            1 -> MyInfo.intervalItemPoint
            2 -> MyInfo.showDistItemPoint
            4 -> MyInfo.soundItemPoint
            else -> 1000
        }

        // For example, with 800 points and a show-distance price of 1000, the buttons are
        // re-enabled and the notice appears; with 1000 points the purchase goes to the view model.
        if (MyInfo.point < price) {
            viewDataBinding.apply {
                btnBuyGenderItem.isEnabled = true
                btnBuyShowDistItem.isEnabled = true
                btnBuyIntervalItem.isEnabled = true
            }

            // The notice cannot be cancelled by back or outside touch; its confirm button has no
            // handler and only closes it.
            val shopNotice = AlertDialog.Builder(requireContext())

            shopNotice.setTitle(getString(R.string.shop_popup_not_enough_title))
            shopNotice.setMessage(getString(R.string.shop_popup_not_enough_desc))
            shopNotice.setPositiveButton(
                getString(R.string.common_confirm), null
            )
            shopNotice.setCancelable(false)
            shopNotice.show()
        } else {
            // viewModel is null if onCreateView has not set it, and then the purchase is silently
            // skipped.
            viewDataBinding.viewModel?.buyItemOnShop(itemType)
        }
    }

    /**
     * onBuyItem receives the bought item type from onItemBought; onBuyPoint receives the dialog
     * type from onPointPurchase.
     */
    interface OnStartListener {
        fun onBuyItem(type: Int)
        fun onBuyPoint(type: Int)
    }
}
