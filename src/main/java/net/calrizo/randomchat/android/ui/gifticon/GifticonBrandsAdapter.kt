/*
 * Feeds gifticon brands to a RecyclerView through DataBindingAdapter, with a DiffCallback deciding
 * how list updates map onto rows. Every row uses the brand item layout, and taps are forwarded to
 * the optional itemClickListener along with the brand under the tapped row.
 */
package net.calrizo.randomchat.android.ui.gifticon

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.lib.DataBindingAdapter
import net.calrizo.randomchat.android.lib.DataBindingViewHolder
import net.calrizo.randomchat.android.model.GifticonBrandInfo

class GifticonBrandsAdapter : DataBindingAdapter<GifticonBrandInfo> (DiffCallback()) {
    //callback
    var itemClickListener : ((gifticonBrandInfo: GifticonBrandInfo) -> Unit)? = null

    class DiffCallback : DiffUtil.ItemCallback<GifticonBrandInfo>() {
        /**
         * Rows count as the same item when brand_id matches, so a brand whose other fields changed
         * is updated in place rather than removed and re-added.
         */
        override fun areItemsTheSame(oldItem: GifticonBrandInfo, newItem: GifticonBrandInfo): Boolean {
            return oldItem.brand_id == newItem.brand_id
        }

        override fun areContentsTheSame(oldItem: GifticonBrandInfo, newItem: GifticonBrandInfo): Boolean {
            return  oldItem == newItem
        }
    }

    /**
     * One view type for every position, using the layout resource id as the type value.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_gifticon_brand
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder<GifticonBrandInfo>, position: Int) {
        super.onBindViewHolder(holder, position)
        // This replaces any listener left on a recycled view. The item is looked up by the
        // holder's current adapter position at click time.
        holder.itemView.setOnClickListener { v ->
            val currentPosition = holder.adapterPosition
            // NO_POSITION comes up when the row was removed or the adapter changed before layout,
            // and getItem(-1) would throw.
            if (itemClickListener != null && currentPosition != RecyclerView.NO_POSITION) {
                itemClickListener!!.invoke(getItem(currentPosition))
            }
        }
    }
}
