/*
 * Root component that fulfils AppComponent. Its builder takes the Context and a StandVersionModule
 * holding the supplier lambdas, and build() then returns the graph.
 */
package ru.telvolin.cashback_sdk.di.components.app

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import ru.telvolin.cashback_sdk.di.StandVersionModule

@Singleton
@Component(
    modules = [
        StandVersionModule::class
    ]
)
internal interface CoreAppComponent : AppComponent {
    @Component.Builder
    interface Builder {

        @BindsInstance
        fun application(app: Context): Builder

        /**
         * StandVersionModule has no no-argument constructor, so build() throws unless this is
         * called.
         */
        fun standVersionModule(standVersionModule: StandVersionModule): Builder

        fun build(): CoreAppComponent
    }
}
