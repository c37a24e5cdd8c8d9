// Stand-in for the sign-in SDK's missing internal InitOpenTelemetryAction.
package ru.telvolin.sso.internal

import io.opentelemetry.api.OpenTelemetry
import kotlinx.coroutines.CoroutineScope

/** Takes the app's tracer and propagator for the SDK's requests; without one, nothing is traced. */
internal fun InitOpenTelemetryAction(openTelemetry: OpenTelemetry?, clientId: String): suspend CoroutineScope.() -> Unit = {
    if (openTelemetry != null) {
        SsoServiceLocator.tracerHolder = TracerHolder(openTelemetry.getTracer("sso.$clientId"))
        SsoServiceLocator.propagator = openTelemetry.propagators.textMapPropagator
    }
}
