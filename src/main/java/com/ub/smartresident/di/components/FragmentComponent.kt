/*
 * Empty fragment-scoped Dagger subcomponent with no members, created through
 * FullComponent.fragmentComponent().
 */
package com.ub.smartresident.di.components

import com.ub.smartresident.di.scope.FragmentScope

import dagger.Subcomponent

@FragmentScope
@Subcomponent
interface FragmentComponent
