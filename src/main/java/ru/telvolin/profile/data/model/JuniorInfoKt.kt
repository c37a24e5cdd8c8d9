/*
 * Turns a widget user's junior block into a JuniorInfo, mapping role and status through the of
 * factories and passing parents and children through unchanged; a null block gives
 * JuniorInfo.DEFAULT.
 */
@file:JvmName("JuniorInfoKt")

package ru.telvolin.profile.data.model

import ru.telvolin.profile.data.api.model.widget.WidgetUser

internal val WidgetUser.juniorInfo: JuniorInfo
    get() = junior
        ?.let {
            JuniorInfo(
                role = JuniorInfo.JuniorRole.of(it.role),
                subscriptionStatus = JuniorInfo.JuniorSubscriptionStatus.of(it.status),
                parents = it.parents,
                children = it.children,
            )
        } ?: JuniorInfo.DEFAULT
