/*
 * Provides one application-wide TnpsSdk, created as TnpsSdkV2Impl for the Production environment
 * with a logger that writes to Logcat under the TNPS tag.
 */
package com.ub.smartresident.di.modules

import android.content.Context
import android.util.Log

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Qualifier
import javax.inject.Singleton

import ru.dortavo.mtsquestionnaire.TnpsSdkV2Impl
import ru.dortavo.mtsquestionnaire.api.TnpsSdk
import ru.dortavo.mtsquestionnaire.api.common.TnpsLogger
import ru.dortavo.mtsquestionnaire.api.model.Environment

@Module
class MtsModule {

    @Provides
    @Singleton
    fun provideTnps2(
        @ApplicationContext context: Context
    ): TnpsSdk {
        return TnpsSdkV2Impl(
            context,
            Environment.Production,
            object : TnpsLogger {
                override fun info(msg: String) {
                    Log.d("TNPS", msg)
                }

                // Errors are logged at debug level, the same as info. Only the throwable's message
                // is written, which becomes an empty string when the message is null, and the
                // stack trace is dropped.
                override fun error(cause: Throwable) {
                    Log.d("TNPS", cause.message.orEmpty())
                }
            },
            null
        )
    }

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    internal annotation class HiltTnps
}
