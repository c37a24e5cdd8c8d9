/*
 * Returns the shared TracingResponseSerializer instance as the KSerializer for TracingResponse.
 */
package ru.telvolin.sso.internal;

import kotlinx.serialization.KSerializer;

public final class TracingResponseCompanion {

    public final KSerializer<TracingResponse> serializer() {
        return TracingResponseSerializer.INSTANCE;
    }
}
