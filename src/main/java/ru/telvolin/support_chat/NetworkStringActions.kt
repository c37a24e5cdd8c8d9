package ru.telvolin.support_chat

import com.google.gson.reflect.TypeToken
import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.Request
import ru.telvolin.support_chat.data.network.dto.HistoryDto

/**
 * [ChatHistorySource] of the chat server: each page of history is a GET on the chat host of
 * [source], whose entries are mapped by [mapper].
 */
internal class NetworkStringActions(
    private val source: AppealNetworkSource,
    private val mapper: PayloadMapper,
) : ChatHistorySource {

    override suspend fun loadMockHistory(chatId: String): AppealResult<LoadHistoryPayload> = load(chatId, "latest")

    override suspend fun loadNewMessages(chatId: String): AppealResult<LoadHistoryPayload> = load(chatId, "new")

    override suspend fun loadUnreadMessages(chatId: String): AppealResult<LoadHistoryPayload> = load(chatId, "unread")

    override suspend fun loadHistoryPage(chatId: String): AppealResult<LoadHistoryPayload> = load(chatId, "before")

    private fun load(chatId: String, page: String): AppealResult<LoadHistoryPayload> {
        val url = HttpUrl.Builder()
            .scheme("https")
            .host(source.baseUrlProvider.host)
            .addPathSegments("chat-service/api/history")
            .addPathSegment(page)
            .addQueryParameter("chatId", chatId)
            .addQueryParameter("channelName", source.chatType)
            .apply { source.debugScenarioIdProvider.appealId?.let { addQueryParameter("appealId", it) } }
            .build()
        val request = Request.Builder().url(url).header("Accept", "application/json").get().build()
        return try {
            source.client.newCall(request).execute().use { response ->
                source.debugLogger?.d(message = response.toString(), tag = TAG)
                if (!response.isSuccessful) {
                    AppealResult.Error(AppealError(IOException("History API: HTTP ${response.code}"), errorKind = response.code))
                } else {
                    val history: List<HistoryDto> = source.gson.fromJson(response.body!!.charStream(), HISTORY_TYPE)
                    AppealResult.Success(mapper.map(history.mapNotNull { it.payload }))
                }
            }
        } catch (e: IOException) {
            AppealResult.Error(AppealError(source.exceptionWrapper.mapError(e).cause))
        } catch (e: Exception) {
            source.debugLogger?.e(throwable = e, tag = TAG)
            AppealResult.Error(AppealError(e))
        }
    }

    private companion object {
        const val TAG = "NetworkStringActions"
        val HISTORY_TYPE = object : TypeToken<List<HistoryDto>>() {}.type
    }
}
