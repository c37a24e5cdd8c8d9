/*
 * Wraps an integer-to-integer map in a data class, giving it value equality.
 */
package ru.telvolin.mtscashback.data.utils

object Network {
    data class PortMapping(val mapping: Map<Int, Int>)
}
