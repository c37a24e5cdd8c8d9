/*
 * Captures ProfileUser's type so Gson can read the cached profile back.
 */
package ru.telvolin.profile.data.repository

import com.google.gson.reflect.TypeToken
import ru.telvolin.profile.data.model.ProfileUser

internal class ProfileUserTypeToken: TypeToken<ProfileUser>()
