/*
 * Sets up the SDK's HTTP stack. It provides one shared Gson converter, two OkHttpClients taken
 * from OkHttpFactory under the safe and unsafe qualifiers, and two Retrofit instances. Both
 * Retrofit instances use the safe client and differ only in base URL. Because the push_sdk
 * Retrofit is a singleton, its base URL is fixed when it is first created.
 */
package ru.telvolin.push.di

import android.content.Context

import com.google.gson.GsonBuilder

import dagger.Lazy
import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import ru.telvolin.push.R
import ru.telvolin.push.data.domain.HostCheckUseCase
import ru.telvolin.push.di.qualifiers.NamedEndPoint
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.unc.domain.repository.UncSettingsRepositoryImpl

@Suppress("FunctionOnlyReturningConstant")
@Module
internal class SdkNetworkModule {

    @Provides
    @Singleton
    fun gsonConverterFactory(): GsonConverterFactory {
        return GsonConverterFactory.create(GsonBuilder().create())
    }

    /**
     * Lazy defers fetching the client until this provider runs. The base URL comes from a string
     * resource.
     */
    @Provides
    @Singleton
    @NamedEndPoint("Heroku")
    fun herokuEndPoint(
        @Named(safe) okHttpClient: Lazy<OkHttpClient>,
        gsonConverterFactory: GsonConverterFactory,
        context: Context,
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(context.getString(R.string.url_heroku))
            .addConverterFactory(gsonConverterFactory)
            .client(okHttpClient.get())
            .build()
    }

    @Provides
    @Singleton
    @NamedEndPoint("push_sdk")
    fun pushSdkEndPoint(
        @Named(safe) okHttpClient: Lazy<OkHttpClient>,
        gsonConverterFactory: GsonConverterFactory,
        context: Context
    ): Retrofit {
        // Retrofit's baseUrl rejects a URL whose path does not end in a slash, so a property or
        // settings value must end in one.
        return Retrofit.Builder()
            .baseUrl(readBaseUrl(context))
            .addConverterFactory(gsonConverterFactory)
            .client(okHttpClient.get())
            .build()
    }

    @Provides
    @Singleton
    fun hostCheckUseCase(): HostCheckUseCase {
        return HostCheckUseCase(OkHttpFactory.mtsAwareTrustManager)
    }

    @Provides
    @Named(safe)
    @Singleton
    fun okHttpClient(): OkHttpClient {
        return OkHttpFactory.safeClient
    }

    @Provides
    @Named(unsafe)
    @Singleton
    fun unsafeOkHttpClient(): OkHttpClient {
        return OkHttpFactory.unsafeClient
    }

    /** The system property "push.baseUrl", when set, points the SDK at another server (the stand-in). */
    private fun readBaseUrl(context: Context): String {
        System.getProperty("push.baseUrl")?.let { return it }
        // The system property wins, then the stored host name if settings are enabled. With no
        // property and settings off, the result is the fixed default.
        return if (PushSdk.isSettingsEnabled) {
            UncSettingsRepositoryImpl(context).readSdkHostName()
        } else "https://api.example/"
    }

    companion object {
        const val unsafe = "unsafe"
        const val current = unsafe
        const val safe = "safe"
    }
}
