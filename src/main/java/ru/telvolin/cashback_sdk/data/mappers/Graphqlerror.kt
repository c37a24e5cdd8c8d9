/*
 * Turns the first GraphQL error of an Apollo response into a domain exception by re-serializing
 * the error's extensions map to JSON and reading it with Gson. A hidden error under the
 * HIDDEN_ERROR key is chosen before a nested commonError. If neither is present, the whole JSON is
 * read as a flat common error. Each parse step is wrapped in runCatching, so malformed or missing
 * data gives null instead of throwing.
 */
package ru.telvolin.cashback_sdk.data.mappers

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Error
import com.google.gson.Gson
import kotlin.ReplaceWith
import org.json.JSONObject
import ru.telvolin.cashback_sdk.data.model.graphqlerror.CommonErrorDO
import ru.telvolin.cashback_sdk.data.model.graphqlerror.GraphQLErrorDO
import ru.telvolin.cashback_sdk.data.model.graphqlerror.HiddenErrorDO
import ru.telvolin.cashback_sdk.domain.model.graphqlerrors.CommonError
import ru.telvolin.cashback_sdk.domain.model.graphqlerrors.GraphQLError
import ru.telvolin.cashback_sdk.domain.model.graphqlerrors.GraphQlException
import ru.telvolin.cashback_sdk.domain.model.graphqlerrors.HiddenError

/**
 * Only the first error is looked at; no errors, or a first error that matches no known shape,
 * gives null.
 */
fun ApolloResponse<*>.graphQlException(): GraphQlException? {
    return this.errors?.firstOrNull()?.parseError2()?.let { error -> GraphQlException(error) }
}

@Deprecated("Invalid result", replaceWith = ReplaceWith("parseError2"))
fun Error.parseError(): GraphQLError? {
    return (this.nonStandardFields?.get("extensions") as? Map<*, *>)?.let { map ->
        JSONObject(map).toString()
    }?.parseGraphQLError()
}

@Deprecated("Invalid result", replaceWith = ReplaceWith("parseGraphQLError2"))
fun String.parseGraphQLError(): GraphQLError? {
    val gqleDO = runCatching {
        Gson().fromJson(this, GraphQLErrorDO::class.java)
    }.getOrNull()
    gqleDO?.hiddenError?.toModel()?.let { return it }
    gqleDO?.commonError?.toModel()?.let { return it }
    val ceDO = runCatching {
        Gson().fromJson(this, CommonErrorDO::class.java)
    }.getOrNull()
    return ceDO?.toModel()
}

fun HiddenErrorDO.toModel(): HiddenError = HiddenError(
    code = code,
)

fun CommonErrorDO.toModel(): CommonError = CommonError(
    code = code,
    message = message,
)

/**
 * Reads only the HIDDEN_ERROR entry of extensions straight into HiddenError; a missing or non-map
 * entry gives null.
 */
fun Error.parseHiddenError(): HiddenError? =
    runCatching {
        this.extensions?.get("HIDDEN_ERROR").let { it as? Map<*, *> }
            ?.let { map -> JSONObject(map).toString() }
            ?.let { json ->
                runCatching { Gson().fromJson(json, HiddenError::class.java) }.getOrNull()
            }
    }.getOrNull()


/**
 * A non-map extensions value gives null, and any exception while converting or parsing also gives
 * null.
 */
fun Error.parseError2(): GraphQLError? {
    return runCatching {
        (this.extensions).let { it as? Map<*, *> }
            ?.let { map -> JSONObject(map).toString() }
            ?.parseGraphQLError2()
    }.getOrNull()
}

/**
 * For example {"HIDDEN_ERROR":{"code":...},"commonError":{...}} gives a HiddenError, while
 * {"code":...,"message":...} has neither key and falls through to the top-level CommonErrorDO
 * read.
 */
fun String.parseGraphQLError2(): GraphQLError? {
    val gqleDO = runCatching {
        Gson().fromJson(this, GraphQLErrorDO::class.java)
    }.getOrNull()
    gqleDO?.hiddenError?.toModel()?.let { return it }
    gqleDO?.commonError?.toModel()?.let { return it }
    val ceDO = runCatching {
        Gson().fromJson(this, CommonErrorDO::class.java)
    }.getOrNull()
    return ceDO?.toModel()
}
