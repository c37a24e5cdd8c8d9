/*
 * Carries a URL together with its open mode and a roaming-warning flag.
 */
package ru.telvolin.cashback_sdk.data.model.webViewEvents

class WebViewEvent(
	val detail: Detail
)
{
	class Detail(
		val url: String,
		val linkOpenModeEco: String,
		val showRoamingWarning: Boolean
	)
}
