/*
 * Presents a translucent, frameless full-screen dialog for choosing an audio charge point. The
 * layout is bound to the MyInfo object and to this fragment, so its click bindings call
 * onPointItemClicked and onCloseBtnClicked; a picked point is written straight to
 * MyInfo.audioChargePoint and the dialog stays open until closed or tapped outside.
 */
package net.calrizo.randomchat.android.ui.home.popup

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.databinding.PopupAudioChargePointSelectBinding
import net.calrizo.randomchat.android.model.MyInfo

class AudioChargePointSelectDialogFragment : DialogFragment(){
    private var viewDataBinding: PopupAudioChargePointSelectBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style must be chosen before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setCanceledOnTouchOutside(true)

        var view = View.inflate(activity, R.layout.popup_audio_charge_point_select, null)

        var dataBinding = PopupAudioChargePointSelectBinding.bind(view)
        dataBinding.myInfo = MyInfo
        dataBinding.mainView = this
        viewDataBinding = dataBinding
        return view
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        val attributes = dialog.window!!.attributes
        attributes.horizontalMargin = 10f
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
        // A transparent window background lets the layout's own drawing show in place of the
        // default dialog frame.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun onCloseBtnClicked() {
        dismiss()
    }

    fun onPointItemClicked(point: Int) {
        MyInfo.audioChargePoint = point
    }


}
