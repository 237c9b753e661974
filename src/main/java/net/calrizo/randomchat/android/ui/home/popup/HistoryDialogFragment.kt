/*
 * Full-screen, frameless dialog that lists the user's point history, paging through HomeActivity's
 * view model. The layout is bound to MyInfo, to the fragment itself and to the view model. After
 * onCreateView returns, a main-thread coroutine applies the theme colour and then wires the list,
 * scroll paging, pull-to-refresh and back button. getPointLog is called with true on open and on
 * refresh, and with false for the next page near the end of the list. The loading flag keeps the
 * next-page requests from overlapping.
 */
package net.calrizo.randomchat.android.ui.home.popup

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.databinding.PopupHistoryBinding
import net.calrizo.randomchat.android.model.MyInfo
import net.calrizo.randomchat.android.model.ThemeInfo
import net.calrizo.randomchat.android.ui.home.HomeActivity

/**
 * 내 포인트 사용내역 보여주는 Dialog Fragment
 */
class HistoryDialogFragment : DialogFragment() {
    private lateinit var mLayoutManager: LinearLayoutManager
    private lateinit var viewDataBinding: PopupHistoryBinding
    private var themeInfo: ThemeInfo? = null
    /**
     * True while a next-page request may be sent; it is cleared when one is sent and set again by
     * each getPointLog callback.
     */
    var loading = true
    var pastVisibleItems: Int = 0
    var visibleItemCount: Int = 0
    var totalItemCount: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Translucent theme without title bar and frame
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A window feature must be requested before content is set, and the dialog only receives
        // its content after onCreateView returns.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)

        val view = View.inflate(activity, R.layout.popup_history, null)
        viewDataBinding = PopupHistoryBinding.bind(view)
        viewDataBinding.myInfo = MyInfo
        viewDataBinding.mainView = this
        // Throws ClassCastException if the dialog is hosted by any activity other than
        // HomeActivity.
        viewDataBinding.viewModel = (requireActivity() as HomeActivity).obtainViewModel()

        viewDataBinding.listView.adapter = HistoryAdapter()

        // 배경색 테마색으로 바꿔줌
        GlobalScope.launch(Dispatchers.Main) {
            // setTheme runs before setInit, and both run only after the view has been returned, so
            // the binding is fully initialised.
            setTheme()
            setInit()
        }

        return view
    }

    override fun onStart() {
        super.onStart()

        val dialog = dialog
        if (dialog != null) {
            val params = dialog.window!!.attributes

            params.horizontalMargin = 10f
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT

            // A transparent window background lets the translucent theme show through around the
            // layout.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Any exception from super.show, such as one thrown once the manager's state is saved, is
        // printed and swallowed, so the dialog just does not appear.
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 테마 : themeInfo 를 가져온다.
     */
    private val currentThemeInfo: ThemeInfo?
        get() {
            try {
                if (themeInfo == null) {
                    // Looked up once and cached; when the fragment is detached, requireContext
                    // throws IllegalStateException, which is caught, and null is returned.
                    themeInfo = ThemeInfo.getInstance(requireContext())
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }

            return themeInfo
        }

    /**
     * 테마 색상 설정
     */
    private fun setTheme() {
        // With no theme available, the layout keeps its default colours.
        val themeInfo = currentThemeInfo ?: return

        viewDataBinding.rlHeader.setBackgroundColor(themeInfo.themeColor)
        viewDataBinding.rlHistoryDesc.setBackgroundColor(themeInfo.themeColor)
        (viewDataBinding.rlTxtRound.background as GradientDrawable)
            .setColor(themeInfo.themeColor)
    }

    private fun setInit() {
        viewDataBinding.listView.setHasFixedSize(true)

        mLayoutManager = LinearLayoutManager(activity)
        viewDataBinding.listView.layoutManager = mLayoutManager
        viewDataBinding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // check for scroll down
                if (dy > 0) {
                    visibleItemCount = mLayoutManager.childCount
                    totalItemCount = mLayoutManager.itemCount
                    pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition()

                    // Loads the next page when the last visible row is within 25 of the end: with
                    // 10 visible rows and 100 items, first-visible 64 gives 74 >= 75 false, and 65
                    // gives 75 >= 75 true.
                    if (loading && visibleItemCount + pastVisibleItems >= totalItemCount - 25) {
                        loading = false

                        // false asks for the following page rather than a reload, and the callback
                        // re-enables paging once it finishes.
                        viewDataBinding.viewModel?.getPointLog(false) {
                            loading = true
                        }
                    }
                }
            }
        })

        //swipe refresh
        viewDataBinding.swipeRefreshLayout.setColorSchemeColors(
            resources.getColor(R.color.green),
            resources.getColor(R.color.orange),
            resources.getColor(R.color.blue),
            resources.getColor(R.color.purple)
        )

        viewDataBinding.swipeRefreshLayout.setOnRefreshListener {
            // Refresh reloads from the start and also re-enables paging, even if a next-page
            // request was still pending.
            viewDataBinding.viewModel?.getPointLog(true) {
                loading = true
            }
        }

        viewDataBinding.btnBack.setOnClickListener {
            dismiss()
        }

        // The first load uses the same reload path as pull-to-refresh.
        viewDataBinding.viewModel?.getPointLog(true) {
            loading = true
        }
    }

    companion object {
        fun newInstance(): HistoryDialogFragment {
            return HistoryDialogFragment()
        }
    }
}
