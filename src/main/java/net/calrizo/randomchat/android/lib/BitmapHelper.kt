/*
 * Static bitmap utilities cover saving to the app image directory with an optional rounded
 * thumbnail, scaling and rotating, JPEG byte conversion, reading image bounds, and writing
 * size-capped temp JPEGs. In saveBitmap the original goes through saveBitmapFile first. Only if
 * that succeeds and a thumbnail is requested is the bitmap shrunk, corner-rounded and written as a
 * PNG under a thumb subfolder with the same file name.
 */
package net.calrizo.randomchat.android.lib

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.Pair

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

import kotlin.jvm.JvmStatic
import kotlin.math.min

import net.calrizo.randomchat.android.lib.utils.CommonUtil

class BitmapHelper
{
	companion object
	{
		@JvmStatic
		fun saveBitmap(context: Context, bm: Bitmap, filename: String): File?
		{
			return saveBitmap(context, bm, filename, false)
		}

		@JvmStatic
		fun saveBitmap(context: Context, bm: Bitmap?, filename: String, makeThumb: Boolean): File?
		{
			var ret = false
			if (bm == null) return null
			
			val savePath = CommonUtil.getImageDir(context)
			val thumbPath: String
			
			// The extension picks the format, so "a.JPG" gives "JPG"; with no dot, lastIndexOf is
			// -1, the whole name is used, it matches neither format, and the save fails.
			val ext = filename.substring(filename.lastIndexOf(".") + 1)
			val f = File("$savePath/$filename")
			val dir = File(savePath)
			
			if (!dir.isDirectory) {
				f.parentFile.mkdirs()
			}

			// ret is later overwritten by the thumbnail result, so a failed thumbnail returns null
			// even though the original was written.
			ret = saveBitmapFile(bm, ext, f)
			
			if (makeThumb && ret) {
				thumbPath = "$savePath/thumb"
				val thumbF = File("$thumbPath/$filename")
				thumbF.parentFile.mkdirs()
				
				// The thumbnail edge is 35% of the shorter device side, so 1080x1920 gives 378 px.
				val thumbSize = DeviceInfo.getDeviceSize(context).run {
					min(x, y) * 0.35
				}.toInt()

				// Width alone decides resizing; a bitmap narrower than thumbSize is only rounded,
				// even when it is taller.
				ret = if (bm.width >= thumbSize)
					saveBitmapFile(getRoundedCornerBitmap( resizeBitmapImage(bm, thumbSize)), "png", thumbF)
				else saveBitmapFile(getRoundedCornerBitmap(bm), "png", thumbF)
			}
			
			return if (ret) f
			else null
		}
		
		private fun saveBitmapFile(bm: Bitmap, extension: String, f: File): Boolean
		{
			var ret = false
			
			try {
				// Extensions other than jpg or png leave ret false, and any exception, such as
				// failing to open the file, is swallowed and reported as false.
				FileOutputStream(f).use { out ->
				
					if (extension.equals("jpg", ignoreCase = true)) ret =
							bm.compress(Bitmap.CompressFormat.JPEG, 100, out)
					else if (extension.equals("png", ignoreCase = true)) ret =
							bm.compress(Bitmap.CompressFormat.PNG, 100, out)
				
				}
			} catch (e: Exception) {
			}
			
			return ret
		}
		
		@JvmStatic
		fun getRoundedCornerBitmap(bitmap: Bitmap): Bitmap
		{
			val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
			val canvas = Canvas(output)
			
			val color = -0xbdbdbe
			val paint = Paint()
			val rect = Rect(0, 0, bitmap.width, bitmap.height)
			val rectF = RectF(rect)
			val roundPx = 12f
			
			paint.isAntiAlias = true
			canvas.drawARGB(0, 0, 0, 0)
			paint.color = color
			canvas.drawRoundRect(rectF, roundPx, roundPx, paint)
			
			// The rounded rect drawn on the cleared canvas acts as a mask: SRC_IN keeps source
			// pixels only where it has alpha, so the corners outside the fixed 12 px radius become
			// transparent.
			paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
			canvas.drawBitmap(bitmap, rect, rect, paint)
			
			return output
		}
		
		private fun resizeBitmapImage(source: Bitmap, maxResolution: Int): Bitmap
		{
			var width = source.width
			var height = source.height
			var newWidth = width
			var newHeight = height
			var rate = 0.0f
			
			// The longer side is capped at maxResolution while keeping the aspect ratio: 1000x500
			// at 378 gives rate 0.378, so 378x189. Squares take the height branch, and images that
			// already fit keep their size.
			if (width > height) {
				if (maxResolution < width) {
					rate = maxResolution / width.toFloat()
					newHeight = (height.toFloat() * rate).toInt()
					newWidth = maxResolution
				}
			}
			else {
				if (maxResolution < height) {
					rate = maxResolution / height.toFloat()
					newWidth = (width.toFloat() * rate).toInt()
					newHeight = maxResolution
				}
			}
			
			return Bitmap.createScaledBitmap(source, newWidth, newHeight, true)
		}

		@JvmStatic
		fun getScaledPair(imgSize: Pair<Int, Int>): Pair<Int, Int>
		{
			return getScaledPair(imgSize, Pair(700, 1000))
		}

		@JvmStatic
		fun getScaledPair(imgSize: Pair<Int, Int>, boundSize: Pair<Int, Int>): Pair<Int, Int>
		{
			var ret = imgSize

			// halve until both sides fall below the bound, at most 99 times
			for(i in 99 downTo 1)
			{
				val width = ret.first / 2
				val height = ret.second / 2

				// The loop stops before the halving that would put both sides under the bound, so
				// the result can exceed it. 3000x4000 against 700x1000 goes to 1500x2000, then
				// 750x1000, then stops at 375x500 and returns 750x1000, while 800x600 is returned
				// unchanged.
				if(width < boundSize.first && height < boundSize.second) break

				ret = Pair(width, height)
			}

			return ret
		}
		
		@JvmStatic
		fun rotateBitmap(source: Bitmap, angle: Float): Bitmap
		{
			val matrix = Matrix()
			matrix.postRotate(angle)
			
			return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
		}

		@JvmStatic
		fun getImagePairByPath(path: String): Pair<Int, Int>
		{
			val options = BitmapFactory.Options()
			// Only the header is read, so no pixels are allocated; if decoding fails, outWidth and
			// outHeight are -1.
			options.inJustDecodeBounds = true
			BitmapFactory.decodeFile(path, options)

			return Pair(options.outWidth, options.outHeight)
		}

		@JvmStatic
		fun bitmapToByteArray( bitmap:Bitmap) : ByteArray
		{
			val stream = ByteArrayOutputStream()
			bitmap.compress( Bitmap.CompressFormat.JPEG, 100, stream )
			return stream.toByteArray()
		}

		@JvmStatic
		fun byteArrayToBitmap( byteArray:ByteArray ) : Bitmap {
			return BitmapFactory.decodeByteArray( byteArray, 0, byteArray.size )
		}

		/**
		 * 비트맵의 가로나 세로가 500px 보다 크면 500px 이내로 줄여 임시 파일로 저장하고
		 * 그 경로를 리턴, 둘 다 500px 이하면 null 리턴
		 *
		 * @param context
		 * @param p_bitmap
		 * @return null or 만들어진 파일 경로 스트링
		 */
		fun getSizeLimitedImageFilePath(context: Context, p_bitmap: Bitmap): String? {
			val w = p_bitmap.width
			val h = p_bitmap.height
			val MAX_SIZE = 500
			if (w <= MAX_SIZE && h <= MAX_SIZE) return null

			var saveWidth = 0
			var saveHeight = 0
			if (w > h) {
				saveWidth = MAX_SIZE
				// 1200x800 becomes 500x333; squares use the else branch.
				saveHeight = (h * (MAX_SIZE / w.toFloat())).toInt()
			} else {
				saveHeight = MAX_SIZE
				saveWidth = (w * (MAX_SIZE / h.toFloat())).toInt()
			}
			var sclBitmap = Bitmap.createScaledBitmap(p_bitmap, saveWidth, saveHeight, true);

			val strFilePath: String = getTempFilePath(context);
			// The name uses milliseconds, so two calls in the same millisecond write to the same
			// file.
			val strFileName: String = String.format("photo_%d.jpg", System.currentTimeMillis())
			val realPath = strFilePath + strFileName
			var file: File? = null
			try {
				file = File(realPath)
				file.createNewFile()

				FileOutputStream(file).use { out ->
					sclBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
					out.flush()
				}

				return realPath
			} catch (e: Exception) {
				e.printStackTrace()
			}
			return null
		}

		@JvmStatic
		fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
			val height = options.outHeight;  //이미지의 높이
			val width = options.outWidth;  //이미지의 폭

			var sample = 1;

			//이미지의 폭이나 높이가 요청 크기보다 클 경우
			if (height > reqHeight || width > reqWidth) {
				val nHeight = height / 2;
				val nWidth = width / 2;

				// The result is the largest power of two that keeps both halved sides at or above
				// the request. For 4000x3000 and a 1000x1000 request, the halves are 2000x1500, so
				// sample 1 passes and becomes 2; at 2 the height gives 750, under 1000, so the
				// result is 2.
				while (nHeight / sample >= reqHeight && nWidth / sample >= reqWidth) {
					sample *= 2;
				}
			}
			return sample;
		}

		/**
		 * 임시 파일 저장 경로
		 */
		@JvmStatic
		fun getTempFilePath(context: Context): String {
			// getExternalFilesDir returns null when shared storage is unavailable, which makes !!
			// throw; the returned path ends with a slash for direct concatenation.
			val tmp = context.getExternalFilesDir(null)!!.toString() + "/temp/"
			val dir = File(tmp)
			if (!dir.exists() || !dir.isDirectory) {
				dir.mkdir()
			}
			return tmp
		}
	}
}
