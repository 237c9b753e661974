/*
 * Collects a question text in a full-screen dialog, hands it to the home view model and then
 * closes itself and runs a callback. onClose is set only through newInstance, so callers must
 * create the dialog there rather than with the bare constructor. The send button is disabled after
 * the first valid tap, so at most one request leaves each dialog.
 */
package net.calrizo.randomchat.android.ui.home.popup

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.model.ThemeInfo
import net.calrizo.randomchat.android.ui.home.HomeActivity

/**
 * Shown instead of the chat to a blocked account. The user may send a question to the operators
 * (HomeViewModel.sendFeedBack, as SupportDialog does); closing the dialog, or the server's answer
 * to that question, calls onClose (the chat screen finishes). Back and outside touches do not
 * close it.
 */
class BlockSupportDialog : DialogFragment() {

    private var onClose: (() -> Unit)? = null

    companion object {
        fun newInstance(onClose: () -> Unit): BlockSupportDialog {
            val dialog = BlockSupportDialog()
            dialog.onClose = onClose
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar)
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A window feature has to be requested before the dialog's window gets its content, and
        // onCreateView runs before that happens.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.popup_block_support, container, false)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        // The changed layout params take effect only when assigned back to the window. onStart is
        // the point where the window exists and is about to show.
        window.attributes = window.attributes.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
        }
        window.setGravity(Gravity.CENTER)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val themeInfo = ThemeInfo.getInstance(requireContext())
        view.findViewById<View>(R.id.rlBlockSupportHeader).setBackgroundColor(themeInfo.themeColor)
        val btnSend = view.findViewById<Button>(R.id.btnBlockSupportSend)
        btnSend.setBackgroundColor(themeInfo.themeColor)
        btnSend.setTextColor(themeInfo.fontColor)

        view.findViewById<View>(R.id.btnBlockSupportClose).setOnClickListener { close() }

        btnSend.setOnClickListener {
            val content = view.findViewById<EditText>(R.id.etBlockSupportContent).text.toString().trim()
            // Text is trimmed first, so an input of only spaces such as "   " also counts as empty
            // and gets the toast instead of a request.
            if (content.isEmpty()) {
                Toast.makeText(requireContext(), R.string.support_dialog_empty, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // This button is never enabled again, because the dialog closes once the answer
            // arrives.
            btnSend.isEnabled = false
            // The answer may come on another thread. The view model shows the result.
            (requireActivity() as HomeActivity).obtainViewModel()
                .sendFeedBack(SupportDialog.TYPE_QUESTION, content, null) {
                    view.post { close() }
                }
        }
    }

    private fun close() {
        // The answer can arrive after the activity has saved its state, and a plain dismiss would
        // throw at that point.
        dismissAllowingStateLoss()
        onClose?.invoke()
    }
}
