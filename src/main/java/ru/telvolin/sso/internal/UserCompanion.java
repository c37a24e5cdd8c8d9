/*
 * Gives access to the AccountProfile serializer, the shared UserSerializer singleton.
 */
package ru.telvolin.sso.internal;

import kotlinx.serialization.KSerializer;

public final class UserCompanion {
    public final KSerializer<AccountProfile> serializer() {
        return UserSerializer.INSTANCE;
    }
}
