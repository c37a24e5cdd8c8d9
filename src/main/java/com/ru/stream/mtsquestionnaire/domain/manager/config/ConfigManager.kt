/*
 * Single-method contract for starting a config request; it returns nothing, so any result is
 * delivered elsewhere.
 */
package com.ru.stream.mtsquestionnaire.domain.manager.config

interface ConfigManager {
    fun requestConfig()
}
