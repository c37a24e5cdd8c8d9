/*
 * Supplies a Gson with default settings, created once and then cached by the locator.
 */
package ru.dortavo.mtsquestionnaire.di

import com.google.gson.Gson

internal class GsonFactory : BaseFactory<Gson>() {
    override fun create(di: ServiceLocator): Gson {
        return Gson()
    }
}
