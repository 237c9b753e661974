/*
 * Lets the user crop the current edit bitmap in a CropImageView and hand the result back.
 * initialize colors the footer and both buttons from the host PhotoEditActivity's theme, loads
 * getBitmap() into the cropper if one is held, relabels the accept button and wires both buttons
 * to onClick. Accept stores croppedImage with setBitmap and cancel leaves the stored bitmap
 * untouched. Both then pop the fragment back stack, returning to whatever lies beneath this
 * fragment.
 */
package net.calrizo.randomchat.android.ui.photo.photoedit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout

import com.theartofdev.edmodo.cropper.CropImageView

import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.ui.photo.PhotoEditActivity

class PhotoEditCropFragment : PhotoEditFragment() , View.OnClickListener{
    /**
     * Host activity, cast once in onCreate; setTheme reads its themeInfo and returns early while
     * it is null.
     */
    private var activity: PhotoEditActivity? = null

    private var cropImg: CropImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The nullable cast keeps a missing host as null but throws ClassCastException if the host
        // is another activity type.
        activity = getActivity() as PhotoEditActivity?
    }

    private fun initImageView(view: View){
        cropImg = view.findViewById<View>(R.id.img_photo_crop) as CropImageView
        // With no bitmap held, the cropper is left empty.
        if(getBitmap() != null){
            cropImg!!.setImageBitmap(getBitmap())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.frag_photoedit_crop, container, false)
    }

    override fun initialize(view: View) {
        setTheme(view)
        initImageView(view)

        (view.findViewById<View>(R.id.btn_accept) as Button).text = activity!!.getString(R.string.common_confirm)

        intArrayOf(
            com.rchat.web.R.id.btn_cancel, R.id.btn_accept
        ).forEach { id -> view.findViewById<View>(id).setOnClickListener(this) }
    }

    override fun onClick(v: View) {
        when(v.id){
            com.rchat.web.R.id.btn_cancel -> {
                getActivity()!!.supportFragmentManager.popBackStack()
            }
            R.id.btn_accept -> {

                // cropImg is set only by initImageView, so accept does nothing until initialize
                // has run.
                if(cropImg == null){
                    return
                }
                // The crop is stored before popping, so the stored bitmap already holds it when
                // the back stack returns.
                setBitmap(cropImg!!.croppedImage)

                getActivity()!!.supportFragmentManager.popBackStack()
            }
        }
    }

    private fun setTheme(layoutView: View?) {
        if (layoutView == null || activity == null) return

        val footer = layoutView.findViewById<View>(R.id.crop_footer) as RelativeLayout

        val cancelBtn = layoutView.findViewById<View>(com.rchat.web.R.id.btn_cancel) as Button
        val acceptBtn = layoutView.findViewById<View>(R.id.btn_accept) as Button

        // Footer and both buttons share themeColor as background, and the buttons take fontColor
        // for their text.
        footer.setBackgroundColor(activity!!.themeInfo.themeColor)

        arrayOf(cancelBtn, acceptBtn).forEach { button ->
            button.setBackgroundColor(activity!!.themeInfo.themeColor)
            button.setTextColor(activity!!.themeInfo.fontColor)
        }
    }
}
