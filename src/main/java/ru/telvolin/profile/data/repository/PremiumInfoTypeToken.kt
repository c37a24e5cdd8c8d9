/*
 * Captures PremiumInfo's type so Gson can read cached JSON back.
 */
package ru.telvolin.profile.data.repository

import com.google.gson.reflect.TypeToken
import ru.telvolin.profile.data.model.PremiumInfo

internal class PremiumInfoTypeToken: TypeToken<PremiumInfo>()
