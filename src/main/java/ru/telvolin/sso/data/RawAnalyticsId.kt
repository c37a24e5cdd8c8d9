/*
 * Analytics identifier that passes any string through unchecked, unlike KionAnalyticsId's length
 * limit.
 */
package ru.telvolin.sso.data

data class RawAnalyticsId(override val value: String) : AnalyticsId
