/*
 * Hashes the UTF-8 bytes of a string with MD5 and returns the digest as hex text.
 */
package app.media.share

import java.security.MessageDigest

object MD5Utils {
    /**
     * 32 位小写 MD5
     */
    fun getMD5(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        // %02x pads each byte to two digits, so 0x0a becomes 0a and 16 bytes always give 32
        // characters.
        return digest.joinToString("") { "%02x".format(it) }
    }
}
