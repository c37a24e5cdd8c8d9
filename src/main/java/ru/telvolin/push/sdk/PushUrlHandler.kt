package ru.telvolin.push.sdk

import android.net.Uri
import java.net.URL

/**
 * Интерфейс обработчика URI из пуш-сообщений.
 * */
interface PushUrlHandler {

    /**
     * Определяет, может ли обработчик обработать [uri].
     *
     * @param uri универсальный идентификатор из сообщения
     * */
    fun canHandle(uri: Uri): Boolean

    /**
     * Обрабатывает [uri] и сообщает результат через [completion].
     *
     * @param uri универсальный идентификатор из сообщения
     * @param seamlessSsoUrl адрес для бесшовной авторизации
     * @param completion коллбэк с результатом обработки
     * */
    fun handle(uri: Uri, seamlessSsoUrl: URL? = null, completion: (Boolean) -> Unit)
}
