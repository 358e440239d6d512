package utils

import java.nio.charset.Charset
import java.security.MessageDigest

/**
 * Request signatures: lower-case hex MD5 digests. sign covers the data and, when given, a key
 * appended to it; digest hashes the data's bytes in the named charset.
 */
object SignUtils {
    @JvmStatic
    fun sign(data: String, key: String?): String = digest(data + (key ?: ""), "UTF-8")

    @JvmStatic
    fun digest(data: String, charsetName: String): String =
        MessageDigest.getInstance("MD5").digest(data.toByteArray(Charset.forName(charsetName)))
            .joinToString("") { "%02x".format(it) }
}
