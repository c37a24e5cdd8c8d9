package ru.telvolin.push.mps.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Модель данных для PUSH-сообщения
 *
 * @param informId Идентификатор PUSH-сообщения в PUSH Inform. Используется для отправки статуса клика пользователя.
 * @param title Заголовок PUSH-сообщения для взаимодействия с пользователем
 * @param titleOpen Заголовок PUSH-сообщения до разблокировки устройства
 * @param text Текст PUSH-сообщения для взаимодействия с пользователем
 * @param textOpen Текст PUSH-сообщения до разблокировки устройства
 * @param textGravity Выравнивание текста PUSH-сообщения: LEFT, CENTER, RIGHT
 * @param attachmentUrl Идентификатор вложения, прикрепленного к PUSH-сообщению
 * @param date Дата и время получения PUSH-сообщения
 * @param msisdn Идентификатор пользователя
 * @param url Ссылка, по которой будет переадресован пользователь (WebView или внешний браузер) при открытии PUSH в уведомлении
 * @param video Ссылка на видео, прикрепленное к PUSH
 * @param callbackUrl Кастомный URL отправки статуса клика пользователя
 * */
class MpsPayload(

    @Expose
    @SerializedName("attachment-url")
    val attachmentUrl: String?,

    @Expose
    @SerializedName("callback-url")
    val callbackUrl: String?,

    @Expose
    @SerializedName("date")
    val date: String?,

    @Expose
    @SerializedName("inform-id")
    var informId: String?,

    @Expose
    @SerializedName("msisdn")
    var msisdn: String?,

    @Expose
    @SerializedName("title")
    val title: String?,

    @Expose
    @SerializedName("title-open")
    val titleOpen: String?,

    @Expose
    @SerializedName("text")
    val text: String?,

    @Expose
    @SerializedName("text-open")
    val textOpen: String?,

    @Expose
    @SerializedName("text-gravity")
    val textGravity: String?,

    @Expose
    @SerializedName("url")
    var url: String?,

    @Expose
    @SerializedName("video-attachment-url")
    var video: String?,

    @Expose
    @SerializedName("image")
    val image: String?,
)
