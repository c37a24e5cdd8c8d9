package com.zentarix.sdk.network.calladapter

import com.zentarix.sdk.logger.abstraction.Logger
import com.zentarix.sdk.network.networkcall.NetworkCall
import com.zentarix.sdk.network.service.ErrorParser
import com.zentarix.sdk.network.service.ZentarixNetworkSdk
import com.zentarix.sdk.network.service.annotation.isAuthRequired
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Lets service interfaces return NetworkCall<T>: each Retrofit call is wrapped with the SDK, the
 * logger and the error parser of its service.
 */
internal class NetworkCallAdapterFactory private constructor(
    private val zentarixNetworkSdk: ZentarixNetworkSdk,
    private val log: Logger,
    private val errorParser: ErrorParser<*>,
) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != NetworkCall::class.java || returnType !is ParameterizedType) {
            return null
        }
        val responseType = getParameterUpperBound(0, returnType)
        return object : CallAdapter<Any, NetworkCall<Any>> {
            override fun responseType(): Type = responseType

            override fun adapt(call: Call<Any>): NetworkCall<Any> =
                NetworkCall(zentarixNetworkSdk, call, call.request().isAuthRequired(), retrofit, log, errorParser)
        }
    }

    companion object {
        fun create(
            zentarixNetworkSdk: ZentarixNetworkSdk,
            log: Logger,
            errorParser: ErrorParser<*>,
        ): NetworkCallAdapterFactory = NetworkCallAdapterFactory(zentarixNetworkSdk, log, errorParser)
    }
}
