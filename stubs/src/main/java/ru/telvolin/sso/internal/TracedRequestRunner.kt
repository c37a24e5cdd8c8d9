// Stand-in for the sign-in SDK's missing internal TracedRequestRunner.
package ru.telvolin.sso.internal

import io.opentelemetry.context.Context
import io.opentelemetry.extension.kotlin.asContextElement
import kotlinx.coroutines.withContext

/** Runs a request inside a span of the SDK's tracer, when one is set, with the given attributes. */
internal object TracedRequestRunner {
    suspend fun <T> run(
        operationName: String,
        attributes: Map<String, String>,
        block: suspend (Context) -> Result<T>
    ): Result<T> {
        val tracer = SsoServiceLocator.tracerHolder?.tracer ?: return block(Context.current())
        val span = tracer.spanBuilder(operationName).apply {
            attributes.forEach { (key, value) -> setAttribute(key, value) }
        }.startSpan()
        val context = Context.current().with(span)
        return try {
            withContext(context.asContextElement()) { block(context) }
                .onFailure { span.recordException(it) }
        } finally {
            span.end()
        }
    }
}
