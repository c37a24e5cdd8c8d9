package com.ub.smartresident.backend

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object NetworkClient {

    /**
     * T must be reified so that T::class.java can reach Retrofit.
     */
    inline fun <reified T : Any> buildService(host: String, client: OkHttpClient): T {

        // Retrofit rejects a base URL that does not end with "/". Converters are tried in the
        // order added, so Scalars takes String and primitive bodies before Gson takes the rest.
        val retrofit = Retrofit.Builder()
            .baseUrl(host)
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())

            .build()

        return retrofit.create(T::class.java)

    }
}
