/*
 * Declares an empty Dagger module interface with no bindings.
 */
package com.ub.smartresident.di.modules

import dagger.Module

@Module
interface FragmentModule
