/*
 * Success reply tagged store.success that echoes back only the request id.
 */
package ru.telvolin.cashback_sdk.data.model.webViewEvents

class WebStorageAnswerSuccess(
	val detail: Detail
) : WebStorageAnswer(eventName = "store.success")
{
	class Detail(val id: String)
}
