/*
 * Dagger singleton component that builds the intercom repository graph from its module, taking a
 * LocalRepository and a RemoteConfig as external dependencies.
 */
package ru.telvolin.vdome.resident.intercom.repo.mediator.di

import dagger.Component
import javax.inject.Singleton
import ru.telvolin.vdome.core.repositories.LocalRepository

@Singleton
@Component(
    modules = arrayOf(
        IntercomRepositoryMediatorModule::class
    ),
    dependencies = arrayOf(
        LocalRepository::class,
        IntercomRepositoryMediatorProvider.RemoteConfig::class
    )
)
interface IntercomRepositoryMediatorComponent : IntercomRepositoryMediatorProvider {
}
