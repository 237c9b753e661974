/*
 * Builds an AlertDialog whose content is a ListView of chat attachment options: camera and photo,
 * with safe number first when the phone allows it. Each row except safe number can show a lock
 * button. Its open or closed state is kept as the string tag "lock_open" or "lock" on the row's
 * lock container. Tapping the button flips that tag, unless uip is 0. Tapping a row reads the tag,
 * passes the label and 1 (locked) or 0 to the listener, then dismisses. The init block inflates
 * the list, attaches the row listener, fills the adapter and then sets the list as the dialog
 * view.
 */
package net.calrizo.randomchat.android.ui.home.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.lib.utils.PhoneUtil

/**
 * uip decides the lock button's behaviour. When it is 0, taps on the button are ignored. When it
 * is 1, the button has a black background. Any other value gives a gray background and a working
 * toggle.
 */
class MenuAlertDialog(context: Context, var uip: Int, private val menuAlertDialogListener: MenuAlertDialogListener?) : AlertDialog(context) {
    private var mListView: ListView? = null
    private var menu_items: ArrayList<MenuItem>? = null

    init {
        // The temporary ListView is only a parent for layout params. The root of dlg_menu must be
        // a ListView, because the non-safe cast throws otherwise.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        val dialogContentView = inflater?.inflate(R.layout.dlg_menu, ListView(context), false) as ListView?
        mListView = dialogContentView

        if (mListView != null) {
            setListViewRowListener()
        }

        initControls()

        setView(dialogContentView)
    }

    private fun getMenuItems(): ArrayList<MenuItem>? {
        val items = ArrayList<MenuItem>()

        items.add(MenuItem(R.drawable.ic_photo_camera_large, context.resources.getString(R.string.activity_chat_menu_camera)))
        items.add(MenuItem(R.drawable.ic_photo_large, context.resources.getString(R.string.activity_chat_menu_photo)))

        // Inserting at index 0 puts safe number first, giving [safe number, camera, photo].
        if (PhoneUtil.isCanUseSafeNumber(context)) {
            items.add(0, MenuItem(R.drawable.ic_phone_locked_large, context.resources.getString(R.string.activity_chat_menu_safenumber)))
        }

        return items
    }

    private fun initControls() {
        menu_items = getMenuItems()
        if (menu_items != null) {
            val adapter = MenuAdapter(menu_items!!)
            mListView?.adapter = adapter
        }
    }

    private fun setListViewRowListener() {
        // The row's lock container tag is compared to "lock". A tag of "lock_open", or no tag at
        // all, reports 0.
        mListView?.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            val o = parent.getItemAtPosition(position)
            val menuItem: MenuItem = o as MenuItem
            val rlUip: View = view.findViewById<View>(R.id.menu_item_rl_uip)

            var isLock = rlUip.tag == "lock"

            // Without a listener, tapping a row still closes the dialog.
            if (menuAlertDialogListener == null) {
                dismiss()
                return@OnItemClickListener
            }
            menuAlertDialogListener.onDismiss(menuItem.label, if (isLock) 1 else 0)
            dismiss()
        }
    }

    /**
     * The label is displayed and also identifies the option. setUip compares it to string
     * resources, and the row listener passes it to the caller. icon is a drawable resource id.
     */
    private class MenuItem(val icon: Int, val label: String)

    private inner class MenuAdapter : BaseAdapter {
        private val inflater: LayoutInflater
        private var menuData = ArrayList<MenuItem>()

        constructor(menuData: ArrayList<MenuItem>) {
            this.menuData = menuData
            this.inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }

        override fun getCount(): Int {
            return menuData.size
        }

        override fun getItem(position: Int): Any {
            return menuData[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Each row view stores its MenuItemHandler in the root view's tag, so recycled views reuse
         * it. The lock state lives in a different tag, on menu_item_rl_uip.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var view: View
            var handler: MenuItemHandler
            val data = menuData[position]

            //Do not have an inflated view?
            if (convertView == null) {
                view = inflater.inflate(R.layout.menu_item, parent, false)
                handler = MenuItemHandler(view)
                view.tag = handler
            } else {
                view = convertView
                handler = convertView.tag as MenuAlertDialog.MenuItemHandler
            }

            //Here we have a data set and an inflated view
            handler.setIcon(data)
            handler.setLabel(data)
            handler.setUip(data)

            return view
        }
    }

    private inner class MenuItemHandler(view: View) {
        private val icon: ImageView = view.findViewById(R.id.menu_item_icon)
        private val label: TextView = view.findViewById(R.id.menu_item_label)

        val rlUip: RelativeLayout = view.findViewById(R.id.menu_item_rl_uip)
        val btnUip: ImageView = view.findViewById(R.id.menu_item_uip)

        fun setIcon(item: MenuItem) {
            icon.setImageDrawable(context.resources.getDrawable(item.icon))
        }

        internal fun setLabel(item: MenuItem) {
            label.text = item.label
        }

        internal fun setUip(item: MenuItem) {
            // Safe number and export rows keep the lock hidden. They return here without getting a
            // lock tag or click listener.
            rlUip.visibility = View.INVISIBLE

            if (item.label == context.resources.getString(R.string.activity_chat_menu_safenumber)) {
                return
            } else if (item.label == context.resources.getString(R.string.activity_chat_menu_export)) {
                return
            } else {
                rlUip.visibility = View.VISIBLE
            }

            // Every visible row starts out unlocked each time it is bound, so a toggled state is
            // reset when the row view is rebound.
            rlUip.tag = "lock_open"
            this.btnUip.setImageDrawable(context.resources.getDrawable(R.drawable.ic_lock_open))
            this.btnUip.setBackgroundDrawable(context.resources.getDrawable(R.drawable.lock_round_gray))

            if (1 == uip) {
                this.btnUip.setBackgroundDrawable(context.resources.getDrawable(R.drawable.lock_round_black))
            }

            rlUip.setOnClickListener {
                if (0 == uip)
                    return@setOnClickListener

                // Both checks use the tag read before toggling
                val tag = rlUip.tag as String

                if (tag == "lock") {
                    rlUip.tag = "lock_open"
                    this.btnUip.setImageDrawable(context.resources.getDrawable(R.drawable.ic_lock_open))
                }

                // For example, "lock_open" becomes "lock" with the closed icon. A row tap after
                // that reports 1.
                if (tag == "lock_open") {
                    rlUip.tag = "lock"
                    this.btnUip.setImageDrawable(context.resources.getDrawable(R.drawable.ic_lock))
                }
            }
        }
    }

    /**
     * Called just before the dialog dismisses itself. uip is 1 if the tapped row's lock was closed
     * and 0 otherwise.
     */
    interface MenuAlertDialogListener {
        fun onDismiss(label: String, uip: Int)
    }
}
