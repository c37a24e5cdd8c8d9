package ru.telvolin.push.sdk

/**
 * Интерфейс для общения с приложением-клиентом.
 * Предоставляет SDK доступ для получения access_token.
 * */
interface PushSdkAccessTokenProvider {

    /**
     * Функция для получения access токена для доступа к пользовательским данным.
     * Функция предоставляет данные через callback.
     *
     * @param onSuccess Коллбэк, вызванный при успешном получении access токена.
     * @param onError Вызов в случае ошибки получения access токена.
     */
    fun provideAccessToken(onSuccess: (String) -> Unit, onError: (String) -> Unit)
}
