/*
 * Lets the user pick a direct-charge amount, enter a name and phone number, and submit the
 * purchase through the host HomeActivity's view model. onCreateView binds MyInfo, this fragment
 * and the view model to the layout. It then colors the layout from ThemeInfo and builds one row
 * per eligible item in MyInfo.directChargeItems. Each row writes its item's position into the
 * shared selectedItemIndex, from which selectedItem is derived. onCharge validates the input, then
 * calls registerDirect, whose callback closes the dialog.
 */
package net.calrizo.randomchat.android.ui.home.popup

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.databinding.FragmentDirectChargeBinding
import net.calrizo.randomchat.android.databinding.ItemDirectChargeItemBinding
import net.calrizo.randomchat.android.model.DirectChargeItem
import net.calrizo.randomchat.android.model.MyInfo
import net.calrizo.randomchat.android.model.ThemeInfo
import net.calrizo.randomchat.android.ui.home.HomeActivity

class DirectChargeFragment : DialogFragment() {
    private lateinit var dataBinding: FragmentDirectChargeBinding

    private val mPointList = GOOGLE_POINT_LIST

    /**
     * -1 means nothing is chosen; any other value is a position in MyInfo.directChargeItems,
     * counting hidden items too.
     */
    val selectedItemIndex = MutableLiveData<Int>().apply { value = -1 }
    /**
     * The item is looked up again on every index change. For example, items [type 0, type 1, type
     * 1] during an event show two rows, and checking the second row sets index 2, so this yields
     * the third item.
     */
    val selectedItem: LiveData<DirectChargeItem?> = Transformations.map(selectedItemIndex) {
        if (selectedItemIndex.value!! > -1) {
            MyInfo.directChargeItems!![selectedItemIndex.value!!]
        } else {
            null
        }
    }

    private var themeInfo: ThemeInfo? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_direct_charge, container, false
        )
        dataBinding.myInfo = MyInfo
        dataBinding.mainView = this
        dataBinding.viewModel = (requireActivity() as HomeActivity).obtainViewModel()
        // This lets LiveData such as selectedItemIndex update the bound views; setTheme and initUI
        // come after inflation because both use dataBinding.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        setTheme()
        initUI()
        return dataBinding.root
    }

    override fun onStart() {
        super.onStart()

        val dialog = dialog
        if (dialog != null) {
            val params = dialog.window!!.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.CENTER
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * ThemeInfo is loaded once and cached. If requireContext throws because the fragment is
     * detached, the error is printed and the cached value, possibly null, is returned.
     */
    private val themeInfoTemp: ThemeInfo?
        get() {
            try {
                if (themeInfo == null) themeInfo =
                    ThemeInfo.getInstance(requireContext())
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
            return themeInfo
        }

    /**
     * When no theme is available this returns null and leaves the colors untouched.
     */
    fun setTheme(): Unit? {
        return themeInfoTemp?.let {
            dataBinding.llHeader.setBackgroundColor(it.themeColor)
            for (tv in arrayListOf(dataBinding.tvMoney, dataBinding.tvPoint)) {
                tv.setTextColor(it.themeColor)
            }
        }
    }

    private fun initUI() {
        var index = 0
        for (item in MyInfo.directChargeItems!!) {
            // The index counts every item, including the ones that are not shown
            val index_temp = index++
            if (MyInfo.directChargeSetting!!.isEventAvailableNow()) {
                if (item.type == 0) {
                    continue
                }
            } else if (item.type == 1) {
                continue
            }

            val binding = DataBindingUtil.inflate<ItemDirectChargeItemBinding>(
                layoutInflater,
                R.layout.item_direct_charge_item,
                dataBinding.llItems,
                false
            )
            binding.item = item
            binding.index = index_temp
            binding.selectedItemIndex = selectedItemIndex
            binding.lifecycleOwner = viewLifecycleOwner
            // Only a newly checked button writes the index, so unchecking the previous one does
            // not reset it to -1.
            binding.rbPoint.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    selectedItemIndex.value = index_temp
                }
            }

            binding.btBuy.setBackgroundColor(themeInfoTemp!!.themeColor)

            dataBinding.llItems.addView(binding.root)
        }

        if (MyInfo.directChargeSetting!!.isEventAvailableNow()) {
            dataBinding.tvTitle.setText(R.string.direct_charge_title_event)
        } else {
            dataBinding.tvTitle.setText(R.string.direct_charge_title)
        }
    }

    fun onGoBack() {
        dismiss()
    }

    fun onCharge() {
        if (context == null) return

        // The checks run in order: selection, then name, then phone. Each failing check shows a
        // toast and returns before registerDirect is reached.
        if (selectedItemIndex.value == -1) {
            activity?.let {
                Toast.makeText(
                    it,
                    R.string.direct_charge_select_money_option,
                    Toast.LENGTH_SHORT
                ).show()
            }
            return
        }

        if (dataBinding.etName.text.isNullOrEmpty()) {
            activity?.let {
                val message: CharSequence = it.getString(R.string.direct_charge_input_name)
                // The resolved text is matched against two fixed keys that map to other string
                // resources. Any other text is shown as is, and an empty text shows no toast.
                when (message) {
                    "server_error" -> Toast.makeText(it, R.string.common_server_error, Toast.LENGTH_SHORT)
                    "network_error" -> Toast.makeText(it, R.string.network_error, Toast.LENGTH_SHORT)
                    else -> Toast.makeText(it, message, Toast.LENGTH_SHORT)
                }.apply {
                    if (message.isNotEmpty()) show()
                }
            }
            return
        }

        if (dataBinding.etPhone.text.isNullOrEmpty()) {
            activity?.let {
                val message: CharSequence = it.getString(R.string.direct_charge_input_phone)
                when (message) {
                    "server_error" -> Toast.makeText(it, R.string.common_server_error, Toast.LENGTH_SHORT)
                    "network_error" -> Toast.makeText(it, R.string.network_error, Toast.LENGTH_SHORT)
                    else -> Toast.makeText(it, message, Toast.LENGTH_SHORT)
                }.apply {
                    if (message.isNotEmpty()) show()
                }
            }
            return
        }

        val money = selectedItem.value!!.price
        val point = selectedItem.value!!.point
        // Nothing is sent when the binding has no view model; the name and phone are passed as the
        // raw text of their fields.
        dataBinding.viewModel?.registerDirect(
            dataBinding.etName.text.toString(),
            dataBinding.etPhone.text.toString(),
            money,
            point
        ) {
            // dismissAllowingStateLoss lets the dismissal go through even if the host has already
            // saved its state by the time the callback runs; any exception is printed.
            try {
                dismissAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Each list is declared as List<Int>, so callers see a read-only view even though it is built
     * with mutableListOf; each holds four values.
     */
    companion object {
        val GOOGLE_POINT_LIST: List<Int> = mutableListOf(1000, 5000, 10500, 33000)
        val ONESTORE_POINT_LIST: List<Int> = mutableListOf(1100, 5500, 12000, 37000)
        val WEB_POINT_LIST: List<Int> = mutableListOf(1200, 6000, 12000, 50000)
        val MONEY_LIST: List<Int> = mutableListOf(1000, 5000, 10000, 30000)
    }
}
