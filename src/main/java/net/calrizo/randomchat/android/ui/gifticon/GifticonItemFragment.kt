/*
 * Shows one gifticon taken from the activity-scoped GifticonViewModel and opens a purchase screen
 * for it. onCreateView gets the shared model, inflates the layout and binds this fragment and the
 * model to it, so the layout can reach onPurchase and onBack. onPurchase sends the model's current
 * gifticon as an extra and waits for a result. A RESULT_OK for that request code closes this
 * fragment through the activity's back handling.
 */
package net.calrizo.randomchat.android.ui.gifticon

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.databinding.FragmentGifticonItemBinding
import net.calrizo.randomchat.android.lib.extension.obtainViewModel

class GifticonItemFragment : Fragment() {
    private lateinit var vModel: GifticonViewModel
    private lateinit var dataBinding: FragmentGifticonItemBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The model is scoped to the activity, so it holds the gifticon that the list fragment
        // stored before pushing this fragment.
        vModel = (activity as AppCompatActivity).obtainViewModel(GifticonViewModel::class.java)
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_gifticon_item, container, false)
        initDataBinding()

        return dataBinding.getRoot()
    }

    override fun onActivityResult(p_nReqCode: Int, p_nResCode: Int, p_data: Intent?) {
        // Any other request code, or a cancelled purchase, leaves this screen open.
        if (p_nReqCode == REQ_PURCHASE_GIFTICON_ACTIVITY && p_nResCode == Activity.RESULT_OK) {
            onBack()
        }
        super.onActivityResult(p_nReqCode, p_nResCode, p_data)
    }

    fun onPurchase() {
        val intent = Intent(activity, PurchaseGifticonActivity::class.java)
        intent.putExtra("gifticon_info", vModel.gifticon)
        startActivityForResult(intent, REQ_PURCHASE_GIFTICON_ACTIVITY)
    }

    fun onBack() {
        activity?.onBackPressed()
    }

    fun initDataBinding()
    {
        dataBinding.fragment = this
        dataBinding.viewModel = vModel
        dataBinding.lifecycleOwner = viewLifecycleOwner
    }

    companion object {
        const val REQ_PURCHASE_GIFTICON_ACTIVITY = 1
    }
}
