/*
 * Hosts a single photo-editing fragment: onCreate inflates the layout, keeps the application
 * object and this activity as context, then adds a PhotoEditImageFragment to the container view.
 * The fragment can read the public myApplication, bm and themeInfo members, and onDestroy writes
 * 121 into the shared GlobalInfo.modeType.
 */
package net.calrizo.randomchat.android.ui.photo

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import net.calrizo.randomchat.android.MyApplication
import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.model.GlobalInfo
import net.calrizo.randomchat.android.model.ThemeInfo
import net.calrizo.randomchat.android.ui.photo.photoedit.PhotoEditImageFragment

class PhotoEditActivity : FragmentActivity() {
    private var cachedThemeInfo: ThemeInfo? = null
    private var context: Context? = null
    var myApplication: MyApplication? = null
        private set

    var bm: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_photo_edit)

        myApplication = applicationContext as MyApplication
        context = this

        val fm = supportFragmentManager
        val t = fm.beginTransaction()
        t.add(R.id.container, PhotoEditImageFragment())
        t.commit()
    }

    /**
     * Loads the theme once through ThemeInfo.getInstance and reuses it afterwards; if read before
     * onCreate, context is still null when passed.
     */
    val themeInfo: ThemeInfo get() {
        if (cachedThemeInfo == null) {
            cachedThemeInfo = ThemeInfo.getInstance(context)
        }
        return cachedThemeInfo!!
    }

    override fun onDestroy() {
        super.onDestroy()
        GlobalInfo.modeType = 121
    }
}
