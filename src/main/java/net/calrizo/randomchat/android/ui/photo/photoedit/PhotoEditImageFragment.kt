/*
 * Shows the photo being edited and offers rotate, crop, cancel and accept. initImageView uses the
 * bitmap already held through PhotoEditFragment. If there is none, it decodes the file at imgPath
 * and stores it with setBitmap, finishing the activity when the file is missing or cannot be
 * decoded. Rotate replaces both the shown image and the stored bitmap, so later rotations and
 * accept start from the latest image. Accept writes the stored bitmap to a JPEG and returns its
 * absolute path under the "path" extra with RESULT_OK.
 */
package net.calrizo.randomchat.android.ui.photo.photoedit

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.blankj.utilcode.util.ImageUtils

import java.io.File

import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.lib.BitmapHelper
import net.calrizo.randomchat.android.ui.photo.PhotoEditActivity

class PhotoEditImageFragment : PhotoEditFragment(), View.OnClickListener {
    private var activity: PhotoEditActivity? = null

    private var img: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = getActivity() as PhotoEditActivity?
    }

    private fun initImageView(view: View) {
        img = view.findViewById(R.id.img_photo_edit)
        // A bitmap already held takes priority, so rotations already stored are kept when the view
        // is built again.
        if (getBitmap() != null) {
            img!!.setImageBitmap(getBitmap())
        } else {
            var imgFile = File(imgPath)
            // Without a source file there is nothing to edit, so the host activity is closed and
            // no result is set here.
            if (!imgFile.exists()) {
                if (activity != null) {
                    activity!!.finish()
                }
                return
            }

            // ImageUtils decodes the file within a 500 by 500 bound, so a large photo is sampled
            // down before it is shown, rotated or saved.
            val bitmap: Bitmap? = ImageUtils.getBitmap(imgFile, 500, 500)
            if (null == bitmap) {
                if (getActivity() != null) {
                    (getActivity()!!).finish()
                }
                return
            }

            img!!.setImageBitmap(bitmap)
            setBitmap(bitmap)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.frag_photoedit_image, container, false)
    }

    override fun initialize(view: View) {
        setTheme(view)
        initImageView(view)

        // chat mode (121) sends the photo, other modes only confirm it
        val acceptTxt = if (121 == getActivity()!!.getIntent().getIntExtra("type", 121)) {
            // A missing "type" extra defaults to 121, which picks this Send label.
            getString(R.string.common_send)
        } else {
            getString(R.string.common_confirm)
        }
        (view.findViewById<View>(R.id.btn_accept) as Button).text = acceptTxt

        intArrayOf(
            com.rchat.web.R.id.btn_cancel,
            R.id.btn_accept,
            R.id.btn_rotate,
            R.id.btn_crop
        ).forEach { id ->
            view.findViewById<View>(id).setOnClickListener(this)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_accept -> {
                // Accepting with no bitmap reports RESULT_CANCELED rather than returning a path.
                if (getBitmap() == null) {
                    getActivity()!!.setResult(Activity.RESULT_CANCELED)
                    getActivity()!!.finish()
                    return
                }

                // The file name is the current epoch milliseconds plus .jpg, for example
                // 1234567890123.jpg, so two accepts get distinct names unless they fall in the
                // same millisecond.
                val toPath = System.currentTimeMillis().toString() + ".jpg"

                val saveFile = BitmapHelper.saveBitmap(getActivity()!!, getBitmap(), toPath, true)
                // A failed save returns without finishing, which leaves the editor open so the
                // user can try again.
                if (saveFile == null || !saveFile.exists()) {
                    return
                } else {
                    val resultData = Intent()
                    resultData.putExtra("path", saveFile.absolutePath)
                    getActivity()!!.setResult(Activity.RESULT_OK, resultData)
                    getActivity()!!.finish()
                }
            }
            com.rchat.web.R.id.btn_cancel -> {
                // Cancel finishes without calling setResult here, so the caller sees any result
                // set earlier, or the default RESULT_CANCELED.
                getActivity()!!.finish()
            }
            R.id.btn_rotate -> {

                if (getBitmap() == null || img == null) {
                    return
                }
                // Each tap passes 90f to rotateBitmap on the stored bitmap. The result replaces
                // both the shown image and the stored one, so the rotations add up.
                var bitmap = BitmapHelper.rotateBitmap(getBitmap()!!, 90f)

                img!!.setImageBitmap(bitmap)

                setBitmap(bitmap)
            }
            R.id.btn_crop -> {
                moveToCropFragment()
            }
        }
    }

    fun setTheme(layoutView: View?) {
        // Without a host activity there are no theme colors, so the layout keeps its own colors.
        if (layoutView == null || activity == null) return

        val header = layoutView.findViewById<View>(R.id.edit_header) as LinearLayout
        val footer = layoutView.findViewById<View>(R.id.edit_footer) as RelativeLayout

        val rotateBtn = layoutView.findViewById<View>(R.id.btn_rotate) as ImageButton
        val cropBtn = layoutView.findViewById<View>(R.id.btn_crop) as ImageButton
        val cancelBtn = layoutView.findViewById<View>(com.rchat.web.R.id.btn_cancel) as Button
        val acceptBtn = layoutView.findViewById<View>(R.id.btn_accept) as Button

        // Header, footer and all four buttons take themeColor as background. Only the two text
        // buttons also take fontColor.
        header.setBackgroundColor(activity!!.themeInfo.themeColor)
        footer.setBackgroundColor(activity!!.themeInfo.themeColor)

        rotateBtn.setBackgroundColor(activity!!.themeInfo.themeColor)
        cropBtn.setBackgroundColor(activity!!.themeInfo.themeColor)

        cancelBtn.setBackgroundColor(activity!!.themeInfo.themeColor)
        cancelBtn.setTextColor(activity!!.themeInfo.fontColor)
        acceptBtn.setBackgroundColor(activity!!.themeInfo.themeColor)
        acceptBtn.setTextColor(activity!!.themeInfo.fontColor)
    }
}
