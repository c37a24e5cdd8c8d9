/*
 * Two push states, delivered and open; name() returns them in lowercase.
 */
package ru.telvolin.push.data.domain

enum class PushStatus {
    delivered,
    open
}
