/*
 * Empty activity-scoped Dagger subcomponent from FullComponent; it declares no injection targets.
 */
package com.ub.smartresidentworker.di.components

import com.ub.smartresidentworker.di.scope.ActivityScope

import dagger.Subcomponent

@ActivityScope
@Subcomponent
interface ActivityComponent
