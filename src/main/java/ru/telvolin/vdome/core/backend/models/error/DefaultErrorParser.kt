/*
 * Contract for handling a failed result, with an optional refresh callback, an optional view, and
 * a required error-info callback.
 */
package ru.telvolin.vdome.core.backend.models.error

import ru.telvolin.vdome.core.models.ResultDataModel
import ru.telvolin.vdome.core.ui.base.XBaseView

interface DefaultErrorParser {

    fun defaultParseResultError(resultDataModelError: ResultDataModel.Error, refreshAction: (() -> Unit)? = null, xBaseView: XBaseView? = null, showErrorInfo: () -> Unit)

}
