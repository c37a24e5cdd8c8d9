/*
 * A callback that receives either the successful authorization response string or the failure
 * cause.
 */
package ru.telvolin.estate.common.auth

interface AuthListener {

	fun onSuccess(authResponse: String)
	fun onFailure(e: Throwable)
}
