/*
 * Shows a list of ImageInfo items in a ViewPagerFixed: onCreate reads the list and starting index
 * from the launching intent, builds a PhotoViewPagerAdapter over them and moves to that index. The
 * window is flagged FLAG_SECURE, which blocks screenshots and blanks the content in recent-apps
 * previews. Permission results are passed on to each attached fragment, and onDestroy writes 121
 * into the shared GlobalInfo.modeType.
 */
package net.calrizo.randomchat.android.ui.photo

import android.app.Activity
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.WindowManager

import androidx.fragment.app.FragmentActivity

import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.model.GlobalInfo
import net.calrizo.randomchat.android.model.ImageInfo
import net.calrizo.randomchat.android.model.ThemeInfo
import net.calrizo.randomchat.android.ui.photo.photoview.PhotoViewPagerAdapter

class PhotoViewActivity : FragmentActivity() {
    private var themeInfo: ThemeInfo? = null

    private var photoIndex = 0
    private var photoList: ArrayList<ImageInfo>? = null
    private var viewPager: ViewPagerFixed? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        setContentView(R.layout.activity_photo_view)

        photoIndex = intent.getIntExtra("photoIndex", 0)
        // The extra must be present and must be an ArrayList of ImageInfo; if it is missing, the
        // cast of null to this non-null type throws.
        photoList = intent.getSerializableExtra("photoList") as ArrayList<ImageInfo>
        viewPager = findViewById<View>(R.id.photoview_pager) as ViewPagerFixed?

        viewPager!!.pageMargin =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10F, resources.displayMetrics)
                .toInt()

        val fm = supportFragmentManager
        viewPager!!.setAdapter(PhotoViewPagerAdapter(fm, photoList!!))
        // photoIndex falls back to 0 when the intent omits it, so the first photo is shown.
        viewPager!!.setCurrentItem(photoIndex)

        setResult(Activity.RESULT_OK)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        val fragments = supportFragmentManager.fragments
        if (fragments != null) {
            for (fragment in fragments) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    fun getThemeInfo(): ThemeInfo {
        if (themeInfo == null) {
            themeInfo = ThemeInfo.getInstance(this)
        }
        return themeInfo!!
    }

    override fun onDestroy() {
        super.onDestroy()
        GlobalInfo.modeType = 121
    }
}
