package ru.telvolin.support_chat.data.db.entity

import com.google.gson.reflect.TypeToken
import ru.telvolin.support_chat.FeatureGroup

/** Gson type token for a [FeatureGroup]. */
internal class GroupWithFeaturesConverterTypeToken : TypeToken<FeatureGroup>()
