/*
 * Empty fragment-scoped Dagger subcomponent from FullComponent, with no modules and no injection
 * targets.
 */
package com.ub.smartresidentworker.di.components

import com.ub.smartresidentworker.di.scope.FragmentScope

import dagger.Subcomponent

@FragmentScope
@Subcomponent
interface FragmentComponent
