/*
 * Turns an incoming push Bundle into a ParsedPush with its image and icon bitmaps loaded, and
 * reports delivery and opening of a push back as callbacks. parsePush creates the push from the
 * bundle, then fills its bitmap, icon and, for video pushes, thumbnail fields in place. Both
 * callback methods build an AppCallback with app, SDK and OS versions plus the SDK uid, then send
 * it either through a remote worker or directly, depending on PushSdk.useRemoteWorker.
 */
package ru.telvolin.push.data.domain

import android.content.Intent
import android.os.Bundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import ru.telvolin.push.data.model.Command
import ru.telvolin.push.data.network.callback.AppCallback
import ru.telvolin.push.player.utils.FrameCatcher
import ru.telvolin.push.repository.AppInfoUseCase
import ru.telvolin.push.repository.LoadImageUseCase
import ru.telvolin.push.repository.PushCallbackUseCase
import ru.telvolin.push.repository.uid.UidRepository
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.utils.Logging
import ru.telvolin.push.utils.extensions.command

internal class NotificationInteractorImpl(
    private val pushCallbackUseCase: PushCallbackUseCase,
    private val uidRepository: UidRepository,
    private val loadImageUseCase: LoadImageUseCase,
    private val appInfoUseCase: AppInfoUseCase,
) : NotificationInteractor {

    companion object {
        private const val TAG = "NotificationInteractor"
    }

    /**
     * Gates the video frame capture in parsePush; it starts false.
     */
    private var useThumbnail = false

    override fun extractCommand(actionIntent: Intent): Command? = actionIntent.command

    override suspend fun parsePush(bundle: Bundle): ParsedPush {
        Logging.d("$TAG.parseBundle")
        // An empty bundle returns ParsedPush.Invalid before anything is created or loaded.
        if (bundle.isEmpty) {
            return ParsedPush.Invalid
        }
        // The pair records which URLs are non-empty. For example, imageUrl set and iconUrl empty
        // gives (true to false), so only the image loads. Only the icon set falls through to else,
        // which loads just the icon.
        val push = ParsedPush.createFrom(bundle).apply {
            //Вытаскиваем из пуша данные для загрузки
            val loadImagePushData = imageUrl.isNotEmpty() to iconUrl.isNotEmpty()

            //Загружаем bitmap из пуша
            when (loadImagePushData) {
                (true to true) -> {
                    // supervisorScope keeps one failed download from cancelling the other.
                    // runCatching turns each failed await into null, so the image can still arrive
                    // when the icon fails.
                    supervisorScope {
                        val deferredImage = async { loadImageUseCase.loadBitmap(imageUrl) }
                        val deferredIcon = async { loadImageUseCase.loadBitmap(iconUrl) }
                        bitmap = deferredImage.runCatching { await() }.getOrNull()
                        icon = deferredIcon.runCatching { await() }.getOrNull()
                    }
                }
                (true to false) -> bitmap = loadImageUseCase.loadBitmap(imageUrl)
                else -> if (iconUrl.isNotEmpty()) icon = loadImageUseCase.loadBitmap(iconUrl)
            }

            //Захватываем кадр, если используем видео пуш
            if (useThumbnail && this is ParsedPush.Video) {
                // The frame capture runs on the main dispatcher, and parsePush waits for it before
                // returning the push.
                withContext(Dispatchers.Main) {
                    thumbnail = FrameCatcher.catchFrame(pushType.videoUri)
                }
            }
        }
        return push
    }

    private fun createAppCallback(
        appName: String,
        informId: String,
        status: PushStatus,
    ): AppCallback {
        // Version fields are read from appInfoUseCase each time a callback is built.
        return AppCallback(
            informId = informId,
            status = status,
            app = appName,
            appVersion = appInfoUseCase.appInfo.appVersion,
            appUID = uidRepository.sdkUid.uid,
            sdkVersion = appInfoUseCase.appInfo.sdkVersion,
            osVersion = appInfoUseCase.appInfo.osVersion
        )
    }

    private suspend fun sendCallback(clientAppName: String, informId: String, pushStatus: PushStatus) {
        val callback = createAppCallback(
            appName = clientAppName,
            informId = informId,
            status = pushStatus
        )
        // The same callback object is sent either way; the flag only chooses the delivery route.
        if (PushSdk.useRemoteWorker) {
            pushCallbackUseCase.sendPushCallbackWithRemoteWorker(callback)
        } else {
            pushCallbackUseCase.sendPushCallBack(callback)
        }
    }

    override suspend fun sendCallbackPushDelivered(clientAppName: String, informId: String) {
        Logging.d("$TAG.sendCallbackPushDelivered")

        sendCallback(clientAppName, informId, PushStatus.delivered)
    }

    override suspend fun sendCallbackPushOpened(clientAppName: String, informId: String) {
        Logging.d("$TAG.sendCallbackPushOpened")

        // The opened status reuses the same path as delivered and differs only in PushStatus.open.
        sendCallback(clientAppName, informId, PushStatus.open)
    }
}
