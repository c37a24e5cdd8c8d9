/*
 * Holds PortMapping, a data class wrapping an Int-to-Int map, so two mappings are equal when their
 * maps are equal.
 */
package ru.telvolin.cashback_sdk.utils

internal object Network {

    data class PortMapping(val mapping: Map<Int, Int>)
}
