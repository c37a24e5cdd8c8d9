package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope

/** Builds a block that reads the string stored under the storage key, with an empty default. */
internal fun StoredStringReader.readStoredStringBlock(): suspend CoroutineScope.() -> String? = {
    val preferenceStorage = storage as PreferenceStorage
    preferenceStorage.preferences.getString(preferenceStorage.key.value, "")
}
