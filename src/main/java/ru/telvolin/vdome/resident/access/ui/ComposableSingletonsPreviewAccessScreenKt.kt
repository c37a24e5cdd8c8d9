/*
 * Supplies a preview lambda that builds the access request form component with a new OkHttpClient
 * and empty property and company ids. It then renders AccessScreen with that component's route and
 * no-op complete and back callbacks.
 */
package ru.telvolin.vdome.resident.access.ui

import androidx.compose.runtime.Composable

import okhttp3.OkHttpClient

import ru.telvolin.vdome.resident.access.request.form.di.DaggerAccessRequestFormComponent

@Suppress("UnusedReceiverParameter")
internal object ComposableSingletonsPreviewAccessScreenKt {
    val preview: @Composable () -> Unit = {
        val buildAccessFormRoute = DaggerAccessRequestFormComponent.builder()
            .httpClient(OkHttpClient())
            .propertyId("")
            .companyId("")
            .build()
            .buildAccessFormRoute

        AccessScreen(
            0,
            buildAccessRequestRoute = buildAccessFormRoute,
            onComplete = {},
            onBackClick = {}
        )
    }
}
