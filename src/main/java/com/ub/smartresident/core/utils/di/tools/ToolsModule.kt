/*
 * Dagger module for the tool objects. gson() has no scope, so it creates a new Gson on every
 * request. The nested Bindings interface maps each tool interface to its implementation class, and
 * Dagger must be able to construct that class itself.
 */
package com.ub.smartresident.core.utils.di.tools

import com.google.gson.Gson
import com.ub.smartresident.core.utils.ConnectivityManager
import com.ub.smartresident.core.utils.ConnectivityManagerImpl
import com.ub.smartresident.core.utils.GetNowMillis
import com.ub.smartresident.core.utils.GetNowMillisImpl
import com.ub.smartresident.core.utils.Logger
import com.ub.smartresident.core.utils.LoggerImpl

import dagger.Binds
import dagger.Module
import dagger.Provides

@Module(
    includes = [
        ToolsModule.Bindings::class
    ]
)
class ToolsModule {

    @Provides fun gson() = Gson()

    @Module interface Bindings {
        @Binds fun logger(impl: LoggerImpl): Logger
        @Binds fun connectivityManager(impl: ConnectivityManagerImpl): ConnectivityManager
        @Binds fun nowMillis(impl: GetNowMillisImpl): GetNowMillis
    }
}
