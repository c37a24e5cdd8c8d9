/*
 * A closed set of storage commands; each carries an id, and all but ClearStorage name the entry
 * they act on.
 */
package ru.telvolin.cashback_sdk.data.model.webViewEvents

sealed class StorageEvent
{
	data class RemoveValue(val id: String, val name: String) : StorageEvent()
	data class GetValue(val id: String, val name: String) : StorageEvent()
	data class ClearStorage(val id: String) : StorageEvent()
	data class SetValue(val id: String, val name: String, val value: String, val ttl: Int) : StorageEvent()
}
