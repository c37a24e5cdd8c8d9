/*
 * Runs a FetchQueryAction for one key against the repository's base URI, inside an optional
 * tracing span. The span is made the current tracing context for the query and is ended however
 * the query finishes.
 */
package ru.telvolin.sso.internal

import android.net.Uri
import io.opentelemetry.context.Context
import io.opentelemetry.extension.kotlin.asContextElement
import kotlinx.coroutines.withContext

internal class RemoteProviderFetchAction(
    private val repository: RemoteProviderRepository,
    private val key: String) {
    suspend fun fetch(): Any? {
        val url = Uri.withAppendedPath(repository.baseUri, key)
        val activeSpan = loginSpanRef.get()?.startSpan3("sso.remote_provider.query", Context.current(), mapOf(
            "fetch_key" to key
        ))
        // Without a span, the current context is passed through unchanged.
        val parentContext = activeSpan?.let { Context.current().with(it) } ?: Context.current()
        try {
            return withContext(parentContext.asContextElement()) {
                FetchQueryAction(
                    repository = repository,
                    url = url,
                    key = key
                ).fetch()
            }
        } finally {
            activeSpan?.end()
        }
    }
}
