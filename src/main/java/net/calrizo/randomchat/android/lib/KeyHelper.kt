package net.calrizo.randomchat.android.lib

/**
 * AES keys of the chat protocol (EncDecHelper takes their UTF-8 bytes, so each is 16 bytes: AES-128).
 * The chat server uses the same keys.
 */
object KeyHelper {
    /** Key of every encrypted message body. */
    @JvmField
    val defKey = "chat-body-key-16"

    /** Key of the number inside a safe-number body (then Base64). */
    @JvmField
    val safeNumberKey = "safe-number-key!"

    fun getSafeNumberKey(): String = safeNumberKey
}
