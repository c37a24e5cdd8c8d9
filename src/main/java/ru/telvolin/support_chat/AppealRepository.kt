package ru.telvolin.support_chat

import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import ru.telvolin.support_chat.data.network.dto.AppealCloseOperationDto
import ru.telvolin.support_chat.data.network.dto.AppealDto
import ru.telvolin.support_chat.data.network.dto.AppealReopenOperationDto
import ru.telvolin.support_chat.data.network.dto.PayloadDto
import ru.telvolin.support_chat.data.network.dto.toAppealStatus

/**
 * [AppealDataSource] of the appeals server: each call is one request to the chat host of [api];
 * appeals come back mapped by [mapper], a non-2xx answer or a failure as an [ErrorResult].
 */
internal class AppealRepository(
    private val api: AppealApi,
    private val mapper: AppealDtoMapper,
) : AppealDataSource {

    override fun getAppeals(): SendResult =
        call(get(url()), APPEALS_TYPE) { appeals: List<AppealDto> -> SuccessResult2(mapper.mapAppeals(appeals)) }

    override fun getAppeal(appealId: String): SendResult =
        call(get(url(appealId)), AppealDto::class.java) { appeal: AppealDto -> SuccessResult(mapper.mapAppeals(listOf(appeal)).first()) }

    override fun getDialogMessages(appealId: String, dialogId: String): SendResult =
        call(get(url(appealId, "dialogs", dialogId, "messages")), MESSAGES_TYPE) { messages: List<PayloadDto> -> SuccessResult(messages) }

    override suspend fun sendMessageDelayed(appealId: String, text: String): SendResult =
        call(post(url(appealId, "messages"), mapOf("text" to text)), PayloadDto::class.java) { message: PayloadDto -> SuccessResult(message) }

    override fun reopenAppeal(number: String, reason: String?): SendResult =
        call(post(url(number, "reopen"), mapOf("reason" to reason)), AppealReopenOperationDto::class.java) { dto: AppealReopenOperationDto ->
            SuccessResult(ReopenedAppeal(dto.id.orEmpty(), (dto.status ?: return@call ErrorResult(AppealError(null))).toAppealStatus()))
        }

    override fun closeAppeal(number: String): SendResult =
        call(post(url(number, "close"), emptyMap<String, String>()), AppealCloseOperationDto::class.java) { dto: AppealCloseOperationDto -> SuccessResult(dto) }

    private fun url(vararg segments: String): HttpUrl = HttpUrl.Builder()
        .scheme("https")
        .host(api.baseUrlProvider.host)
        .addPathSegments("chat-service/api/appeals")
        .apply { segments.forEach { addPathSegment(it) } }
        .addQueryParameter("channelName", api.chatType)
        .build()

    private fun get(url: HttpUrl): Request = Request.Builder().url(url).header("Accept", "application/json").get().build()

    private fun post(url: HttpUrl, body: Map<String, String?>): Request = Request.Builder().url(url)
        .header("Accept", "application/json")
        .post(api.gson.toJson(body).toRequestBody(JSON))
        .build()

    private fun <T> call(request: Request, type: Type, onSuccess: (T) -> SendResult): SendResult = try {
        api.client.newCall(request).execute().use { response ->
            api.debugLogger?.d(message = response.toString(), tag = TAG)
            if (!response.isSuccessful) {
                ErrorResult(AppealError(IOException("Appeals API: HTTP ${response.code}"), errorKind = response.code))
            } else {
                onSuccess(api.gson.fromJson(response.body!!.charStream(), type))
            }
        }
    } catch (e: Exception) {
        api.debugLogger?.e(throwable = e, tag = TAG)
        ErrorResult(AppealError(e))
    }

    private companion object {
        const val TAG = "AppealRepository"
        val JSON = "application/json; charset=utf-8".toMediaType()
        val APPEALS_TYPE: Type = object : TypeToken<List<AppealDto>>() {}.type
        val MESSAGES_TYPE: Type = object : TypeToken<List<PayloadDto>>() {}.type
    }
}
