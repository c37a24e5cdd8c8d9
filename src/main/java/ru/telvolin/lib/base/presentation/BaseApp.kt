/*
 * Application base that serves Dagger's dispatching injector to Android components; subclasses
 * fill androidInjector inside injectDagger, which onCreate calls right after super.onCreate.
 */
package ru.telvolin.lib.base.presentation

import android.app.Application
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

abstract class BaseApp : Application(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Reading this before injectDagger has run throws, since the field is lateinit.
     */
    override fun androidInjector(): DispatchingAndroidInjector<Any> {
        return androidInjector
    }

    override fun onCreate() {
        super.onCreate()
        injectDagger()
    }

    abstract fun injectDagger()
}
