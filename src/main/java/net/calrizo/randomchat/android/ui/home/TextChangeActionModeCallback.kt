/*
 * An ActionMode callback whose onCreateActionMode returns false, which makes Android abandon the
 * action mode, so no text action menu appears. The remaining methods do nothing.
 */
package net.calrizo.randomchat.android.ui.home

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

class TextChangeActionModeCallback() : ActionMode.Callback {
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        return false
    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return false
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return false
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
    }
}
