/*
 * Shows point history entries as rows of date, reason label and signed amount, with the reason
 * label taken from Const.POINT_LOG by the entry's reason. The list is only ever replaced whole
 * through replaceData. That method diffs the current entries against the new list with DiffUtil,
 * copies the new entries into the adapter's own list, and then sends the item-level changes to the
 * RecyclerView.
 */
package net.calrizo.randomchat.android.ui.home.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import java.text.NumberFormat

import kotlin.math.abs

import net.calrizo.randomchat.android.Const
import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.lib.utils.CommonUtil
import net.calrizo.randomchat.android.model.HistoryInfo

class HistoryAdapter : RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {
    private var mContext: Context? = null
    private val mItems = ArrayList<HistoryInfo>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        // The context is taken from the first parent and reused for every later inflation.
        mContext = mContext ?: parent.context
        val inflater = LayoutInflater.from(mContext!!)
        val view = inflater.inflate(R.layout.item_history, parent, false)
        return HistoryViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: HistoryViewHolder, i: Int) {
        val info = mItems[i]
        viewHolder.tvDate.text = CommonUtil.getDateFromDateTime(info.date, ".")
        viewHolder.tvReason.text = Const.POINT_LOG[info.reason]
        // The sign is added separately, so only the magnitude is formatted
        val sign = if (info.value > 0) "+" else "-"
        // Only the magnitude goes through the default-locale NumberFormat, and the sign is
        // prefixed by hand, so a value of -1500 becomes "-" plus "1,500" in a locale that groups
        // with commas.
        viewHolder.tvValue.text = "$sign" + NumberFormat.getInstance().format(abs(info.value))
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * The new list's elements are copied into mItems, so later changes to the caller's list do not
     * reach the adapter.
     */
    fun replaceData(historyList: List<HistoryInfo>) {
        val oldHistory = mItems
        val diffCallback = object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return oldHistory.size
            }

            override fun getNewListSize(): Int {
                return historyList.size
            }

            // An entry's identity is its date plus reason, so two entries sharing both are treated
            // as the same row.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return historyList[newItemPosition].date == oldHistory[oldItemPosition].date &&
                        historyList[newItemPosition].reason == oldHistory[oldItemPosition].reason
            }

            // Contents also compare value, so a changed amount for the same date and reason is
            // dispatched as a change, not a remove plus insert.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return historyList[newItemPosition].date == oldHistory[oldItemPosition].date &&
                        historyList[newItemPosition].reason == oldHistory[oldItemPosition].reason &&
                        historyList[newItemPosition].value == oldHistory[oldItemPosition].value
            }
        }
        // The diff has to be calculated before clear(), because oldHistory is the same list object
        // as mItems and would otherwise already be empty.
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        mItems.clear()
        mItems.addAll(historyList)
        diffResult.dispatchUpdatesTo(this)
    }

    class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvDate: TextView = itemView.findViewById(R.id.tvDate)
        var tvReason: TextView = itemView.findViewById(R.id.tvReason)
        var tvValue: TextView = itemView.findViewById(R.id.tvValue)
    }
}
