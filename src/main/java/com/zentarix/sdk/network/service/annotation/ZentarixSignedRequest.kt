package com.zentarix.sdk.network.service.annotation

/**
 * Marks a Retrofit service method: the request is signed with the session's request signer.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ZentarixSignedRequest
