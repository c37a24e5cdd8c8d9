/*
 * Dagger module that binds one app-wide Dispatchers holder, built from the coroutine IO and Main
 * dispatchers.
 */
package com.ub.smartresident.call.di

import com.ub.smartresident.core.utils.Dispatchers
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class TemporaryModule {
    @Provides
    @Singleton
    fun dispatchers(): Dispatchers {
        return Dispatchers(
            kotlinx.coroutines.Dispatchers.IO,
            kotlinx.coroutines.Dispatchers.Main
        )
    }
}
