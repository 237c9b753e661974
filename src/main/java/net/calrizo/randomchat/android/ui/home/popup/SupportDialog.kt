package net.calrizo.randomchat.android.ui.home.popup

import android.graphics.BitmapFactory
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
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.model.ThemeInfo
import net.calrizo.randomchat.android.ui.home.HomeActivity

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Customer support: a question, or a report of the current partner (the server records the
 * partner's id), sent through HomeViewModel.sendFeedBack. The screenshot of the chat taken when
 * the dialog opened goes along as a JPEG part unless the user unticks it. An empty text is not
 * sent. The dialog closes once the server has answered; the view model shows the result.
 */
class SupportDialog : DialogFragment() {

    private var screenshot: ByteArray? = null

    companion object {
        /** Category of /user/ask: a question to the operators. */
        const val TYPE_QUESTION = 0
        /** Category of /user/ask: a report of the current partner. */
        const val TYPE_REPORT = 1

        fun newInstance(screenshot: ByteArray?): SupportDialog {
            val dialog = SupportDialog()
            dialog.screenshot = screenshot
            return dialog
        }

        /** The multipart file part of /user/ask. */
        private fun screenshotPart(jpeg: ByteArray): MultipartBody.Part =
            MultipartBody.Part.createFormData("image", "screenshot.jpg", jpeg.toRequestBody("image/jpeg".toMediaTypeOrNull()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must precede content being set on the window.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setCanceledOnTouchOutside(false)
        return inflater.inflate(R.layout.popup_support, container, false)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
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
        view.findViewById<View>(R.id.rlSupportHeader).setBackgroundColor(themeInfo.themeColor)
        val btnSend = view.findViewById<Button>(R.id.btnSupportSend)
        btnSend.setBackgroundColor(themeInfo.themeColor)
        btnSend.setTextColor(themeInfo.fontColor)

        val cbAttach = view.findViewById<CheckBox>(R.id.cbSupportAttach)
        screenshot?.let {
            view.findViewById<View>(R.id.llSupportScreenshot).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.ivSupportScreenshot)
                .setImageBitmap(BitmapFactory.decodeByteArray(it, 0, it.size))
        }

        view.findViewById<View>(R.id.btnSupportClose).setOnClickListener { dismiss() }

        btnSend.setOnClickListener {
            val content = view.findViewById<EditText>(R.id.etSupportContent).text.toString().trim()
            if (content.isEmpty()) {
                Toast.makeText(requireContext(), R.string.support_dialog_empty, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val type = if (view.findViewById<RadioButton>(R.id.rbSupportReport).isChecked) TYPE_REPORT else TYPE_QUESTION
            val part = screenshot?.takeIf { cbAttach.isChecked }?.let { screenshotPart(it) }

            // One request per dialog; the answer may come on another thread.
            btnSend.isEnabled = false
            (requireActivity() as HomeActivity).obtainViewModel().sendFeedBack(type, content, part) {
                view.post { dismissAllowingStateLoss() }
            }
        }
    }
}
