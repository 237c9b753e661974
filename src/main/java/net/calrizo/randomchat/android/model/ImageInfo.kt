/*
 * Captures an image file's path, name, byte size, extension and pixel dimensions once, at
 * construction, taking width and height from the pair BitmapHelper returns for the path.
 */
package net.calrizo.randomchat.android.model

import android.webkit.MimeTypeMap
import java.io.File
import java.io.Serializable
import net.calrizo.randomchat.android.lib.BitmapHelper

class ImageInfo(img: File, val uip: Int) : Serializable {
    val filePath: String = img.absolutePath
    private val fileName: String = img.name
    /**
     * File.length() gives 0 when the file does not exist.
     */
    val size = img.length()
    private val ext: String = MimeTypeMap.getFileExtensionFromUrl(filePath)

    val width: Int
    val height: Int

    init {
        val temp = BitmapHelper.getImagePairByPath(filePath)
        width = temp.first
        height = temp.second
    }

    companion object
}
