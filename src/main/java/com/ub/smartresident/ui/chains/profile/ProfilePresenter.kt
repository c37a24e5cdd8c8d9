/*
 * Declares a presenter whose state type is Unit, so initialState holds nothing. Its six
 * repository, routing, metrics and preference dependencies all arrive through field injection
 * rather than the constructor.
 */
package com.ub.smartresident.ui.chains.profile

import com.ub.smartresident.interactor.auth.Logout
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.repositories.RemoteDataRepository
import com.ub.smartresident.router.NavigationRouter
import com.ub.smartresident.utils.Metrica
import com.ub.smartresident.utils.preferences.Preferences
import javax.inject.Inject
import ru.telvolin.vdome.core.ui.base.XBasePresenter

/**
 * Has no methods; it holds the six fields that ProfilePresenter_MembersInjector sets.
 */
class ProfilePresenter : XBasePresenter<Unit>() {

    /**
     * Each lateinit field throws UninitializedPropertyAccessException if it is read before
     * injection has run.
     */
    @Inject
    lateinit var remoteRepository: RemoteDataRepository

    @Inject
    lateinit var logout: Logout

    @Inject
    lateinit var localRepository: LocalDataRepository

    @Inject
    lateinit var navigationRouter: NavigationRouter

    @Inject
    lateinit var metrica: Metrica

    @Inject
    lateinit var preferences: Preferences

    override fun initialState() = Unit
}
