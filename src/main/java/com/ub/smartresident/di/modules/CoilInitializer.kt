/*
 * Reads the ImageLoader binding from Hilt's singleton component through an entry point on the
 * application, then makes it Coil's global loader. The Context passed in must belong to an
 * application that has Hilt enabled.
 */
package com.ub.smartresident.di.modules

import android.content.Context

import coil.Coil
import coil.ImageLoader

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/**
 * Installs the ImageLoader obtained from the application's entry point as
 * the global Coil singleton.
 */
object CoilInitializer {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface CoilInitializerEntryPoint {
        fun imageLoader(): ImageLoader
    }

    fun initialize(context: Context) {
        val loader = EntryPointAccessors
            .fromApplication(context, CoilInitializerEntryPoint::class.java)
            .imageLoader()
        Coil.setImageLoader(loader)
    }
}
