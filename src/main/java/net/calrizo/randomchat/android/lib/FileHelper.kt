package net.calrizo.randomchat.android.lib

import android.content.Context

import java.io.File

class FileHelper {
	companion object {

		/**
		 * Writes received audio bytes to filesDir/audios/<filename>, where S2CHandler plays them from.
		 * Null data writes nothing and gives null.
		 */
		@JvmStatic
		fun saveAudioFile(context: Context, data: ByteArray?, filename: String): File? {
			if (data == null) {
				return null
			}
			val dir = File(context.filesDir, "audios")
			dir.mkdirs()
			val file = File(dir, filename)
			file.writeBytes(data)
			return file
		}
	}
}
