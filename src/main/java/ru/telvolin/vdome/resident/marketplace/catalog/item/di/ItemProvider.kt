/*
 * Public face of the item feature, exposing only the composable route builder to other modules.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.item.di

import ru.telvolin.vdome.core.di.FeatureProvider
import ru.telvolin.vdome.resident.marketplace.catalog.item.interactor.BuildItemRoute

interface ItemProvider: FeatureProvider {
    val buildItemRoute: BuildItemRoute
}
