/*
 * Row holder that binds an untyped item into its data-binding layout through onViewCreated, hiding
 * the row instead of failing on null or bad items.
 */
package net.calrizo.randomchat.android.lib.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<ITEM, DATA_BINDING : ViewDataBinding>(private val viewDataBinding: DATA_BINDING) :
    RecyclerView.ViewHolder(viewDataBinding.root) {

    fun onBindViewHolder(item: Any?) {
        try {
            // Visibility is reset first because a recycled holder may have been hidden by an
            // earlier null or failed bind.
            itemView.visibility = View.VISIBLE
            if (item == null) itemView.visibility = View.GONE
            else onViewCreated(viewDataBinding, item as ITEM)
        } catch (e: Exception) {
            itemView.visibility = View.GONE
        }
    }

    abstract fun onViewCreated(viewDataBinding: DATA_BINDING, item: ITEM)

}
