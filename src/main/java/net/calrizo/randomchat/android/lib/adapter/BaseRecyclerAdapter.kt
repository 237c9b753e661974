/*
 * Base RecyclerView adapter that hands each position's item from getItem to holders extending
 * BaseViewHolder; other holders are left unbound.
 */
package net.calrizo.randomchat.android.lib.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.orhanobut.logger.Logger

abstract class BaseRecyclerAdapter(val context: Context?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Logger.d("List Item Update : $position")
        (holder as? BaseViewHolder<*, *>)?.onBindViewHolder(getItem(position))
    }

    /**
     * Returning null makes a BaseViewHolder hide that row.
     */
    abstract fun getItem(position: Int): Any?

}
