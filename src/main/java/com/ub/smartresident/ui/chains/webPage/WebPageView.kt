/*
 * Lists the two calls WebPageFragment implements: loading a URL and asking about an SSL error.
 */
package com.ub.smartresident.ui.chains.webPage

import ru.telvolin.vdome.core.backend.models.error.SslErrorModel
import ru.telvolin.vdome.core.ui.base.XBaseView

interface WebPageView : XBaseView {
	fun showWebPage(url : String)
	fun showSslErrorDialog(sslErrorModel: SslErrorModel)
}
