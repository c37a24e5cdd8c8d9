/*
 * Makes EventPublisher the single PushSdkEventPublisher of the component.
 */
package ru.telvolin.push.di

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

import ru.telvolin.push.metrica.EventPublisher
import ru.telvolin.push.metrica.PushSdkEventPublisher

/**
 * Набор зависимостей [EventPublisher] для отправки аналитики.
 */
@Module
internal abstract class SdkAnalyticsModule {

    /**
     * Binds needs EventPublisher to be a subtype of PushSdkEventPublisher, and Singleton keeps one
     * shared instance.
     */
    @Binds
    @Singleton
    abstract fun providesEventPublisher(eventPublisher: EventPublisher): PushSdkEventPublisher
}
