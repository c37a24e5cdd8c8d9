package ru.telvolin.vdome.resident.marketplace.catalog.interactor

import androidx.compose.runtime.Composable

interface BuildSearchRoute {

    @Composable
    fun invoke(
        onBackClick: () -> Unit,
        onCatalogClick: (id: String, name: String) -> Unit,
        onItemClick: (id: String, price: String) -> Unit
    )

}
