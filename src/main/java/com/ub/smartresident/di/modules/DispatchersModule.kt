/*
 * Provides an unscoped Dispatchers holder, newly built for each injection, with coroutine IO and
 * Main in that constructor order. DisableInstallInCheck skips Hilt's InstallIn check.
 */
package com.ub.smartresident.di.modules

import com.ub.smartresident.core.utils.Dispatchers
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck

@Module
@DisableInstallInCheck
class DispatchersModule {

    @Provides
    fun dispatchers(): Dispatchers {
        return Dispatchers(
            kotlinx.coroutines.Dispatchers.IO,
            kotlinx.coroutines.Dispatchers.Main
        )
    }
}
