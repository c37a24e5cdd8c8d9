/*
 * Dagger component that builds the ToolProvider graph from ToolsModule. The Context must be passed
 * to the builder before build() is called.
 */
package com.ub.smartresident.core.utils.di.tools

import android.content.Context

import dagger.BindsInstance
import dagger.Component

@Component(
    modules = [
        ToolsModule::class
    ]
)
interface ToolsComponent : ToolProvider {

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun context(context: Context): Builder

        fun build(): ToolsComponent
    }
}
