/*
 * Builds a Retrofit proxy of interface T for one host and OkHttp client, converting bodies with
 * Gson and wrapping calls as RxJava2 types; each call builds a new Retrofit instance.
 */
package ru.telvolin.lib.base.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object NetworkClient {
    inline fun <reified T> buildService(host: String, client: OkHttpClient): T {
        val retrofit = Retrofit.Builder()
            .baseUrl(host)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        return retrofit.create(T::class.java)
    }
}
