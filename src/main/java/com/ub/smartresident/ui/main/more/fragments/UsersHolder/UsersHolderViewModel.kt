/*
 * Injects UsersHolderFuture and hands it to the base view model, adding nothing of its own.
 */
package com.ub.smartresident.ui.main.more.fragments.UsersHolder

import com.ub.smartresident.ui.main.more.fragments.UsersHolder.adapter.domain.UsersHolderFuture

import javax.inject.Inject

import ru.telvolin.lib.base.presentation.mvvm.BaseViewModel

class UsersHolderViewModel @Inject constructor(
    val feature: UsersHolderFuture
) : BaseViewModel(feature)
