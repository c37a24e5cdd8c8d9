/*
 * A callable handler with no arguments and no result, run as handler().
 */
package ru.telvolin.estate.common.auth

interface ActivitySmsHandler {
	operator fun invoke()
}
