package ru.telvolin.push.repository.settings

/**
 * Sends the device's notification settings to the backend, in-process or through a remote worker.
 */
internal interface NotificationSettingsRepository {

    /**
     * Загружает настройки пуш-уведомлений на бэк, если они отличаются от ранее загруженных
     * и с момента последней загрузки прошли сутки.
     */
    fun uploadSettings()

    /**
     * Загрузка настроек через RemoteWorker.
     */
    fun uploadSettingsWithRemoteWorker()
    val areSdkNotificationsEnabled: Boolean
}
