/*
 * Subscriber told of each obtained connection; autoRemove asks for removal after notification.
 */
package com.ru.stream.mtsquestionnaire.common.connections

interface ObtainNetworkListener {
    val autoRemove: Boolean
    fun onObtain()
}
