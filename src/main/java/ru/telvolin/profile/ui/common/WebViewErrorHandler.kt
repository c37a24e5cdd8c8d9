/*
 * Forwards each Throwable it receives to the fragment's onError.
 */
package ru.telvolin.profile.ui.common

internal class WebViewErrorHandler(
	private val fragment: WebViewFragment<*>
) : Function1<Throwable, Unit> {
	override fun invoke(error: Throwable) = fragment.onError(error)
}
