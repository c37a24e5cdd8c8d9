/*
 * Builds the authorization view model. TokenInteractorModule combines the auth token repository
 * from NetworkComponent with the inner token repository from InnerTokenComponent, and
 * AuthorizationModule wraps the result.
 */
package ru.telvolin.cashback_sdk.di.components.authorization

import dagger.Component
import javax.inject.Singleton
import ru.telvolin.cashback_sdk.di.AuthorizationModule
import ru.telvolin.cashback_sdk.di.components.app.AppComponent
import ru.telvolin.cashback_sdk.di.components.innertoken.InnerTokenComponent
import ru.telvolin.cashback_sdk.di.components.network.NetworkComponent
import ru.telvolin.cashback_sdk.di.networkmodules.TokenInteractorModule

@Component(
    dependencies = [
        NetworkComponent::class,
        AppComponent::class,
        InnerTokenComponent::class,
    ],
    modules = [TokenInteractorModule::class, AuthorizationModule::class]
)
@Singleton
internal interface CoreAuthorizationComponent : AuthorizationComponent
