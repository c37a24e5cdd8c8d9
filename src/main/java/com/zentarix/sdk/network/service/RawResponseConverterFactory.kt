package com.zentarix.sdk.network.service

import com.zentarix.sdk.network.service.annotation.RawResponse
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Hands the body of a method marked @RawResponse over as its plain text; other methods go on to
 * the next converter.
 */
internal class RawResponseConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? =
        if (type == String::class.java && annotations.any { it is RawResponse }) {
            Converter<ResponseBody, String> { body -> body.string() }
        } else {
            null
        }
}
