/*
 * Handles a failed result: an HTTP 401 error starts a logout through the navigation router on the
 * main thread, and the caller's showErrorInfo callback then runs. The class is its own coroutine
 * scope, so the logout is launched without blocking the caller.
 */
package com.ub.smartresidentworker.backend.models

import com.ub.smartresidentworker.router.NavigationRouter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ru.telvolin.vdome.core.backend.api.NetError
import ru.telvolin.vdome.core.backend.models.error.DefaultErrorParser
import ru.telvolin.vdome.core.models.ResultDataModel
import ru.telvolin.vdome.core.ui.base.XBaseView
import kotlin.coroutines.CoroutineContext

class MasterDefaultErrorParser(val navigationRouter: NavigationRouter): DefaultErrorParser, CoroutineScope {

    /**
     * The getter runs on every access, so each launch from this scope gets its own new
     * SupervisorJob.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + SupervisorJob()

    override fun defaultParseResultError(
        resultDataModelError: ResultDataModel.Error,
        refreshAction: (() -> Unit)?, xBaseView: XBaseView?, showErrorInfo: () -> Unit
    ) {
        var resId: Set<Int>? = mutableSetOf()

        when {

            (resultDataModelError.type === NetError.HTTP401_UNAUTHORIZED) -> {
                // The launch returns at once, so showErrorInfo below can run before the logout
                // does.
                launch(Dispatchers.Main) { navigationRouter.logout() }
            }

            (resultDataModelError.type === NetError.HTTP400_BAD_REQUEST) -> {
            }
        }
        // Nothing above adds to resId, so it becomes null here and the else branch calls
        // showErrorInfo, also after a 401.
        if (resId?.isEmpty() == true) resId = null
        if (resId != null) {
            resId.forEach {
                launch(Dispatchers.Main) { }
            }
        } else showErrorInfo()
    }

}
