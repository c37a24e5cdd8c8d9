/*
 * Binds ContactsRepositoryImpl as the singleton ContactsRepository.
 */
package ru.telvolin.push.di

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

import ru.telvolin.push.repository.contacts.ContactsRepository
import ru.telvolin.push.repository.contacts.ContactsRepositoryImpl

/**
 * Набор зависимостей репозитория контактов
 */
@Module
internal abstract class SdkContactsModule {

    /**
     * Dagger must be able to construct ContactsRepositoryImpl itself for this binding to compile.
     */
    @Binds
    @Singleton
    abstract fun contactsRepository(instance: ContactsRepositoryImpl): ContactsRepository
}
