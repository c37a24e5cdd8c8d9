/*
 * Builds a SharedViewModelFactory around the given repository, returning a new factory on each
 * call.
 */
package ru.telvolin.paysdk

import ru.telvolin.paysdk.domain.repository.ShareDataRepository

object SharedViewModelInjection {

    fun provideSharedViewModelFactory(shareDataRepository: ShareDataRepository): SharedViewModelFactory {
        return SharedViewModelFactory(shareDataRepository)
    }
}
