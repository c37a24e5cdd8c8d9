package ru.telvolin.cashback_sdk.data.model.webViewEvents

class WebStorageAnswerValue(
	val detail: Detail
) : WebStorageAnswer(eventName = "store.value")
{
	/**
	 * The stored value for key, or null when nothing is stored under it.
	 */
	class Detail(
		val id: String,
		val key: String,
		val value: String?
	)
}
