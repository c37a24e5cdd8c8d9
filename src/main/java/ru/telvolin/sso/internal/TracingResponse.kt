/*
 * Serializable tracing settings; every field is nullable and defaults to null, so missing keys
 * decode without error.
 */
package ru.telvolin.sso.internal

import kotlinx.serialization.Serializable

@Serializable
internal data class TracingResponse(
    val enabled: Boolean? = null,
    val traceCode: String? = null,
    val filterByClientIds: Boolean? = null,
    val enableGrpc: Boolean? = null,
    val endpoint: String? = null,
    val clientIds: List<String?>? = null,
)
