package ru.telvolin.push.sdk

/**
 * Интерфейс для общения с приложением-клиентом.
 * Предоставляет SDK доступ для получения idToken.
 * */
interface PushSdkIdTokenProvider {

    /**
     * Функция для получения idToken.
     * Функция предоставляет данные через callback.
     *
     * @param onSuccess Коллбэк, вызванный при успешном получении idToken токена.
     * @param onError Вызов в случае ошибки получения idToken токена.
     */
    fun provideIdToken(onSuccess: (String) -> Unit, onError: (String) -> Unit)
}
