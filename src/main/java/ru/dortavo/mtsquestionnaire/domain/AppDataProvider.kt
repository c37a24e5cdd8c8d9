/*
 * Keeps the latest AppData in an AtomicReference: update replaces it and get reads it, returning
 * null until the first update.
 */
package ru.dortavo.mtsquestionnaire.domain

import java.util.concurrent.atomic.AtomicReference

import ru.dortavo.mtsquestionnaire.api.model.AppData

internal class AppDataProvider {

    private val appData = AtomicReference<AppData>()

    fun get(): AppData? {
        return try {
            appData.get()
        } catch (e: Throwable) {
            null
        }
    }

    fun update(newAppData: AppData) {
        appData.set(newAppData)
    }
}
