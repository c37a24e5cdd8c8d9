/*
 * Fetches the support configuration with a blocking OkHttp call and converts it into the app's
 * service and feature model. get builds the config URL from the host provider, product name and
 * optional experiment id, then logs and tracks the request. api's parseSuccess or parseError reads
 * the response depending on its HTTP status. Any exception during the call or parsing becomes an
 * ErrorResult. A success is rebuilt as a ChatStatusResponse holding one ServiceWithGroup per
 * service DTO, with its auth features as ChatItemUpdate entries in a FeatureGroup.
 */
package ru.telvolin.support_chat

import okhttp3.HttpUrl
import okhttp3.Request
import ru.telvolin.support_chat.data.network.dto.FeatureNameDto
import ru.telvolin.support_chat.data.network.dto.ServiceNameDto
import ru.telvolin.support_chat.data.network.dto.SupportConfigDto

class SupportConfigNetworkApi(
    private val api: SupportConfigApi,
    mapper: SupportConfigMapper
) : ValueProvider {

    /**
     * Uses execute, which blocks the calling thread until the response arrives, so this must run
     * off the Android main thread.
     */
    override fun get(): SendResult {
        api.logger?.d(
            message = "Config API: load config",
            tag = "SupportConfigNetworkApi"
        )
        // Tracked before the request is sent, so attempts that fail later are counted too.
        api.tracker.trackRequest()
        // Platform and version are fixed strings, so only the host, product name and experiment id
        // vary between calls.
        val urlBuilder = HttpUrl.Builder()
            .scheme("https")
            .host(api.hostProvider.host)
            .addPathSegment("config-service")
            .addPathSegment("api")
            .addPathSegment("config")
            .addQueryParameter("productName", api.productName)
            .addQueryParameter("platformName", "ANDROID")
            .addQueryParameter("version", "3.27.0")
        // A null experiment id leaves the parameter out rather than sending it empty.
        api.experimentId?.let {
            urlBuilder.addQueryParameter("experimentId", it)
        }
        val request = Request.Builder()
            .url(urlBuilder.build())
            .addHeader("Content-Type", "application/json")
            .addHeader("Accept", "application/json")
            .get()
            .build()

        // The try covers execution, response logging and parsing, so network failures and
        // exceptions thrown by either parser all end up as ErrorResult.
        val result = try {
            api.logger?.d(
                message = request.describeRequest(),
                tag = "SupportConfigNetworkApi"
            )
            // use closes the response once the block returns or throws, so the parsers must read
            // the body inside it.
            api.client.newCall(request).execute().use { response ->
                api.logger?.d(
                    message = response.toString(),
                    tag = "SupportConfigNetworkApi"
                )
                // isSuccessful means a 2xx code; a 404 or 500, for example, goes to parseError.
                if (!response.isSuccessful) {
                    api.parseError(response)
                } else {
                    api.parseSuccess(response)
                }
            }
        } catch (e: Exception) {
            api.logger?.d(
                message = "Loading config error: ${e.stackTraceToString()}",
                tag = "SupportConfigNetworkApi"
            )
            ErrorResult(AppealError(e))
        }
        // This cast is outside the try, so a success value that is not a SupportConfigDto throws
        // here instead of becoming an ErrorResult. A null authFeatures list gives a null group,
        // while an empty one still yields an empty FeatureGroup.
        return when (result) {
            is SuccessResult -> SuccessResult(
                ChatStatusResponse(
                    (result.value as SupportConfigDto).services.map { serviceWithGroup ->
                        ServiceWithGroup(
                            service = serviceWithGroup.serviceName?.let { name ->
                                when (name) {
                                    // A null service name gives a null service; each known name
                                    // maps to the ServiceType of the same name.
                                    ServiceNameDto.CHAT -> ServiceType.CHAT
                                    ServiceNameDto.APPEALS -> ServiceType.APPEALS
                                    ServiceNameDto.SUPPORT -> ServiceType.SUPPORT
                                    ServiceNameDto.DASHBOARD -> ServiceType.DASHBOARD
                                    ServiceNameDto.CALLS -> ServiceType.CALLS
                                }
                            },
                            group = serviceWithGroup.groupWithFeatures.authFeatures?.map { authFeature ->
                                ChatItemUpdate(
                                    action = authFeature.featureName?.let { name ->
                                        when (name) {
                                            // A null feature name becomes UNKNOWN_FEATURE. This
                                            // when has no else branch, so a new FeatureNameDto
                                            // value needs a case here before the code compiles.
                                            FeatureNameDto.SEND_MESSAGE -> ServiceFeature.SEND_MESSAGE
                                            FeatureNameDto.SEND_FILE -> ServiceFeature.SEND_FILE
                                            FeatureNameDto.SEND_LOGS -> ServiceFeature.SEND_LOGS
                                            FeatureNameDto.SHOULD_CLEAR_HISTORY_DB ->
                                                ServiceFeature.SHOULD_CLEAR_HISTORY_DB
                                            FeatureNameDto.SHOULD_SHOW_OPERATOR_NAME_AND_AVATAR ->
                                                ServiceFeature.SHOULD_SHOW_OPERATOR_NAME_AND_AVATAR
                                            FeatureNameDto.CAN_SEND_STATUS_ONLINE ->
                                                ServiceFeature.CAN_SEND_STATUS_ONLINE
                                            FeatureNameDto.CAN_SEND_STATUS_TYPING ->
                                                ServiceFeature.CAN_SEND_STATUS_TYPING
                                            FeatureNameDto.CAN_GET_STATUS_TYPING ->
                                                ServiceFeature.CAN_GET_STATUS_TYPING
                                            FeatureNameDto.SHOULD_CLOSE_APPEALS ->
                                                ServiceFeature.SHOULD_CLOSE_APPEALS
                                            FeatureNameDto.IS_MICRO_APPS_ENABLED ->
                                                ServiceFeature.IS_MICRO_APPS_ENABLED
                                            // The two survey features are the only names changed
                                            // in mapping, each gaining a SHOULD_ prefix.
                                            FeatureNameDto.TAKE_SURVEY_WITH_REVIEW ->
                                                ServiceFeature.SHOULD_TAKE_SURVEY_WITH_REVIEW
                                            FeatureNameDto.TAKE_SURVEY -> ServiceFeature.SHOULD_TAKE_SURVEY
                                            FeatureNameDto.IS_REACTIONS_ENABLED ->
                                                ServiceFeature.IS_REACTIONS_ENABLED
                                            FeatureNameDto.SEND_MESSAGE_FROM_HOST_APP ->
                                                ServiceFeature.SEND_MESSAGE_FROM_HOST_APP
                                            FeatureNameDto.RETURN_TO_WORK -> ServiceFeature.RETURN_TO_WORK
                                            FeatureNameDto.SHOULD_SHOW_TECHNICAL_WORKS ->
                                                ServiceFeature.SHOULD_SHOW_TECHNICAL_WORKS
                                            FeatureNameDto.CAN_EDIT_MESSAGE -> ServiceFeature.CAN_EDIT_MESSAGE
                                            FeatureNameDto.IS_APPEAL_CHAT_TRANSITION_ENABLED ->
                                                ServiceFeature.IS_APPEAL_CHAT_TRANSITION_ENABLED
                                            FeatureNameDto.CAN_QUOTE_MESSAGES -> ServiceFeature.CAN_QUOTE_MESSAGES
                                            FeatureNameDto.SHOW_CHAT_UNREAD_MESSAGES_COUNTER ->
                                                ServiceFeature.SHOW_CHAT_UNREAD_MESSAGES_COUNTER
                                            FeatureNameDto.SHOW_APPEALS_UNREAD_MESSAGES_COUNTER ->
                                                ServiceFeature.SHOW_APPEALS_UNREAD_MESSAGES_COUNTER
                                            FeatureNameDto.SHOW_APPEALS_UNREAD_COUNTER_IN_LIST ->
                                                ServiceFeature.SHOW_APPEALS_UNREAD_COUNTER_IN_LIST
                                            FeatureNameDto.IS_APPEAL_CHAT_SUPPORT_TRANSITION_ENABLED ->
                                                ServiceFeature.IS_APPEAL_CHAT_SUPPORT_TRANSITION_ENABLED
                                            FeatureNameDto.IS_WEBVIEW_CHAT_ENABLED ->
                                                ServiceFeature.IS_WEBVIEW_CHAT_ENABLED
                                        }
                                    } ?: ServiceFeature.UNKNOWN_FEATURE,
                                    isEnabled = authFeature.isEnabled,
                                    value = authFeature.value
                                )
                            }?.let { list -> FeatureGroup(list) }
                        )
                    }
                )
            )
            is ErrorResult -> result
        }
    }
}
