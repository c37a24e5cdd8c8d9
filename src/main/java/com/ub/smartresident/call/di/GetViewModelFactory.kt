/*
 * Gives an injectable name to the function that turns a caller, cameras and a pickup flag into a
 * ViewModelProvider.Factory; CallModule provides the implementation.
 */
package com.ub.smartresident.call.di

import androidx.lifecycle.ViewModelProvider

import com.ub.smartresident.call.model.Caller
import com.ub.smartresident.call.model.Cameras

interface GetViewModelFactory : (Caller, Cameras, Boolean) -> ViewModelProvider.Factory {
    override fun invoke(caller: Caller, cameras: Cameras, requiresPickup: Boolean): ViewModelProvider.Factory
}
