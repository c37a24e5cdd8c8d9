/*
 * Close is the one-shot action sent when the screen should close.
 */
package com.ub.smartresident.ui.main.intercomNew.activity.liveFragment.domain

import ru.telvolin.lib.base.presentation.mvvm.SingleAction

sealed class VideoLiveFullAction : SingleAction {
    object Close : SingleAction
}
