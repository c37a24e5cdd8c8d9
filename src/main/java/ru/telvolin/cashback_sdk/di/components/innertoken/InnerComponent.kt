/*
 * DataScope component that builds the inner token repository from AppComponent's Context and keeps
 * one repository per component instance.
 */
package ru.telvolin.cashback_sdk.di.components.innertoken

import dagger.Component
import ru.telvolin.cashback_sdk.di.DataScope
import ru.telvolin.cashback_sdk.di.components.app.AppComponent
import ru.telvolin.cashback_sdk.di.networkmodules.InnerTokenRepoModule

@DataScope
@Component(
    dependencies = [AppComponent::class],
    modules = [InnerTokenRepoModule::class]
)
interface InnerComponent : InnerTokenComponent
