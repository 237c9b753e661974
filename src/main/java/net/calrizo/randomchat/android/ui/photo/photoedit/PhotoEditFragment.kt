package net.calrizo.randomchat.android.ui.photo.photoedit

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import net.calrizo.randomchat.android.R
import net.calrizo.randomchat.android.ui.photo.PhotoEditActivity

/**
 * Base of the photo edit steps hosted by PhotoEditActivity. The picture being edited lives in the
 * activity (PhotoEditActivity.bm), so every step sees the result of the one before.
 */
abstract class PhotoEditFragment : Fragment() {

    /** Path of the picture to edit, from the activity's "photoPath" extra ("" when missing). */
    val imgPath: String
        get() = requireActivity().intent.getStringExtra("photoPath") ?: ""

    /** Sets up the step's views; called once its view exists. */
    abstract fun initialize(view: View)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize(view)
    }

    fun getBitmap(): Bitmap? = (getActivity() as PhotoEditActivity?)?.bm

    fun setBitmap(bitmap: Bitmap?) {
        (getActivity() as PhotoEditActivity?)?.bm = bitmap
    }

    /**
     * Puts the crop step in place of this one; it is on the back stack, so popping it (cancel or
     * accept) brings this step back with the bitmap as crop left it.
     */
    fun moveToCropFragment() {
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.container, PhotoEditCropFragment())
            .addToBackStack(null)
            .commit()
    }
}
