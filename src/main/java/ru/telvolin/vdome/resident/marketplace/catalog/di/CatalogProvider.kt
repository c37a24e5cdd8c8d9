/*
 * Exposes the catalog feature to other modules as two composable route builders, one for catalog
 * screens and one for search.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.di

import ru.telvolin.vdome.core.di.FeatureProvider
import ru.telvolin.vdome.resident.marketplace.catalog.interactor.BuildCatalogRoute
import ru.telvolin.vdome.resident.marketplace.catalog.interactor.BuildSearchRoute

interface CatalogProvider : FeatureProvider {
    val buildCatalogRoute: BuildCatalogRoute

    val buildSearchRoute: BuildSearchRoute
}
