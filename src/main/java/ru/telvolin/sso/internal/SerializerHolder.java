/*
 * Returns the shared SessionPayloadSerializer singleton as the KSerializer for SessionPayload
 * values.
 */
package ru.telvolin.sso.internal;

import kotlinx.serialization.KSerializer;

/**
 * Provides the KSerializer for SessionPayload.
 */
public final class SerializerHolder {
    public final KSerializer<SessionPayload> serializer() {
        return SessionPayloadSerializer.INSTANCE;
    }
}
