package ru.telvolin.vdome.resident.intercom.repo.mediator.repository.remote

import com.google.gson.annotations.SerializedName

/** Инкапсулирует в себе список моделей камер / RTSP потоков полученных c CMS
 * @param cameras - список моделей хранящихся в [CameraNetModel]
 * @param error - ошибка в случае их наличия
 */
data class CameraListResponse(@SerializedName("list") val cameras: List<CameraNetModel>?,
                                       @SerializedName("error") val error: Any?)
