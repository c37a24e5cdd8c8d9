/*
 * Returns the single shared SSOConfigSerializer as the KSerializer for SSOConfig.
 */
package ru.telvolin.sso.internal;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SSOConfigCompanion {

    @NotNull
    public KSerializer<SSOConfig> serializer() {
        return SSOConfigSerializer.INSTANCE;
    }
}
