/*
 * Composable entry that renders the access request form and reports completion through onComplete.
 */
package ru.telvolin.vdome.resident.access.request.form.interactor

import androidx.compose.runtime.Composable

interface BuildAccessFormRoute {

    @Composable
    operator fun invoke(
        requireVehicleLicenseNumber: Boolean,
        onComplete: () -> Unit
    )
}
