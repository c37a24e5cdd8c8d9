/*
 * Incoming storage request whose event name and detail are mapped to a StorageEvent each time
 * innerEvent is read.
 */
package ru.telvolin.cashback_sdk.data.model.webViewEvents

class WebStorageEvent(
	private val eventName: String,
	val detail: Detail
)
{
	class Detail(
		val id: String,
		val name: String? = null,
		val value: String? = null,
		val expires: Int? = null
	)

	/**
	 * Null for an unknown event name or a missing required field: store.set without a value yields
	 * null, while store.clear needs only the id.
	 */
	val innerEvent: StorageEvent?
		get()
		{
			return when (eventName)
			{
				"store.get" -> detail.name?.let {StorageEvent.GetValue(detail.id, it)}
				// ttl falls back to a default when expires is absent
				"store.set" -> if (detail.name != null && detail.value != null) StorageEvent.SetValue(detail.id, detail.name, detail.value, detail.expires ?: 7257600) else null
				"store.clear" -> StorageEvent.ClearStorage(detail.id)
				"store.remove" -> detail.name?.let {StorageEvent.RemoveValue(detail.id, it)}
				else -> null
			}
		}
}
