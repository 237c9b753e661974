/*
 * Wraps javax.crypto AES encryption and decryption of byte arrays, plus Base64 conversion through
 * Apache Commons Codec. getEncData and getDecData delegate to private helpers that build a fresh
 * key and Cipher on every call. Any exception is printed and turned into a null result.
 */
package net.calrizo.randomchat.android.lib

import java.security.Key

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

import org.apache.commons.codec.binary.Base64

class EncDecHelper {
	companion object {

		/**
		 * The same string names both the Cipher transformation and the key algorithm.
		 */
		private var ALGO = "AES"

		@JvmStatic
		fun getEncData(encSrc: ByteArray, key: String): ByteArray? {
			try {
				return encryptAES(encSrc, key)
			} catch (e: Exception) {
				e.printStackTrace()
				return null
			}

		}

		@JvmStatic
		fun getDecData(decSrc: ByteArray, key: String): ByteArray? {
			try {
				return decryptAES(decSrc, key)
			} catch (e: Exception) {
				e.printStackTrace()
				return null
			}

		}

		@Throws(Exception::class)
		private fun encryptAES(data: ByteArray, keyValue: String): ByteArray {
			val key = generateKey(keyValue)
			val c = Cipher.getInstance(ALGO)
			c.init(Cipher.ENCRYPT_MODE, key)
			val encVal = c.doFinal(data)
			return encVal
		}

		@Throws(Exception::class)
		private fun decryptAES(encryptedData: ByteArray, keyValue: String): ByteArray {
			val key = generateKey(keyValue)
			val c = Cipher.getInstance(ALGO)
			c.init(Cipher.DECRYPT_MODE, key)
			val decVal = c.doFinal(encryptedData)
			return decVal
		}

		@Throws(Exception::class)
		private fun generateKey(keyValue: String): Key {
			// The key is the string's bytes in the platform default charset. AES takes only 16, 24
			// or 32 bytes, so a 10-character ASCII key makes Cipher.init throw, which the public
			// methods report as null.
			return SecretKeySpec(keyValue.toByteArray(), ALGO)
		}

		/**
		 * Returns the encoded bytes as a String, while decodeBase64 takes Base64 input as bytes.
		 */
		@JvmStatic
		@Throws(Exception::class)
		fun encodeBase64(data: ByteArray): String {
			val d = Base64.encodeBase64(data)
			val encData = String(d)
			return encData
		}

		@JvmStatic
		@Throws(Exception::class)
		fun decodeBase64(data: ByteArray): ByteArray {
			val d = Base64.decodeBase64(data)
			return d
		}
	}
}
