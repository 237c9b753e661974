/*
 * A full-screen, frameless, transparent popup that lets the user start a new connection by tapping
 * the laNewConnect animation view. newInstance stores the listener, onCreateView inflates the
 * binding and wires the clicks in initUI, and onStart stretches the window to cover the screen. A
 * tap checks the network first, then calls the listener and plays the animation, ignoring repeat
 * taps for 500 ms. Tapping clNewConnect closes the popup, and failures in show and dismiss are
 * printed rather than thrown.
 */
package net.calrizo.randomchat.android.ui.home.popup

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.databinding.PopupNewConnectBinding
import net.calrizo.randomchat.android.lib.utils.PhoneUtil

class NewConnectDialog : DialogFragment() {
    /**
     * Set only by newInstance; when it is null a tap still plays the animation but starts nothing.
     */
    private var mAction: OnStartListener? = null

    private lateinit var viewDataBinding: PopupNewConnectBinding

    interface OnStartListener {
        fun onStart()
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
        // A window feature has to be requested before any content is set, so this runs before the
        // view is returned.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        // The binding must be assigned before initUI, which reads it.
        viewDataBinding = PopupNewConnectBinding.bind(View.inflate(activity, R.layout.popup_new_connect, null))
        initUI()
        return viewDataBinding.root
    }

    override fun onStart() {
        super.onStart()

        val dialog = dialog ?: return
        val window = dialog.window
        val layoutParams = window!!.attributes
        // These sizes are set in onStart, once the dialog window exists; together with the
        // transparent background, the layout's own root fills the screen.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog!!.window!!.setGravity(Gravity.CENTER)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
    }

    override fun show(manager: FragmentManager, tag: String?) {

        try {
            // If showing fails, for example after the host has saved its state, the error is
            // printed and the popup simply does not appear.
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initUI() {
        // The animation rests on its final frame until it is tapped.
        viewDataBinding.laNewConnect.progress = 1f
        viewDataBinding.laNewConnect.setOnClickListener ( object : View.OnClickListener {
            public override fun onClick(view: View) {
                // The network check comes first, so an offline tap never reaches the listener and
                // closes the popup instead.
                if (context != null && !PhoneUtil.isNetworkConnected(context!!)) {
                    activity?.let {
                        val toast: Toast = Toast.makeText(it, R.string.common_network_error, Toast.LENGTH_SHORT)
                        toast.show()
                    }
                    dismiss()
                    return
                } // end if

                // The tag works as a tap guard: taps at 0 ms and 200 ms call onStart only once,
                // while a tap at 600 ms calls it again.
                if (viewDataBinding.laNewConnect.tag == "open") return
                viewDataBinding.laNewConnect.setTag("open")

                mAction?.onStart()
                viewDataBinding.laNewConnect.playAnimation()

                // allow another tap after a short delay
                viewDataBinding.laNewConnect.postDelayed({
                    viewDataBinding.laNewConnect.tag = "normal"
                }, 500)
            }
        })

        // popup close
        viewDataBinding.clNewConnect.setOnClickListener ( object : View.OnClickListener {
            public override fun onClick(view: View) {
                dismiss()
            }
        })
    }

    companion object {
        /**
         * The listener is held only in a field, not in the fragment arguments.
         */
        fun newInstance(listener: OnStartListener): NewConnectDialog {
            val instance = NewConnectDialog()
            instance.mAction = listener
            return instance
        }
    }
}
