/*
 * Holds the text of a share message, nested under a detail object.
 */
package ru.telvolin.cashback_sdk.data.model.webViewEvents

class ShareEvent(
	val detail: Detail
)
{
	class Detail(
		val shareMessageText: String
	)
}
