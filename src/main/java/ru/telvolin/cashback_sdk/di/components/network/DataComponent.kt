/*
 * DataScope graph for networking and data. It takes the Context and stand suppliers from
 * AppComponent and the inner token repository from InnerTokenComponent. Its modules then build the
 * clients, Retrofit and the token and balance repositories that NetworkComponent publishes.
 */
package ru.telvolin.cashback_sdk.di.components.network

import dagger.Component
import ru.telvolin.cashback_sdk.di.DataScope
import ru.telvolin.cashback_sdk.di.components.app.AppComponent
import ru.telvolin.cashback_sdk.di.components.innertoken.InnerTokenComponent
import ru.telvolin.cashback_sdk.di.networkmodules.AuthTokenRepoModule
import ru.telvolin.cashback_sdk.di.networkmodules.BalanceRepoModule
import ru.telvolin.cashback_sdk.di.networkmodules.common.ApolloClientModule
import ru.telvolin.cashback_sdk.di.networkmodules.common.HttpClientModule
import ru.telvolin.cashback_sdk.di.networkmodules.common.NetworkModule

@DataScope
@Component(
    dependencies = [
        AppComponent::class,
        InnerTokenComponent::class,
    ],
    modules = [
        ApolloClientModule::class,
        NetworkModule::class,
        HttpClientModule::class,
        AuthTokenRepoModule::class,
        BalanceRepoModule::class,
    ]
)
/**
 * Each DataScope binding lives exactly as long as the instance of this component that holds it.
 */
internal interface DataComponent : NetworkComponent
