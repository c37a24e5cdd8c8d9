/*
 * Feature contract that exposes the access route builder to other modules through FeatureProvider.
 */
package ru.telvolin.vdome.resident.access

import ru.telvolin.vdome.core.di.FeatureProvider
import ru.telvolin.vdome.resident.access.interactor.BuildAccessRoute

interface AccessProvider : FeatureProvider {
    val buildAccessRoute: BuildAccessRoute
}
