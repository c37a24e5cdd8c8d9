package ru.telvolin.support_chat.publicapi

import android.net.Uri

/**
 * Обработчик диплинков чата.
 * Использования:
 *
 * ```
 * val intent = Intent(Intent.ACTION_VIEW, Uri.parse("support_chat://unread"))
 *
 * ChatDeeplinkHandler.handleDeeplink(intent.data!!) {
 * showUnreadAgentMessage()
 * }
 * ```
 *
 */
object ChatDeeplinkHandler {

    /**
     * Обрабатывает диплинк для чата.
     *
     * @param uri [Uri] для проверки.
     * @param onUnreadAction Действие, которое нужно выполнить при обработке диплинка.
     * @return `true`, если диплинк был обработан `false` - в иных случаях.
     */
    fun handleDeeplink(
        uri: Uri,
        onUnreadAction: () -> Unit
    ): Boolean {
        val authority = uri.authority
        val path = uri.path

        // The match is exact and case-sensitive. onUnreadAction runs synchronously before true is
        // returned.
        return if (authority == CHAT_AUTHORITY && path == UNREAD_PATH) {
            onUnreadAction()
            true
        } else {
            false
        }
    }
}
