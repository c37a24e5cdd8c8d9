/*
 * Contract for factories that build one dependency and pull others from the given locator.
 */
package ru.dortavo.mtsquestionnaire.di

internal abstract class BaseFactory<T> {
    abstract fun create(di: ServiceLocator): T
}
