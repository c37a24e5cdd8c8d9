package ru.telvolin.profile.data.repository

import ru.telvolin.profile.data.api.model.widget.WidgetUser

/** Loads the user shown in the profile widget. */
internal interface WidgetUserRepository {
    fun loadWidgetUser(): Result<WidgetUser>
}
