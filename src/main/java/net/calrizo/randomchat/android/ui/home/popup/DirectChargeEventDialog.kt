/*
 * Shows a full-screen, transparent promotional popup for a direct-charge event. The frameless
 * style is set in onCreate, the layout is inflated in onCreateView, the window is stretched in
 * onStart and the buttons are wired in onViewCreated. One button stores a time and closes, another
 * replaces this popup with DirectChargeFragment, and close or a background tap just dismisses.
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
import android.widget.ImageButton
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.SPUtils
import java.util.Calendar
import net.calrizo.randomchat.android.R

class DirectChargeEventDialog : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NO_FRAME,
            android.R.style.Theme_Translucent_NoTitleBar
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The title feature has to be requested before the dialog's content is set, which is why
        // this happens here and not in onStart.
        dialog!!.window.requestFeature(Window.FEATURE_NO_TITLE)
        return View.inflate(activity, R.layout.popup_direct_charge_event, null)
    }

    override fun onStart() {
        super.onStart()

        val dialog = this.dialog
            ?: return
        // By onStart the dialog window exists, so it can be widened to fill the screen with a
        // clear background.
        val params = dialog.window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog.window.setGravity(Gravity.CENTER)
        dialog.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Button>(R.id.btHideToday).setOnClickListener {
            val cal = Calendar.getInstance()
            // The stored time is 24 hours after the click, not the next midnight: a click at
            // 1,000,000 ms stores 87,400,000.
            val tomorrowTs = cal.timeInMillis + 24 * 60 * 60 * 1000

            SPUtils.getInstance("direct_charge_event").put("day_after", tomorrowTs)

            dismiss()
        }

        view.findViewById<Button>(R.id.btGotoEvent).setOnClickListener {
            // The activity is read before dismiss() so the next dialog can still be shown on it.
            val act = activity
            dismiss()

            val dialog = DirectChargeFragment()
            dialog.show(act!!.supportFragmentManager, "")
        }

        view.findViewById<ImageButton>(R.id.btClose).setOnClickListener { dismiss() }
        // Taps on the root that no child button consumes also close the popup.
        view.setOnClickListener { dismiss() }
    }
}
