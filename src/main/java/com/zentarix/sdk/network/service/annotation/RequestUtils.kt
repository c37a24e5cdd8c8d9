/*
 * Reads the Retrofit Invocation tag on an OkHttp request to find the interface method that made
 * it, and derives auth and signing behaviour from that method's annotations.
 */
package com.zentarix.sdk.network.service.annotation

import java.lang.reflect.Method
import okhttp3.Request
import retrofit2.Invocation

/**
 * Возвращает метод авторизации этого запроса
 */
@Suppress("ReturnCount")
internal fun Request.getAuthorizationMethod(): AuthorizationMethod {
    // A request without an Invocation tag gets no authorization.
    val invocation = tag(Invocation::class.java) ?: return AuthorizationMethod.NONE
    val method = invocation.method() ?: return AuthorizationMethod.NONE
    return when {
        // NoAuth is checked first, so it wins when AuthorizedStaticContent is also present; an
        // unannotated method defaults to QUERY_TOKEN.
        method.isAnnotationPresent(NoAuth::class.java) -> AuthorizationMethod.NONE
        method.isAnnotationPresent(AuthorizedStaticContent::class.java) -> AuthorizationMethod.AUTHORIZATION_HEADER
        else -> AuthorizationMethod.QUERY_TOKEN
    }
}

/**
 * Возвращает, отмечен ли этот запрос указанной аннотацией
 */
internal inline fun <reified T : Annotation> Request.isAnnotatedBy(): Boolean {
    val invocation = tag(Invocation::class.java) ?: return false
    val method = invocation.method() ?: return false
    return method.isAnnotatedBy<T>()
}

internal inline fun <reified T : Annotation> Method.isAnnotatedBy(): Boolean = isAnnotationPresent(T::class.java)

internal fun Request.isAuthRequired(): Boolean {
    // Unlike getAuthorizationMethod, a missing tag here counts as auth required.
    val isNoAuthAnnotatedMethod = tag(Invocation::class.java)?.method()?.isAnnotationPresent(NoAuth::class.java) ?: false
    return !isNoAuthAnnotatedMethod
}

internal fun Request.isSigningRequired(): Boolean = isAnnotatedBy<ZentarixSignedRequest>()
