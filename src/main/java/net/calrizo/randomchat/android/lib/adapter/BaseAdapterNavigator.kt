/*
 * Contract for adapters holding untyped items with optional view types.
 */
package net.calrizo.randomchat.android.lib.adapter

interface BaseAdapterNavigator {
    val itemCount: Int
    fun addItem(item: Any?, viewType: Int? = null)
    fun clear()
    fun getItemViewType(position: Int): Int
}
