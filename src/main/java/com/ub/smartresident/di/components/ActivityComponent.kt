/*
 * Empty activity-scoped Dagger subcomponent with no members, created through
 * FullComponent.activityComponent().
 */
package com.ub.smartresident.di.components

import com.ub.smartresident.di.scope.ActivityScope

import dagger.Subcomponent

@Subcomponent
@ActivityScope
interface ActivityComponent
