/*
 * A stateless singleton click handler that cancels whichever dialog sent the click, regardless of
 * the button pressed.
 */
package net.calrizo.randomchat.android.ui.home

import android.content.DialogInterface

/**
 * Cancels the location prompt dialog
 */
internal object PromptLocationCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
