package com.zentarix.sdk.network.service.annotation

/**
 * Marks a Retrofit service method: the request carries its token in the Authorization header, not in the query.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthorizedStaticContent
