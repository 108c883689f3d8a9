/*
 * Wraps the security SDK's dynamic data encryption component, built from the application held in
 * LexGlobal, to encrypt and decrypt strings. Empty input comes back unchanged. A missing component
 * or a thrown exception yields an empty string, so callers cannot tell failure apart from an empty
 * result.
 */
package com.zalnotra.lmsandroid.tools

import com.zalnotra.lmsandroid.core.LexGlobal
import com.taobao.wireless.security.sdk.SecurityGuardManager
import com.taobao.wireless.security.sdk.dynamicdataencrypt.IDynamicDataEncryptComponent

object AliEncryptUtils {

    private const val TAG = "AliEncryptUtils"

    fun encrypt(text: String): String {
        if (text.isEmpty()) return text
        return try {
            encryptComponent()?.dynamicEncryptDDp(text).orEmpty()
        } catch (ex: Exception) {
            LexLog.e(TAG, "encrypt error:", ex)
            ""
        }
    }

    fun decrypt(encryptText: String): String {
        if (encryptText.isEmpty()) return encryptText
        return try {
            encryptComponent()?.dynamicDecryptDDp(encryptText).orEmpty()
        } catch (ex: Exception) {
            LexLog.e(TAG, "decrypt error:", ex)
            ""
        }
    }

    /**
     * Looked up on every call rather than cached, so a null manager or component only turns that
     * call's result into an empty string.
     */
    private fun encryptComponent(): IDynamicDataEncryptComponent? = securityGuardManager()?.dynamicDataEncryptComp
    private fun securityGuardManager() = SecurityGuardManager.getInstance(LexGlobal.sApplication)
}
