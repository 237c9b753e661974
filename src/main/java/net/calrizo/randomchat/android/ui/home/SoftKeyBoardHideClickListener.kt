/*
 * After a click, scrolls the chat list to its last item every 100 ms for up to 15 passes, about
 * 1.5 seconds, on the main thread. It stops early when the list has no adapter or no items.
 */
package net.calrizo.randomchat.android.ui.home

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SoftKeyBoardHideClickListener(private val activity: HomeActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Keep scrolling to the last chat item for a while so the list follows the layout change
        GlobalScope.launch(Dispatchers.Main) {
            for (i in 1..15) {
                delay(100)
                val lst = activity.dataBinding.lstChat
                if (lst.adapter == null)
                    break

                val adapter = lst.adapter!!
                if (adapter.itemCount <= 0)
                    break

                // A failed scroll is printed and skipped, and the loop goes on to the next pass.
                try {
                    with(activity.dataBinding.lstChat) { scrollToPosition(this.adapter!!.itemCount - 1) }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
