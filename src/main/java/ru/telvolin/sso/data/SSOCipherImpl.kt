package ru.telvolin.sso.data

import ru.telvolin.sso.internal.SsoServiceLocator
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.utils.c_2

class SSOCipherImpl : SSOCipher {

    override fun encrypt(text: String): String = c_2.Wja3o2vx62(text)

    /**
     * Any exception is logged when SsoServiceLocator.logger is set and turned into null, so unreadable data looks
     * absent to callers.
     */
    override fun decrypt(cipherText: String): String? = try {
        c_2.HISPj7KHQ7((cipherText))
    } catch (e: Exception) {
        SsoServiceLocator.logger?.log(
            SSOLog.Error(
                "[SSOCipher] Error on decrypt cipher text: ${e.message}",
                SSOLogCategory.SYSTEM,
                e,
            ),
        )
        null
    }
}
