/*
 * Interface exposing a single string value, implemented by the Kion, Raw and UUID identifier
 * classes.
 */
package ru.telvolin.sso.data

interface AnalyticsId {
    val value: String
}
