/*
 * Encrypts a string with DES in ECB mode with PKCS5 padding under the fixed key, returning Base64
 * text without line breaks.
 */
package com.zalnotra.pickupservice.threepl.core.base.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec

/** DES of the courier's last name for the `x-und` header. */
object DESUtils {
    private const val KEY = "pickup3pl"

    fun encrypt(data: String): String? = try {
        val key = SecretKeyFactory.getInstance("DES").generateSecret(DESKeySpec(KEY.toByteArray()))
        val cipher = Cipher.getInstance("DES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        Base64.encodeToString(cipher.doFinal(data.toByteArray()), Base64.NO_WRAP)
    } catch (t: Throwable) {
        // Any failure, such as an unavailable algorithm, returns null instead of throwing.
        null
    }
}
