/*
 * Obtains an AccessRequestViewModel from the current ViewModelStoreOwner through the injected
 * factory and sends it Init once. It then passes the ViewModel and the completion callback to
 * VehicleAccessRequestRoute.
 */
package ru.telvolin.vdome.resident.access.request.form.interactor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import javax.inject.Inject
import ru.telvolin.vdome.resident.access.request.form.ui.AccessRequestViewModel
import ru.telvolin.vdome.resident.access.request.form.ui.VehicleAccessRequestRoute

internal class BuildAccessFormRouteImpl @Inject constructor(
    private val viewModelFactory: AccessRequestViewModel.Factory
) : BuildAccessFormRoute {

    @Composable
    override fun invoke(
        requireVehicleLicenseNumber: Boolean,
        onComplete: () -> Unit
    ) {
        // This is null when no owner is provided, in which case error() below throws
        // IllegalStateException.
        val owner = LocalViewModelStoreOwner.current
        // The key is the flag, so forms with and without a required license number get separate
        // ViewModels in one store. The extras reach the factory only when no ViewModel exists yet
        // for that key.
        val viewModel = owner?.let { ownerNotNull ->
            viewModel<AccessRequestViewModel>(
                ownerNotNull,
                key = requireVehicleLicenseNumber.toString(),
                factory = viewModelFactory,
                extras = MutableCreationExtras().apply {
                    set(AccessRequestViewModel.Factory.RequireVehicleLicenseNumber, requireVehicleLicenseNumber)
                }
            )
        } ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

        // Runs when this ViewModel enters composition, not on every recomposition.
        LaunchedEffect(viewModel) {
            viewModel.handleAction(AccessRequestViewModel.Action.Init)
        }

        VehicleAccessRequestRoute(viewModel, onComplete)
    }
}
