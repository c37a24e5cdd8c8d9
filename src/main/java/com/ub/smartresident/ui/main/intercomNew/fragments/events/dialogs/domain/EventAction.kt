/*
 * Declares an empty sealed marker for one-off actions from the event detail dialog.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.events.dialogs.domain

import ru.telvolin.lib.base.presentation.mvvm.SingleAction

sealed class EventAction : SingleAction
