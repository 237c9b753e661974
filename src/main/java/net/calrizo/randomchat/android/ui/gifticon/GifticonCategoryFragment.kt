/*
 * Shows the gifticon categories as the first screen of the flow. Picking a category stores its
 * index on the view model obtained through the activity, then pushes the brand list. Index 2 only
 * shows a toast and does not navigate. Back closes the whole activity.
 */
package net.calrizo.randomchat.android.ui.gifticon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.databinding.FragmentGifticonCategoryBinding
import net.calrizo.randomchat.android.lib.extension.obtainViewModel

class GifticonCategoryFragment : Fragment() {
    private lateinit var vModel: GifticonViewModel
    private lateinit var dataBinding: FragmentGifticonCategoryBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val activity = activity as AppCompatActivity
        vModel = activity.obtainViewModel(GifticonViewModel::class.java)

        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_gifticon_category, container, false)

        initDataBinding()

        return dataBinding.root
    }

    /**
     * Finishes the activity directly instead of going through the back stack.
     */
    fun onBack() {
        (activity?:throw NullPointerException()).finish()
    }

    /**
     * Example: index 1 sets category to 1 and pushes GifticonBrandsFragment, while index 2 shows a
     * toast, leaves category as it was and pushes nothing.
     */
    fun onCategoryItem(p_nIndex: Int) {
        if (p_nIndex == 2) {
            Toast.makeText(activity!!, "서비스 준비중입니다.", Toast.LENGTH_SHORT).show()
        } else {
            vModel.category = p_nIndex
            activity.let {
                (it as GifticonActivity).pushFragment(GifticonBrandsFragment())
            }
        }
    }

    fun initDataBinding() {
        // Exposes this fragment to the layout's binding expressions.
        dataBinding.fragment = this
    }

}
