package ru.telvolin.sso.internal

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.telvolin.sso.data.SSOCipher
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory

internal class LocalAccountStorage(
    private val preferences: SharedPreferences,
    private val currentCipher: SSOCipher,
    private val legacyCipher: SSOCipher,
) : Disposable2 {

    private val dispatchers = CoroutineDispatchers.instance

    private val mutex = Mutex()

    /**
     * Volatile, so a value written on one thread is seen by readers on others.
     */
    @Volatile
    private var cachedLocalAccount: String? = null

    /**
     * Вспомогательный метод для расшифровки и последующей перешифровки legacy-данных
     */
    private fun migrateLegacyAccount(encryptedLocalAccount: String): String? {
        // Returns the plaintext, or null when the legacy cipher cannot decrypt it.
        val logger = SsoServiceLocator.logger

        // Расшифровываем старым шифром
        val decryptedLocalAccount = legacyCipher.decrypt(encryptedLocalAccount)
        if (decryptedLocalAccount == null) {
            logger?.log(SSOLog.Error("Failed to decrypt localAccount with legacy cipher", SSOLogCategory.SYSTEM))
            return null
        }

        // Перешифровываем новым шифром
        val newEncryptedLocalAccount = currentCipher.encrypt(decryptedLocalAccount)
        if (newEncryptedLocalAccount == null) {
            // Если не удалось перешифровать, возвращаем результат расшифровки
            logger?.log(SSOLog.Error("Failed to re-encrypt localAccount after legacy migration", SSOLogCategory.SYSTEM))
            // The caller still gets the plaintext, but the legacy ciphertext stays stored under
            // local_account.
            return decryptedLocalAccount
        }

        // Сохраняем перешифрованные данные
        preferences.edit(commit = false) {
            // commit = false writes asynchronously, so the new ciphertext may not be on disk when
            // this returns. The returned plaintext does not depend on the write.
            putString("local_account", newEncryptedLocalAccount)
        }
        logger?.log(SSOLog.Debug("localAccount successfully migrated from legacy cipher", SSOLogCategory.SYSTEM))
        return decryptedLocalAccount
    }


    /**
     * The stored token of the local account, decrypted; a value that only the legacy cipher reads
     * is migrated to the current one. Null when nothing is stored or nothing decrypts it.
     */
    suspend fun getSmartAccount(): String? {
        cachedLocalAccount?.let { return it }
        return mutex.withLock {
            val encrypted = preferences.getString("local_account", null) ?: return@withLock null
            (currentCipher.decrypt(encrypted) ?: migrateLegacyAccount(encrypted))
                .also { cachedLocalAccount = it }
        }
    }
}
