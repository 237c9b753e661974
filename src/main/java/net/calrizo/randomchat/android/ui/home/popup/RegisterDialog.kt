/*
 * A modal popup that first shows a privacy guide and then a gender choice with a register button.
 * onCreateView blocks the back key and outside taps, then inflates the layout. onViewCreated runs
 * setInit, which looks up views by id and wires their clicks, and onStart stretches the window to
 * cover the screen. The user leaves only through Cancel, which finishes the host activity, or
 * through Register, which passes the chosen gender to the listener and closes the popup.
 */
package net.calrizo.randomchat.android.ui.home.popup

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import net.calrizo.randomchat.android.R

class RegisterDialog : DialogFragment() {
    /**
     * This is public and can be set after creation; when it is null, Register only closes the
     * popup.
     */
    var mAction: OnStartListener? = null

    interface OnStartListener {
        /**
         * setInit passes 0 when the male box is checked and 1 otherwise.
         */
        fun onStart(p_nGender: Int)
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
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        // With outside taps and the back key both blocked, only the popup's buttons can close it.
        dialog!!.setCanceledOnTouchOutside(false)
        // swallow the back key so the dialog can't be closed with it
        dialog!!.setOnKeyListener { dialog, keyCode, event -> keyCode === KeyEvent.KEYCODE_BACK }

        // The view is inflated without a binding, so setInit finds views through requireView and
        // must run only after this view is attached.
        return View.inflate(activity, R.layout.popup_register, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setInit()
    }

    override fun onStart() {
        super.onStart()

        val dialog = dialog ?: return
        val window = dialog.window
        val layoutParams = window!!.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog!!.window!!.setGravity(Gravity.CENTER)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // The fragment is added directly with commitAllowingStateLoss, so it can be shown even
            // after the host saved its state; an IllegalStateException is ignored and the popup
            // does not appear.
            val transaction: FragmentTransaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
        }
    }

    private fun setInit() {
        // The popup opens on the privacy step, and the register step stays hidden until OK is
        // tapped.
        val llPrivacy = requireView().findViewById<LinearLayout>(R.id.llPrivacyGuide)
        llPrivacy.visibility = View.VISIBLE

        val llRegister = requireView().findViewById<LinearLayout>(R.id.llRegister)
        llRegister.visibility = View.GONE

        requireView().findViewById<Button>(R.id.btnCancel).setOnClickListener {

            if (activity != null)
                // Cancel closes the whole host activity, not just the popup.
                requireActivity().finish()
        }

        requireView().findViewById<Button>(R.id.btnOk).setOnClickListener(View.OnClickListener {
            llPrivacy.visibility = View.GONE
            llRegister.visibility = View.VISIBLE
        })

        val btn_Register = requireView().findViewById<Button>(R.id.btn_register)
        // Register stays disabled until one of the gender boxes is tapped, so a choice is always
        // made before it is sent.
        btn_Register.isEnabled = false

        requireView().findViewById<CheckBox>(R.id.btn_male).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Each box's listener sets both boxes, so they act as a single choice, and tapping
                // the already checked box leaves it checked.
                requireView().findViewById<CheckBox>(R.id.btn_male).isChecked = true
                requireView().findViewById<CheckBox>(R.id.btn_female).isChecked = false

                btn_Register.isEnabled = true
            }
        })
        requireView().findViewById<CheckBox>(R.id.btn_female).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                requireView().findViewById<CheckBox>(R.id.btn_male).isChecked = false
                requireView().findViewById<CheckBox>(R.id.btn_female).isChecked = true

                btn_Register.isEnabled = true
            }
        })

        btn_Register.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // For example, if male is checked the result is 0, and if female is checked it is
                // 1.
                val p_nGender = if (requireView().findViewById<CheckBox>(R.id.btn_male).isChecked) 0 else 1
                mAction?.onStart(p_nGender)

                // The listener is called before the popup closes.
                dismiss()
            }
        })
    }

    companion object {
        /**
         * The listener is set straight into the field, so a fragment recreated by the system has
         * none.
         */
        fun newInstance(listener: OnStartListener): RegisterDialog {
            val instance = RegisterDialog()
            instance.mAction = listener
            return instance
        }
    }
}
