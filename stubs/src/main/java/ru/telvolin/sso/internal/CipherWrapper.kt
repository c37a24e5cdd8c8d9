// Stand-in for the sign-in SDK's missing internal CipherWrapper.
package ru.telvolin.sso.internal

import android.util.Base64
import ru.telvolin.sso.data.SSOCipher

internal class CipherWrapper(private val factory: CipherFactory) : SSOCipher {
    override fun encrypt(text: String): String {
        val cipher = factory.createEncryptCipher()
        val data = cipher.iv + cipher.doFinal(text.toByteArray())
        return Base64.encodeToString(byteArrayOf(cipher.iv.size.toByte()) + data, Base64.NO_WRAP)
    }

    override fun decrypt(cipherText: String): String? = try {
        val raw = Base64.decode(cipherText, Base64.NO_WRAP)
        val ivSize = raw[0].toInt()
        val cipher = factory.createDecryptCipher(raw.copyOfRange(1, 1 + ivSize))
        String(cipher.doFinal(raw.copyOfRange(1 + ivSize, raw.size)))
    } catch (e: Exception) {
        null
    }
}
