package ru.telvolin.push.sdk

/**
 * Сервисы для доставки пуш-уведомлений и функция работы с UNC.
 */
sealed interface PushSdkFeature {
    object MPS : PushSdkFeature
    object FCM : PushSdkFeature
    object HMS : PushSdkFeature
    object UNC : PushSdkFeature
}
