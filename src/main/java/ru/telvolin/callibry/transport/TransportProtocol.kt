/*
 * Names four transport protocols, each printing as its uppercase label.
 */
package ru.telvolin.callibry.transport

internal enum class TransportProtocol(private val protocol: String) {
    TCP("TCP"),
    UDP("UDP"),
    WS("WS"),
    WSS("WSS");

    override fun toString(): String = protocol
}
