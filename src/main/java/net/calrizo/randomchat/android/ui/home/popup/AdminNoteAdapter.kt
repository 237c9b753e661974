/*
 * Supplies admin notes to a ListView, inflating one admin_note_item row per note and showing its
 * message and date. addAll replaces the whole list but does not notify observers, so the caller
 * must call notifyDataSetChanged afterwards; item ids are simply positions.
 */
package net.calrizo.randomchat.android.ui.home.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.repository.local.entities.AdminNoteInfo

class AdminNoteAdapter(val context: Context) : BaseAdapter() {
    private val INFALTE_ID = R.layout.admin_note_item
    private var inflater: LayoutInflater? = null
    /**
     * Backing list owned by the adapter; it changes only through addAll and is read by getCount,
     * getItem and getView.
     */
    private val adminNoteList: ArrayList<AdminNoteInfo> = arrayListOf()

    fun addAll(notes: List<AdminNoteInfo>) {
        adminNoteList.clear();
        adminNoteList.addAll(notes)
    }

    init {
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getItem(position: Int): Any {
        return adminNoteList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return adminNoteList.size
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup): View? {
        var convertView = view
        // Positions past the end return the recycled view unchanged, which may be null.
        if (adminNoteList.size <= position) {
            return convertView
        }
        if (convertView == null) {
            convertView = inflater!!.inflate(INFALTE_ID, parent, false)
        }
        val adminNoteInfo = adminNoteList[position]

        // Destructures the first three components of the note; only message and date are written
        // to the row.
        val (message, date, type) = adminNoteInfo

        val tvMsg = convertView?.findViewById<TextView>(R.id.tvMsg)!!

        val tvDate = convertView.findViewById<TextView>(R.id.tvDate)

        tvMsg.text = message
        tvDate.text = date

        return convertView


    }


}
