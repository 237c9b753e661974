/*
 * Shows one image from a local file and lets the user save a copy to external storage under DCIM.
 * onCreate reads the ImageInfo from the "photoInfo" argument and keeps the host as a
 * PhotoViewActivity. onCreateView inflates the layout, applies the host's theme colours, then
 * checks the file, wires the buttons and decodes the bitmap. A missing ImageInfo, an empty path or
 * an absent file shows a toast and finishes the host. Saving needs storage permission: without it
 * the request goes out with code 13, and onRequestPermissionsResult resumes the save once every
 * permission is granted.
 */
package net.calrizo.randomchat.android.ui.photo.photoview

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.ImageUtils

import java.io.File

import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.lib.DeviceInfo
import net.calrizo.randomchat.android.lib.extension.PermissionExt
import net.calrizo.randomchat.android.lib.utils.CommonUtil
import net.calrizo.randomchat.android.model.ImageInfo
import net.calrizo.randomchat.android.ui.photo.PhotoViewActivity

class PhotoViewFragment : Fragment(), View.OnClickListener {

    private var photoInfo: ImageInfo? = null
    private val saveFolderName = "rchat"
    private var activity: PhotoViewActivity? = null
    private var layoutView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws if the arguments or the "photoInfo" entry are missing, because of the non-null
        // assertion and the non-nullable cast.
        this.photoInfo = arguments!!.getSerializable("photoInfo") as ImageInfo
        // The safe cast leaves this null when the host is another activity, but setTheme later
        // asserts it is non-null.
        this.activity = getActivity() as? PhotoViewActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The field must be set before setTheme runs, since setTheme reads it and returns early
        // when it is null.
        this.layoutView = inflater.inflate(R.layout.frag_photo_view, container, false)
        setTheme()
        settingUpImage(this.layoutView!!)
        return this.layoutView
    }

    override fun onClick(v: View) {
        // Clicks that arrive after the fragment has detached are ignored.
        if (getActivity() == null ) {
            return
        }
        if (v.id == com.rchat.web.R.id.btn_cancel) {
            getActivity()!!.finish()
        } else if (v.id == R.id.photoview_saveimage) {
            if (!PermissionExt.checkStoragePermission(getActivity() as Context)) {
                // Code 13 must match the check in onRequestPermissionsResult, which calls saveFile
                // once permission is granted.
                PermissionExt.requestStoragePermission(getActivity() as Activity, 13)
                return
            }
            saveFile()
        }
    }

    /**
     * 저장소 권한 요청 결과를 처리한다.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 13) {
            // 권한이 없음
            val deniedPermission = grantResults.isEmpty() || (0 until permissions.size).map { grantResults[it] }.any {
                    grant ->  grant != PackageManager.PERMISSION_GRANTED
            }
            if (deniedPermission) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity() as Activity, R.string.common_device_permissions_error, Toast.LENGTH_SHORT).show()
                }
                return
            }
            saveFile()
        }
    }

    /**
     * 사진 파일을 저장한다.
     */
    private fun saveFile() {
        if (this.photoInfo == null) {
            return
        }

        // The target folder is built from the external storage root, then DCIM, then the
        // saveFolderName, and is created on first use.
        val extReadyPath = Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_DCIM + "/" + this.saveFolderName
        val extReadyDir = File(extReadyPath)
        if (!extReadyDir.exists() && !extReadyDir.isDirectory) {
            extReadyDir.mkdirs()
        }

        val photoFile = File(this.photoInfo!!.filePath!!)
        // The name is the current millisecond time plus the source's extension, so a source
        // "a.png" copied at time 12345 becomes "12345.png".
        val externalPath = extReadyDir.toString() + "/" + System.currentTimeMillis().toString() + "." + getExtension(photoFile.name)
        val externalFile = File(externalPath)
        // If the copy fails, a failure toast is shown and the scan is skipped.
        val isCopy = CommonUtil.copyFile(photoFile, externalFile)
        if (!isCopy) {
            Toast.makeText(getActivity() as Context, getString(R.string.common_failed), Toast.LENGTH_SHORT).show()
            return
        }

        // Scanning makes the copy visible to the media store. The callback may run off the main
        // thread and after detachment, hence the activity check and runOnUiThread.
        MediaScannerConnection.scanFile(getActivity() as Context, arrayOf(externalFile.path), arrayOf("image/*"), object : MediaScannerConnection.OnScanCompletedListener {
            override fun onScanCompleted(path: String?, uri: Uri?) {
                val act = getActivity() ?: return
                act.runOnUiThread {
                    Toast.makeText(act, act.getString(R.string.common_finish), Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * 사진을 맞춤
     * @param  layoutView
     */
    private fun settingUpImage(layoutView: View) {
        // Each of the three checks toasts and finishes the host, then returns before any button
        // listener is set.
        if (this.photoInfo == null) {
            if (getActivity() != null) {
                Toast.makeText(getActivity() as Activity, R.string.common_photo_file_not_found, Toast.LENGTH_SHORT).show()
            }
            this.activity?.finish()
            return
        }

        if (this.photoInfo!!.filePath.isNullOrEmpty()) {
            if (getActivity() != null) {
                Toast.makeText(getActivity() as Activity, R.string.common_photo_file_not_found, Toast.LENGTH_SHORT).show()
            }
            this.activity?.finish()
            return
        }

        val photoFile = File(this.photoInfo!!.filePath!!)
        if (!photoFile.exists()) {
            if (getActivity() != null) {
                Toast.makeText(getActivity() as Activity, R.string.common_photo_file_not_found, Toast.LENGTH_SHORT).show()
            }
            this.activity?.finish()
            return
        }

        val cancelBtn = layoutView.findViewById<View>(com.rchat.web.R.id.btn_cancel)
        cancelBtn.setOnClickListener(this)

        val savePhotoBtn = layoutView.findViewById<Button>(R.id.photoview_saveimage)
        savePhotoBtn.text = getString(R.string.common_save)
        savePhotoBtn.setOnClickListener(this)

        // The save button is made visible only when uip is 0; otherwise it keeps the visibility
        // the layout gives it.
        if (this.photoInfo!!.uip == 0) {
            layoutView.findViewById<View>(R.id.photoview_saveimage).visibility = View.VISIBLE
        }

        loadImageFromFile(photoFile, layoutView)
    }

    /**
     * 이미지 로드
     */
    private fun loadImageFromFile(file: File, layoutView: View) {
        val size = DeviceInfo.getDeviceSize(getContext()!!)
        val img = layoutView.findViewById<ImageView>(R.id.photoview_img)
        // The screen width is passed as both the maximum width and the maximum height, so the
        // decode is bounded by a square of that side.
        img.setImageBitmap(ImageUtils.getBitmap(file, size.x, size.x))
    }

    /**
     * 파일의 확장명을 가져옵니다
     * @param fileStr 확장명을 가져올 파일명/경로
     * @return 파일의 확장명
     */
    private fun getExtension(fileStr: String): String {
        // With no dot, lastIndexOf gives -1, so the start is 0 and the whole name is returned; for
        // "x.tar.gz" the result is "gz".
        val startIndex = fileStr.lastIndexOf(".") + 1
        val endIndex = fileStr.length

        return fileStr.substring(startIndex, endIndex)
    }

    private fun setTheme() {
        if (this.layoutView == null) {
            return
        }

        val footer = this.layoutView!!.findViewById<RelativeLayout>(R.id.photo_view_footer)
        val saveImageBtn = layoutView!!.findViewById<Button>(R.id.photoview_saveimage)

        // The assertion throws when the host is not a PhotoViewActivity.
        val ta = this.activity!!
        footer.setBackgroundColor(ta.getThemeInfo().themeColor)
        saveImageBtn.setBackgroundColor(ta.getThemeInfo().themeColor)
        saveImageBtn.setTextColor(ta.getThemeInfo().fontColor)
    }
}
