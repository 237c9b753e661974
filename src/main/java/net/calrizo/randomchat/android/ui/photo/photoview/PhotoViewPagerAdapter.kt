/*
 * Supplies one PhotoViewFragment per ImageInfo in photoList to a view pager, so the page count
 * equals the list size.
 */
package net.calrizo.randomchat.android.ui.photo.photoview

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import net.calrizo.randomchat.android.model.ImageInfo

class PhotoViewPagerAdapter(fm: FragmentManager, private var photoList: List<ImageInfo>) : FragmentPagerAdapter(fm) {

    override fun getCount(): Int {
        return photoList.size
    }

    override fun getItem(position: Int): Fragment {
        val f = PhotoViewFragment()
        val args = Bundle()
        // The key must be "photoInfo", which PhotoViewFragment.onCreate reads back as a
        // Serializable.
        args.putSerializable("photoInfo", this.photoList[position])
        f.arguments = args
        return f
    }
}
