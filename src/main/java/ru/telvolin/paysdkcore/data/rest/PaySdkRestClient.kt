package ru.telvolin.paysdkcore.data.rest

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.telvolin.paysdkcore.data.network.PaySdkApiService

/**
 * Builds the Retrofit service of the payment API for one environment.
 */
class PaySdkRestClient(environment: MTSPaySdkEnvironment) {

    val paySdkApiService: PaySdkApiService = Retrofit.Builder()
        .baseUrl(environment.baseUrl)
        .client(OkHttpClient.Builder().build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(PaySdkApiService::class.java)
}
