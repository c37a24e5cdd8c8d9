/*
 * Builds one binder per profile type at construction and hands them out by type.
 */
package ru.telvolin.profile.view.state

import android.content.Context
import ru.telvolin.profile.view.MtsProfileViewHolder
import ru.telvolin.profile.view.ProfileStateType

class WidgetStateRegistry(context: Context, callbacks: MtsProfileViewHolder) {

    val states: Map<ProfileStateType, StateBinder> = mapOf(
        ProfileStateType.DEFAULT to PremiumWidgetState(context, callbacks),
        ProfileStateType.KION to KionWidgetState(callbacks)
    )

    /**
     * Any type without an entry gets the DEFAULT binder; because this map always holds DEFAULT,
     * the exception is not reached.
     */
    fun getState(type: ProfileStateType): StateBinder = states[type] ?: states[ProfileStateType.DEFAULT]
    ?: throw IllegalStateException("Can't create widget state $type")
}
