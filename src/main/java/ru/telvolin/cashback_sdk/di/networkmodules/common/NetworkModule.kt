/*
 * Assembles Retrofit for the SDK's REST calls from three providers. The first is an APP-named
 * GsonBuilder with custom adapters. The second is a lambda that turns a Gson into a
 * Retrofit.Builder with the stand base URL and scoped OkHttpClient. The third builds the final
 * Retrofit from both. The OkHttpClient comes from the included HttpClientModule.
 */
package ru.telvolin.cashback_sdk.di.networkmodules.common

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import javax.inject.Named

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import ru.telvolin.cashback_sdk.di.DataScope
import ru.telvolin.cashback_sdk.network.DoubleAdapter
import ru.telvolin.cashback_sdk.network.RuntimeTypeAdapterFactory
import ru.telvolin.mtscashback.data.models.cities.ArrayData
import ru.telvolin.mtscashback.data.models.cities.CityDO
import ru.telvolin.mtscashback.data.models.cities.DataType
import ru.telvolin.mtscashback.data.models.cities.ObjectData
import ru.telvolin.mtscashback.data.models.cities.RemoteElement

@Module(includes = [HttpClientModule::class])
class NetworkModule {
    @Provides
    @DataScope
    @Named("APP")
    fun provideGsonBuilder(): GsonBuilder {
        // Primitive double fields go through DoubleAdapter. DataType JSON is dispatched by type
        // label, "array" to ArrayData and "object" to ObjectData. RemoteElement with label
        // "geoCity" becomes CityDO.
        return GsonBuilder()
                .registerTypeAdapter(
                        Double::class.javaPrimitiveType,
                        DoubleAdapter()
                )
                .registerTypeAdapterFactory(
                        RuntimeTypeAdapterFactory.of(DataType::class.java)
                                .registerSubtype(ArrayData::class.java, "array")
                                .registerSubtype(ObjectData::class.java, "object")
                )
                .registerTypeAdapterFactory(
                        RuntimeTypeAdapterFactory.of(RemoteElement::class.java)
                                .registerSubtype(CityDO::class.java, "geoCity")
                )
    }

    /**
     * The lambda calls standUrlGetter each time it is invoked, so every builder takes the base URL
     * current at that moment. Callers still have to call build().
     */
    @Provides
    @DataScope
    fun provideRetrofitBuilderFactory(
        okHttpClient: OkHttpClient,
        @Named("StandUrl")
        standUrlGetter: () -> String
    ): (Gson) -> Retrofit.Builder = { gson ->
        Retrofit.Builder()
            .baseUrl(standUrlGetter())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .callFactory(okHttpClient)
    }

    @Provides
    @DataScope
    fun provideRetrofitHttps(
        @Named("APP") gsonBuilder: GsonBuilder,
        retrofitBuilderFactory: (Gson) -> Retrofit.Builder
    ): Retrofit {
        // Retrofit is DataScope, so this Gson instance and base URL stay fixed for the life of the
        // scope.
        val gson = gsonBuilder.create()
        return retrofitBuilderFactory.invoke(gson).build()
    }
}
