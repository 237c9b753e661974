/*
 * Lists gifticons in a RecyclerView and loads them in pages from the activity-scoped
 * GifticonViewModel. onCreateView wires the adapter, layout manager and scroll listener, then
 * observes the model's toast, item-list and loading LiveData. onViewCreated loads the first page.
 * Scrolling down to the last item requests the next 100 items, starting at the current count,
 * unless a load is running. Tapping an item stores it in the shared model and pushes
 * GifticonItemFragment onto GifticonActivity.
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
import androidx.recyclerview.widget.RecyclerView
import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.databinding.FragmentGifticonItemsBinding
import net.calrizo.randomchat.android.lib.extension.obtainViewModel
import net.calrizo.randomchat.android.model.GifticonInfo

class GifticonItemsFragment : Fragment() {
    private lateinit var vModel: GifticonViewModel
    private lateinit var dataBinding: FragmentGifticonItemsBinding

    var adapter: GifticonItemsAdapter = GifticonItemsAdapter()
    lateinit var layoutManager: LinearLayoutManager

    /**
     * Mirrors the model's dataLoading so the scroll listener does not request another page while
     * one is still loading.
     */
    private var loading = false
    internal var pastVisiblesItems: Int = 0
    internal var visibleItemCount: Int = 0
    internal var totalItemCount: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        vModel = (activity as AppCompatActivity).obtainViewModel(GifticonViewModel::class.java)
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_gifticon_items, container, false)

        initDataBinding()
        initViewModel()

        return dataBinding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onRefresh()
    }

    private fun initDataBinding() {
        adapter.itemClickListener = {
            vModel.gifticon = it
            (activity!! as GifticonActivity).pushFragment(GifticonItemFragment())
        }

        layoutManager = LinearLayoutManager(context)

        dataBinding.fragment = this
        dataBinding.viewModel = vModel
        dataBinding.lifecycleOwner = viewLifecycleOwner

        dataBinding.rvGifticons.let {
            it.adapter = adapter
            it.layoutManager = layoutManager

            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only a downward scroll can reach the end of the list, so other scrolls skip
                    // the end check.
                    if (dy > 0) {//check for scroll down
                        visibleItemCount = layoutManager.childCount
                        totalItemCount = layoutManager.itemCount
                        pastVisiblesItems = layoutManager.findFirstVisibleItemPosition()

                        if (!loading) {
                            // Example: with 100 items loaded, 8 on screen and the first visible at
                            // position 92, 8 + 92 >= 100 requests loadGifticonItems(false, 100,
                            // 100). A total of 0 skips the request, so an empty list never pages.
                            if (totalItemCount != 0 && visibleItemCount + pastVisiblesItems >= totalItemCount) {
                                vModel.loadGifticonItems(false, totalItemCount, 100)
                            }
                        }
                    }
                }
            })
        }

        dataBinding.rvGifticons.addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }

    fun initViewModel()
    {
        vModel.run {
            toastMessage.observe(viewLifecycleOwner, Observer<String> { msg ->
                Toast.makeText(this@GifticonItemsFragment.context!!, msg, Toast.LENGTH_SHORT).show() })

            gifticonItems.observe(viewLifecycleOwner, Observer<ArrayList<GifticonInfo>> { gifticons ->
                adapter.submitList(gifticons)
                adapter.notifyDataSetChanged()
            })

            dataLoading.observe(viewLifecycleOwner, Observer<Boolean> { dataLoading ->
                this@GifticonItemsFragment.loading = dataLoading
            })
        }
    }

    fun onRefresh() {
        // Starts again at offset 0 with a page size of 100, the same size the scroll listener
        // requests.
        vModel.loadGifticonItems(true, 0, 100)
    }

    fun onBack() {
        activity!!.onBackPressed()
    }

}
