/*
 * Feeds GifticonInfo items into a RecyclerView through DataBindingAdapter, with the same row
 * layout for every position. DiffCallback matches items across list updates. A tap on a row passes
 * that row's item to itemClickListener when one is set.
 */
package net.calrizo.randomchat.android.ui.gifticon

import androidx.recyclerview.widget.DiffUtil
import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.lib.DataBindingAdapter
import net.calrizo.randomchat.android.lib.DataBindingViewHolder
import net.calrizo.randomchat.android.model.GifticonInfo

class GifticonItemsAdapter(): DataBindingAdapter<GifticonInfo>(DiffCallback()) {
    var itemClickListener: ((GifticonInfo) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_gifticon_item
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder<GifticonInfo>, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.setOnClickListener {
            // The position is captured when the row is bound, so the tap reports the item that sat
            // at that position at bind time.
            itemClickListener?.invoke(getItem(position))
        }
    }

    class DiffCallback: DiffUtil.ItemCallback<GifticonInfo>() {
        override fun areItemsTheSame(
            oldItem: GifticonInfo,
            newItem: GifticonInfo
        ): Boolean {
            // A matching id marks the same row even when other fields changed; areContentsTheSame
            // then decides, via GifticonInfo's equals, whether the row must be rebound.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: GifticonInfo,
            newItem: GifticonInfo
        ): Boolean {
            return oldItem == newItem
        }
    }
}
