/*
 * Supplies BadgeViewModel, taking network and app objects from its component dependencies, while
 * its modules add the view model factory, the map entry and the balance use case.
 */
package ru.telvolin.cashback_sdk.di.components.badge

import dagger.Component
import javax.inject.Singleton
import ru.telvolin.cashback_sdk.di.InteractorModule
import ru.telvolin.cashback_sdk.di.ViewModelModule
import ru.telvolin.cashback_sdk.di.components.app.AppComponent
import ru.telvolin.cashback_sdk.di.components.network.NetworkComponent

@Component(
    dependencies = [NetworkComponent::class, AppComponent::class],
    modules = [ViewModelModule::class, InteractorModule::class]
)
@Singleton
internal interface CoreBadgeComponent : BadgeComponent
