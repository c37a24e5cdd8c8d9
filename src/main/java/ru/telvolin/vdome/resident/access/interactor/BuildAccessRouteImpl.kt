/*
 * Renders AccessScreen for the requested Type. It turns the enum into a section index and passes
 * the injected form route and both callbacks straight through.
 */
package ru.telvolin.vdome.resident.access.interactor

import androidx.compose.runtime.Composable
import javax.inject.Inject
import ru.telvolin.vdome.resident.access.request.form.interactor.BuildAccessFormRoute
import ru.telvolin.vdome.resident.access.ui.AccessScreen

class BuildAccessRouteImpl @Inject constructor(
    private val buildAccessRequestRoute: BuildAccessFormRoute,
) : BuildAccessRoute {

    @Composable
    override fun invoke(
        type: BuildAccessRoute.Type,
        onBackClick: () -> Unit,
        onComplete: () -> Unit,
    ) {
        // Index of the access screen section to show
        val accessScreenType = when (type) {
            // The when is exhaustive, so a new Type member fails to compile until it gets an
            // index; for example, Vehicle becomes 1.
            BuildAccessRoute.Type.Individual -> 0
            BuildAccessRoute.Type.Vehicle -> 1
        }
        AccessScreen(
            accessScreenType,
            buildAccessRequestRoute = buildAccessRequestRoute,
            onComplete = onComplete,
            onBackClick = onBackClick,
        )
    }
}
