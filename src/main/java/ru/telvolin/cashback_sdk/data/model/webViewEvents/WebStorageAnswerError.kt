/*
 * Error reply tagged store.error, carrying the request id, one of the listed codes and an optional
 * message.
 */
package ru.telvolin.cashback_sdk.data.model.webViewEvents

class WebStorageAnswerError(
	val detail: Detail
) : WebStorageAnswer(eventName = "store.error")
{
	class Detail(
		val id: String,
		val code: ErrorCodes,
		val message: String? = null
	)

	/**
	 * Gson writes each code by its constant name.
	 */
	enum class ErrorCodes
	{
		FOLDER_READ_ERROR,
		NOT_ENOUGH_SPACE,
		WRITE_ERROR,
		SERIALIZATION_ERROR,
		READ_ERROR,
		REMOVE_ERROR,
	}
}
