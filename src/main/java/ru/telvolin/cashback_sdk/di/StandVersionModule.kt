/*
 * Passes two caller-supplied lambdas into the graph, one yielding the stand version and one
 * yielding the stand URL.
 */
package ru.telvolin.cashback_sdk.di

import dagger.Module
import dagger.Provides
import javax.inject.Named
import ru.telvolin.cashback_sdk.providers.CashbackAppProvider

@Module
internal class StandVersionModule(
    private val standVersionGetter: () -> CashbackAppProvider.StandVersion,
    private val standUrlGetter: () -> String
) {
    @Provides
    fun provideStandVersionGetter(): () -> CashbackAppProvider.StandVersion {
        // Returns the lambda itself rather than its value, so each consumer reads the current
        // value whenever it invokes it.
        return standVersionGetter
    }

    @Provides
    @Named("StandUrl")
    fun providesStandUrlGetter(): () -> String {
        return standUrlGetter
    }
}
