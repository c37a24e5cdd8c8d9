/*
 * Declares no subclasses, and the fragment's performAction ignores every action.
 */
package com.ub.smartresident.ui.main.counters.fragments.NewCounters

import ru.telvolin.lib.base.presentation.mvvm.SingleAction

sealed class NewCountersMetersAction : SingleAction
