/*
 * Sealed base for main settings single actions; any subclasses must share its package and module.
 */
package com.ub.smartresident.ui.main.mainSettings.domain

import ru.telvolin.lib.base.presentation.mvvm.SingleAction

sealed class MainSettingsAction: SingleAction
