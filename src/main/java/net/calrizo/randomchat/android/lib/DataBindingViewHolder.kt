/*
 * Row holder that writes one item into the layout's item binding variable and applies it
 * immediately rather than on the next frame.
 */
package net.calrizo.randomchat.android.lib

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import net.calrizo.randomchat.android.BR

class DataBindingViewHolder<T>(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

	fun bind(item: T) {
		binding.setVariable(BR.item, item)
		binding.executePendingBindings()
	}
}
