/*
 * Produces a one-way token from a string. encrypt hashes the input with SHA-256, encrypts the hex
 * digest with RSA using the embedded public key, and returns the result as single-line Base64. The
 * key is parsed from PUBLIC_KEY on every call. One shared helper is exposed through instance and
 * getInstance().
 */
package com.zalnotra.pickupservice.threepl.core.base.utils

import android.annotation.SuppressLint
import android.util.Base64

import com.zalnotra.lmsandroid.tools.LexLog

import java.security.KeyFactory
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

import javax.crypto.Cipher

class EncryptionHelper {
    companion object {
        private const val TAG = "EncryptionHelper"
        private const val PUBLIC_KEY =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEArSpmt8saHIPNPOqiiB2B83ay0l+j" +
                "RV7wTJ7uPxTrFgqKuaoVhb7hquTqCEEpu7bWM8rkm08s5omAKmeRXooqDblEmO6yNilctNsb" +
                "PfkCIj/gTpiY2rga/h2H5lElG1YYTmM36BjT2ZxMMpjZeuhyIFZf9JUCQGMXkBqXi+x5FLTDu" +
                "OUim1bdg59JIvxK6ijegx9JF6T1X2WFaMpMBl7c3csiZlP0FdzOSXgdf/aeCbOjWfPL63cix" +
                "F6+7o6Mx8RTcZ77UGzgFtqUOP032v0fqJD93VQR6BSI8xc8A7VzefZfwSnnajj2CBL/dNvXR" +
                "eYnwlnyqBc6KjsopNZAS+NKvwIDAQAB"

        /**
         * Set from SingletonHolder when the companion loads; because it is a var, it can be
         * replaced.
         */
        @JvmField
        var instance: EncryptionHelper = SingletonHolder.holder

        @JvmStatic
        fun getInstance(): EncryptionHelper = instance
    }


    private object SingletonHolder {
        @SuppressLint("StaticFieldLeak")
        var holder: EncryptionHelper = EncryptionHelper()

    }

    /**
     * Convert the Base64 encoded public key string to a PublicKey
     */
    private fun stringToPublicKey(): PublicKey? {
        // Stays null if the text cannot be decoded as an RSA X.509 key.
        var pubKey: PublicKey? = null
        try {
            val keyBytes = Base64.decode(PUBLIC_KEY, Base64.DEFAULT)
            val keySpec = X509EncodedKeySpec(keyBytes)
            pubKey = KeyFactory.getInstance("RSA").generatePublic(keySpec)
        } catch (ignored: NoSuchAlgorithmException) {
        } catch (ignored: InvalidKeySpecException) {
        }
        return pubKey
    }


    private fun hash(input: String): String {
        val bytes = MessageDigest.getInstance("SHA-256").let {
            it.update(input.encodeToByteArray())
            it.digest()
        }

        return "".let {
            // Each digest byte becomes two lowercase hex digits; for example, byte -1 gives "ff".
            // The 32 bytes therefore give a 64-character string.
            bytes.fold(it) { acc, byte -> acc + "%02x".format(byte) }
        }
    }

    fun encrypt(content: String): String {
        val key = stringToPublicKey()
        val encryptedContent = hash(content)
        // PKCS#1 v1.5 encryption padding is random, so the same input gives different output on
        // each call.
        return Cipher.getInstance("RSA/ECB/PKCS1PADDING")
            .apply { init(Cipher.ENCRYPT_MODE, key) }
            .doFinal(encryptedContent.encodeToByteArray())
            .let {
                // Base64.DEFAULT inserts line breaks, so newlines are removed to keep the token on
                // one line.
                Base64.encodeToString(it, Base64.DEFAULT)
                    .replace("\n", "")
                    .trim()
            }.also {
                LexLog.i(TAG, "content encrypted")
            }
    }


}
