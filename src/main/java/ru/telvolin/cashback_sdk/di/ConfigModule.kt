/*
 * Maps the Config and ConfigStorage interfaces onto ConfigImpl and LocalConfigStorage for Dagger.
 */
package ru.telvolin.cashback_sdk.di

import dagger.Binds
import dagger.Module
import ru.telvolin.cashback_sdk.config.Config
import ru.telvolin.cashback_sdk.config.ConfigStorage
import ru.telvolin.cashback_sdk.config.impl.ConfigImpl
import ru.telvolin.cashback_sdk.config.impl.LocalConfigStorage

@Module
internal abstract class ConfigModule {
    @Binds
    abstract fun config(
        impl: ConfigImpl,
    ): Config

    @Binds
    abstract fun configStorage(
        impl: LocalConfigStorage,
    ): ConfigStorage
}
