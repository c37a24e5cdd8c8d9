/*
 * Declares the one-shot action that the full-screen archive feature sends to close its screen.
 */
package com.ub.smartresident.ui.main.intercomNew.activity.fragment.domain

import ru.telvolin.lib.base.presentation.mvvm.SingleAction

sealed class VideoArchiveFullAction: SingleAction {
    object Close : SingleAction
}
