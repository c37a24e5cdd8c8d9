package ru.telvolin.push.sdk

/**
 * Интерфейс для получения информации о состояниях SDK извне.
 */
interface SdkCallback<T> {

    /**
     * Успешное завершение операции
     */
    fun onSuccess(data: T)

    /**
     * Любые сообщения о сбое в работе SDK
     */
    fun onError(description: String)
}

internal fun <T> Result<T>.runCallbackSafely(sdkCallback: SdkCallback<T>) {
    runCatching {
        sdkCallback.onSuccess(
            getOrThrow()
        )
    }.onFailure { throwable ->
        runCatching {
            sdkCallback.onError(
                throwable.message.toString()
            )
        }
    }
}
