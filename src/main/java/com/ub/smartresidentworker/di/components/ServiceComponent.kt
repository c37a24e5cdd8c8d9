/*
 * Service-scoped subcomponent whose one inject method fills GpsService's @Inject fields from the
 * root singleton graph.
 */
package com.ub.smartresidentworker.di.components

import com.ub.smartresidentworker.di.scope.ServiceScope
import com.ub.smartresidentworker.utils.gpstraking.services.GpsService

import dagger.Subcomponent

@ServiceScope
@Subcomponent
interface ServiceComponent {
    fun inject(gpsService: GpsService)
}
