/*
 * Base class for storage replies; toString serializes the whole runtime object, subclass fields
 * included, to JSON with Gson.
 */
package ru.telvolin.cashback_sdk.data.model.webViewEvents

import com.google.gson.Gson

abstract class WebStorageAnswer(
	val eventOrigin: String = "cashback.sdk",
	val eventName: String
)
{
	override fun toString(): String
	{
		return Gson().toJson(this)
	}
}
