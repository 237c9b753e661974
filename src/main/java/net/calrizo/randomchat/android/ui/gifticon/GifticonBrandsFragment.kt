/*
 * Shows the brand list for the chosen category and lets the user pick one. It calls
 * obtainViewModel on the host activity, as the other gifticon screens do, and observes the view
 * model's LiveData to fill the adapter, show toasts and mirror the loading flag. A load is
 * requested each time the view is created. Tapping a brand stores its id and name on the view
 * model, then asks GifticonActivity to push the items fragment.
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
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.databinding.FragmentGifticonBrandsBinding
import net.calrizo.randomchat.android.lib.extension.obtainViewModel

class GifticonBrandsFragment : Fragment() {
    private lateinit var dataBinding: FragmentGifticonBrandsBinding
    /**
     * Created with the fragment rather than the view, so the same adapter is attached again when
     * the view is rebuilt on return from the back stack.
     */
    var adapter: GifticonBrandsAdapter = GifticonBrandsAdapter()
    private lateinit var vModel: GifticonViewModel
    lateinit var layoutManager: LinearLayoutManager

    internal var visibleItemCount: Int = 0
    internal var totalItemCount: Int = 0
    internal var pastVisiblesItems: Int = 0
    private var loading: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Throws ClassCastException if the host is not an AppCompatActivity, and the item click
        // later also needs it to be a GifticonActivity.
        val activity = activity as AppCompatActivity
        vModel = activity.obtainViewModel(GifticonViewModel::class.java)

        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_gifticon_brands, container, false)

        initDataBinding()
        initViewModel()

        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // replace() destroys this view when the next screen is pushed, so coming back runs this
        // again and reloads the list.
        onRefresh()
    }

    private fun initDataBinding() {
        // brandId and brandName are set before the push, so they already hold the tapped brand
        // when GifticonItemsFragment is created.
        adapter.itemClickListener = { brandInfo ->
            vModel.brandId = brandInfo.brand_id
            vModel.brandName = brandInfo.brand_name
            (activity?:throw NullPointerException()).let {
                (it as GifticonActivity).pushFragment(GifticonItemsFragment())
            }
        }
        layoutManager = LinearLayoutManager(context)

        dataBinding.fragment = this
        dataBinding.viewModel = vModel
        // The view lifecycle stops binding updates while the fragment sits on the back stack
        // without a view.
        dataBinding.lifecycleOwner = viewLifecycleOwner

        dataBinding.rvBrands.let {
            it.adapter = adapter
            it.layoutManager = layoutManager
        }

        dataBinding.rvBrands.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
    }

    fun initViewModel() {
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // rebuilt view does not add duplicate toasts or list updates.
        vModel.toastMessage.observe(viewLifecycleOwner, Observer { message ->
            Toast.makeText(context?:throw NullPointerException(), message, Toast.LENGTH_SHORT).show()
        })

        vModel.gifticonBrands.observe(viewLifecycleOwner, Observer { brands ->
            adapter.submitList(brands)
            // Rebinds every row even when the diff finds nothing changed.
            adapter.notifyDataSetChanged()
        })

        vModel.dataLoading.observe(viewLifecycleOwner, Observer { loading ->
            this@GifticonBrandsFragment.loading = loading
        })
    }

    fun onRefresh() {
        vModel.loadGifticonBrands(true)
    }

    /**
     * Uses the activity's back handling, so this pops back to the category screen rather than
     * closing the activity.
     */
    fun onBack() {
        (activity?:throw NullPointerException()).onBackPressed()
    }
}
