/*
 * Lets callers build an ErrorParser with the error class taken from the reified type argument.
 */
@file:JvmName("ErrorParserKt")

package com.zentarix.sdk.network.service

import com.google.gson.Gson
import com.zentarix.sdk.network.data.common.ApiBaseError

@JvmSynthetic
internal inline fun <reified T : ApiBaseError> ErrorParser(errorFactory: ApiErrorFactory<T>, gson: Gson) =
    ErrorParser(T::class.java, errorFactory, gson)
