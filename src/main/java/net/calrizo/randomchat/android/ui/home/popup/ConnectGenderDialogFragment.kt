/*
 * Shows a full-screen translucent dialog where the user picks a partner gender (random, male or
 * female) and then reports that choice to a listener. newInstance stores the listener.
 * onCreateView binds the layout to MyInfo, to this fragment and to the host HomeActivity's view
 * model, applies the theme colours and preselects the button that matches MyInfo.genderItem. The
 * three selection handlers keep exactly one toggle checked and one highlight visible.
 * onStartBtnClicked turns the checked toggle into -1, 0 or 1, and a male or female choice without
 * a valid gender item first passes through a purchase confirmation or the shop dialog.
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
import net.calrizo.randomchat.android.databinding.PopupConnectGenderBinding
import net.calrizo.randomchat.android.model.MyInfo
import net.calrizo.randomchat.android.model.ThemeInfo
import net.calrizo.randomchat.android.ui.home.HomeActivity

class ConnectGenderDialogFragment : DialogFragment() {
    /**
     * Set only by newInstance and never put in the arguments bundle, so a fragment rebuilt by the
     * FragmentManager has it null and the ?. calls to onStart do nothing.
     */
    private var mListener: OnStartListener? = null
    /**
     * Assigned in onCreateView; every click handler and setInit read it, so they must not run
     * before the view exists.
     */
    private lateinit var viewDataBinding: PopupConnectGenderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The frameless translucent style, together with the MATCH_PARENT size and transparent
        // background set in onStart, makes the layout draw its own panel over the screen.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // requestFeature has to happen before the dialog's content is set, which is why it runs
        // here before the view is returned.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        val view = View.inflate(activity, R.layout.popup_connect_gender, null)

        // 다른화면 클릭시 종료
        dialog!!.setCanceledOnTouchOutside(true)

        // The cast requires the host activity to be HomeActivity; any other host throws
        // ClassCastException here.
        viewDataBinding = PopupConnectGenderBinding.bind(view).apply {
            this.myInfo = MyInfo
            this.mainView = this@ConnectGenderDialogFragment
            this.viewModel = (requireActivity() as HomeActivity).obtainViewModel()
        }

        // Both calls read viewDataBinding, so they have to follow the bind; setInit also sets the
        // Start button's label and enabled state.
        setTheme()
        setInit()

        return view
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // The window attributes are changed in place so that the dialog window spans the whole
            // screen.
            dialog!!.window!!.attributes.horizontalMargin = 10.0f;
            dialog!!.window!!.attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialog!!.window!!.attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            it.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // If super.show throws, for example because the manager's state is already saved, the
            // fragment is added through a transaction that tolerates state loss, so the dialog
            // still appears.
            super.show(manager, tag)
        } catch (e: Exception) {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 99 is the only one handled; results for any other code are ignored.
        when (requestCode) {
            99 -> {
                var permissionGranted = grantResults.isNotEmpty()
                // Any denied permission fails the whole request, and so does an empty result array.
                for (i in grantResults) {
                    if (i != PackageManager.PERMISSION_GRANTED) {
                        permissionGranted = false
                    }
                }
                // The toast is shown only while the fragment is attached to an activity.
                if (!permissionGranted) {
                    activity?.let {
                        val toast =
                            Toast.makeText(it, R.string.common_device_permissions_error,
                                Toast.LENGTH_SHORT)
                        toast.show()
                    }
                }
            }
            else -> {
            }
        }
    }

    fun onCloseBtnClicked() {
        dismiss()
    }

    /**
     * Random costs nothing, so the Start label never shows the deduction text here.
     */
    fun onRandomBtnClicked() {
        viewDataBinding.apply {
            btnRandom.let {
                it.isChecked = true
            }
            btnGenderFemale.let {
                it.isChecked = false
            }
            btnGenderMale.let {
                it.isChecked = false
            }

            imgRandomBack.visibility = View.VISIBLE
            imgFemaleBack.visibility = View.GONE
            imgMaleBack.visibility = View.GONE

            btnStart.text = getString(R.string.connect_gender_view_btn_start)
            btnStart.isEnabled = true
        }
    }

    fun onFemaleBtnClicked() {
        viewDataBinding.apply {
            btnRandom.let {
                it.isChecked = false
            }
            btnGenderFemale.let {
                it.isChecked = true
            }
            btnGenderMale.let {
                it.isChecked = false
            }

            imgRandomBack.visibility = View.GONE
            imgFemaleBack.visibility = View.VISIBLE
            imgMaleBack.visibility = View.GONE

            // Without a valid gender item, the label becomes the start text, a space, and the
            // deduction string formatted with 1000.
            btnStart.text = if (MyInfo.isGenderItemValid()) {
                getString(R.string.connect_gender_view_btn_start)
            } else {
                getString(R.string.connect_gender_view_btn_start) + " " + String.format(
                    getString(R.string.connect_item_btn_start_deduction), 1000);
            }
            btnStart.isEnabled = true
        }
    }

    fun onMaleBtnClicked() {
        viewDataBinding.apply {
            btnRandom.let {
                it.isChecked = false
            }
            btnGenderFemale.let {
                it.isChecked = false
            }
            btnGenderMale.let {
                it.isChecked = true
            }

            imgRandomBack.visibility = View.GONE
            imgFemaleBack.visibility = View.GONE
            imgMaleBack.visibility = View.VISIBLE

            btnStart.text = if (MyInfo.isGenderItemValid()) {
                getString(R.string.connect_gender_view_btn_start)
            } else {
                getString(R.string.connect_gender_view_btn_start) + " " + String.format(
                    getString(R.string.connect_item_btn_start_deduction), 1000);
            }
            btnStart.isEnabled = true
        }
    }

    /**
     * Mapping of the checked toggle: random gives -1, male gives 0, and anything else falls to the
     * else branch and gives 1 (female).
     */
    fun onStartBtnClicked() {
        val ctx = context ?: return
        var nGender = -1
        viewDataBinding.apply {
            if (btnRandom.isChecked) {
                nGender = -1
            } else if (btnGenderMale.isChecked) {
                nGender = 0
            } else {
                nGender = 1
            }
            // Only a male or female choice needs the gender item; random always goes straight to
            // dismiss and the listener.
            if (nGender > -1 && !MyInfo.isGenderItemValid()) {
                val builder = AlertDialog.Builder(ctx)
                // With enough points the user confirms the purchase; buyItemOnHome(0) runs
                // onBuyItemSuccess only through its callback. Cancel closes this whole dialog, not
                // just the alert.
                if (MyInfo.point >= MyInfo.genderItemPoint) {
                    builder.setTitle(R.string.connect_popup_confirm_buy_item_title)
                    builder.setPositiveButton(R.string.common_confirm_yes) { _, _ ->
                        viewDataBinding.viewModel?.buyItemOnHome(0) { onBuyItemSuccess(nGender) }
                    }
                    builder.setNegativeButton(R.string.common_cancel) { _, _ -> dismiss() }
                    builder.show()
                } else {
                    // With too few points the shop opens instead. Only onBuyPoint reacts, and it
                    // checks the balance again, reusing the same builder with a new title and
                    // message. If the balance is still short, nothing is shown.
                    val shopDialeg =
                        ShopDialog.newInstance(0,
                            object : ShopDialog.OnStartListener {
                                override fun onBuyItem(nItemType: Int) {}
                                override fun onBuyPoint(nItemType: Int) {
                                    if (MyInfo.point >= MyInfo.genderItemPoint) {
                                        builder.setTitle(R.string.connect_popup_confirm_buy_item2_title)
                                        builder.setMessage(R.string.connect_popup_confirm_buy_item2_content)
                                        builder.setPositiveButton(R.string.common_confirm_yes) { _, _ ->
                                            viewDataBinding.viewModel?.buyItemOnHome(0) {
                                                onBuyItemSuccess(nGender)
                                            }
                                        }
                                        builder.setNegativeButton(R.string.common_cancel) { _, _ -> dismiss() }
                                        builder.show()
                                    }
                                }
                            })
                    shopDialeg.show(this@ConnectGenderDialogFragment.getFragmentManager()!!, "")
                }
                // Returning here keeps this dialog open until the purchase path calls
                // onBuyItemSuccess or the user cancels.
                return
            }
            dismiss()
            mListener?.onStart(nGender)
        }
    }

    private var themeInfo: ThemeInfo? = null

    /**
     * Caches ThemeInfo on the first successful call. requireContext throws IllegalStateException
     * when the fragment is detached; that exception is caught, null is returned, and setTheme
     * skips all recolouring.
     */
    private fun getThemeInfo(): ThemeInfo? {
        try {
            if (themeInfo == null)
                themeInfo = ThemeInfo.getInstance(this@ConnectGenderDialogFragment.requireContext())
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

        return themeInfo
    }

    private fun setTheme() {
        getThemeInfo()?.let { themeInfo ->
            // Header Background.
            viewDataBinding.rlHeader.setBackgroundColor(themeInfo.themeColor)

            // Text area Background.
            val bg: GradientDrawable =
                viewDataBinding.rlTxtRound.background as GradientDrawable
            // This cast assumes the layout gives rlTxtRound a GradientDrawable background; any
            // other drawable type throws ClassCastException.
            bg.setColor(themeInfo.themeColor)

            // Item panel Background.
            viewDataBinding.llItemPanel.setBackgroundColor(themeInfo.themeColor)

            // Button selector
            viewDataBinding.imgRandomBack.setBackgroundColor(themeInfo.themeColor)
            viewDataBinding.imgMaleBack.setBackgroundColor(themeInfo.themeColor)
            viewDataBinding.imgFemaleBack.setBackgroundColor(themeInfo.themeColor)

            // Free Shopping Buttons.
            val d: GradientDrawable = GradientDrawable().also {
                it.shape = GradientDrawable.RECTANGLE
                it.setStroke(3, themeInfo.themeColor)
                it.cornerRadius = 8F
                it.setColor(Color.WHITE)
            }

            arrayOf(viewDataBinding.btnFreeShop1, viewDataBinding.btnFreeShop2,
                viewDataBinding.btnFreeShop3).forEach { button ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    button.setBackground(d)
                else
                    button.setBackgroundDrawable(d)
            }

            // Start button Background.
            val sd: StateListDrawable = viewDataBinding.btnStart.background as StateListDrawable
            // Recolours the first two children of the Start button's state list. The background
            // must be a StateListDrawable with at least two GradientDrawable children, or the
            // casts and indexing throw.
            val csd: DrawableContainer.DrawableContainerState =
                sd.constantState as DrawableContainer.DrawableContainerState
            val acsd = csd.children
            val d0 = acsd[0] as GradientDrawable
            val d1 = acsd[1] as GradientDrawable
            d0.setColor(themeInfo.themeColor)
            d1.setColor(themeInfo.themeColor)
        }
    }

    fun onFreeShop1Clicked() {

    }

    fun onFreeShop2Clicked() {

    }

    fun onFreeShop3Clicked() {

    }

    /**
     * Uses the same codes as onStartBtnClicked: 0 selects male, 1 selects female, and any other
     * value selects random.
     */
    private fun setInit() {
        if (MyInfo.genderItem == 0) {
            onMaleBtnClicked()
        } else if (MyInfo.genderItem == 1) {
            onFemaleBtnClicked()
        } else {
            onRandomBtnClicked()
        }
    }

    /**
     * Called from the purchase callbacks, so a bought item ends the same way as the direct path:
     * the dialog is dismissed, then the listener gets the gender.
     */
    internal fun onBuyItemSuccess(nGender: Int) {
        dismiss()
        mListener?.onStart(nGender)
    }

    interface OnStartListener {
        /**
         * nGender is -1 for random, 0 for male and 1 for female, as set in onStartBtnClicked.
         */
        fun onStart(nGender: Int)
    }

    companion object {
        /**
         * The only place mListener is set; a fragment built with the plain constructor reports its
         * choice to no one.
         */
        fun newInstance(listener: OnStartListener): ConnectGenderDialogFragment {
            return ConnectGenderDialogFragment().also {
                it.mListener = listener
            }
        }
    }
}
