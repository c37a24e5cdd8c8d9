package ru.telvolin.push.repository.uid

import ru.telvolin.push.data.model.InstallationData
import ru.telvolin.push.data.model.PlatformToken
import ru.telvolin.push.mps.domain.model.SdkUid

/**
 * Интерфейс репозитория для обработки данных об uid
 */

interface UidRepository {
    /**
     * Имя приложения
     */
    val appName: String

    /**
     * Данные для сохранения uid'а
     */
    val installationData: InstallationData

    /**
     * uid устройства
     */
    val sdkUid: SdkUid

    /**
     * Получение статуса отправки uid'а (значения из локального хранилища)
     */
    val isUploaded: Boolean

    /**
     * Вызов callback'а, говорящего об успешном создании аккаунта в ACCOUNT_MANAGER
     */
    fun onStorageCreated()

    /**
     * Загрузка uid
     */
    fun uploadUid(tokens: List<PlatformToken>)
}
