/*
 * Converts a tariffs JSON response into a TariffsList for Gson. It reads only the "standard"
 * object and builds one TariffItem from each of its values, ignoring the keys. Nested parts go
 * through the private helpers below, and three service blocks are passed back to Gson through the
 * context. Fields read without a safe call must be present, or deserialization throws. Fields read
 * with a safe call become null when their key is missing.
 */
package com.zentarix.sdk.network.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zentarix.sdk.network.data.v5.TariffArchiveRecordingInfo
import com.zentarix.sdk.network.data.v5.TariffCost
import com.zentarix.sdk.network.data.v5.TariffDiscountAmount
import com.zentarix.sdk.network.data.v5.TariffDiscountInfo
import com.zentarix.sdk.network.data.v5.TariffEventClips
import com.zentarix.sdk.network.data.v5.TariffFeatureDescription
import com.zentarix.sdk.network.data.v5.TariffItem
import com.zentarix.sdk.network.data.v5.TariffPaymentInterval
import com.zentarix.sdk.network.data.v5.TariffQueueDetection
import com.zentarix.sdk.network.data.v5.TariffServices
import com.zentarix.sdk.network.data.v5.TariffsList
import java.lang.reflect.Type

/**
 * Must be registered with Gson for TariffsList before that type is parsed, or Gson falls back to
 * reflective mapping.
 */
class TariffsDeserializer : JsonDeserializer<TariffsList> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): TariffsList {
        // The map key of each "standard" entry is discarded, because the tariff id is taken from
        // the inner "id" field. Items keep the entry order of the JsonObject.
        val items = json
            .asJsonObject
            .get("standard")
            .asJsonObject
            .entrySet()
            .map { entry ->
                val tariff = entry.value.asJsonObject
                TariffItem(
                    id = tariff["id"].asString,
                    name = tariff["name"].asString,
                    group = tariff["group"].asString,
                    hidden = tariff["hidden"]?.asBoolean,
                    services = tariff["services"].asJsonObject.run {
                        // An object under "services" is required, but every service inside it is
                        // optional.
                        toServices(this, context)
                    },
                    onlyForTradeSeries = tariff["only_for_trade_series"]
                        .asJsonArray
                        .map { trade ->
                            trade.asString
                        },
                    order = tariff["order"].asInt,
                    deprecated = tariff["deprecated"].asBoolean,
                    localizedName = tariff["l_name"].asJsonObject.run {
                        // Only the first value in "l_name" is kept, whatever its language key, so
                        // {"en": "Basic"} yields "Basic".
                        toLocalizedString(this)
                    },
                    shortId = tariff["short_id"].asInt,
                    tags = tariff["tags"]?.asJsonArray?.map { it.asString },
                    planType = tariff["plan_type"]?.asString,
                    cost = tariff["cost"]?.asJsonObject?.run { toCost(this) },
                    currencies = tariff["currencies"].asJsonArray.map { it.asString },
                    featuresList = tariff["l_features"].asJsonObject.run { toFeaturesList(this) },
                    trial = tariff["trial"]?.asString,
                    limit = tariff["limit"]?.asInt,
                    periodList = tariff["periods"].asJsonObject.run { toPeriodList(this, context) }
                )
            }
        return TariffsList(items.toList())
    }

    /**
     * Most services are objects that wrap a single value, so each one is unwrapped to that value.
     * A service that is absent yields null rather than a default.
     */
    private fun toServices(jsonObject: JsonObject, context: JsonDeserializationContext) =
        TariffServices(
            bitrateLimit = jsonObject["bitrate_limit"]
                ?.asJsonObject
                ?.get("max_bitrate")
                ?.asInt,

            notifySoundChannels = jsonObject["notify>sound"]?.asJsonObject?.run {
                // The "notify>sound" key is matched literally, including the '>' character. It is
                // not a path.
                toChannelsStringsList(this, "channels")
            },
            notifyMotionChannels = jsonObject["notify>motion"]?.asJsonObject?.run {
                toChannelsStringsList(this, "channels")
            },
            notifyStatusChannels = jsonObject["notify>status"]?.asJsonObject?.run {
                toChannelsStringsList(this, "channels")
            },
            doorbellNotifyChannels = jsonObject["doorbell"]?.asJsonObject?.run {
                // The doorbell block stores its list under "notify_channels" instead of
                // "channels", which is why the key is passed as a parameter.
                toChannelsStringsList(this, "notify_channels")
            },

            queueDetection = context.deserialize(
                jsonObject["queue_detection"],
                TariffQueueDetection::class.java
            ),
            hasArchiveLocalLimit = jsonObject["archive_local"]
                ?.asJsonObject
                ?.get("has_limit") // bool
                ?.asBoolean,
            archive = context.deserialize(
               jsonObject["archive"],
               TariffArchiveRecordingInfo::class.java
            ),
            faceRecognitionMode = jsonObject["face_recognition"]
                ?.asJsonObject
                ?.get("mode")
                ?.asString,

            streamingLimitSeconds = jsonObject["streaming_limit"]
                ?.asJsonObject
                ?.get("secs")
                ?.asInt,
            evotorCashboxPlanId = jsonObject["evotor_cashbox"]
                ?.asJsonObject
                ?.get("evotor_plan_id")
                ?.asString,
            live = jsonObject["live"]
                ?.asJsonObject
                ?.run { optionStringToBoolean(this) },
            eventClips = context.deserialize(
                jsonObject["event_clips"],
                TariffEventClips::class.java
            ),
            visitorCounterMode = jsonObject["visitor_counter"]
                ?.asJsonObject
                ?.get("mode")
                ?.asString,
            eventLogRetention = jsonObject["event_log"]
                ?.asJsonObject
                ?.get("retention")
                ?.asInt,

            enabled = jsonObject["enabled"]
                ?.asJsonObject
                ?.run { optionStringToBoolean(this) },
            heatmapsMode = jsonObject["heatmaps"]
                ?.asJsonObject
                ?.get("mode")
                ?.asString,
            licencePlatesMode = jsonObject["license_plates"]
                ?.asJsonObject
                ?.get("mode")
                ?.asString,
            archiveExportMinutes = jsonObject["archive_export"]
                ?.asJsonObject
                ?.get("mins")
                ?.asInt
        )

    /**
     * Returns list of strings.
     */
    private fun toChannelsStringsList(jsonObject: JsonObject, channelsKey: String): List<String> {
        // The key must exist and hold an array of strings whenever its parent object is present,
        // otherwise this throws. An empty array yields an empty list, not null.
        return jsonObject[channelsKey]
            .asJsonArray
            .map { channel ->
                channel.asString
            }
    }

    /**
     * Transforms every pair in
     * ```
     *     "cost": {
     *       "USD": { "month": 24900 },
     *       "RUB": { "month": 2500 },
     *     }
     * ```
     * to [TariffCost]
     *
     * (So as you see currency and period each is an object with the single key-value pair)
     */
    private fun toCost(jsonObject: JsonObject): List<TariffCost> {
        // There is one TariffCost per currency. With the example above, "USD" gives
        // TariffCost("USD", "month", 24900).
        return jsonObject.entrySet().map { entry ->
            val currency = entry.key
            // Only the first period of each currency is read, and any further periods are dropped.
            // An empty inner object makes first() throw NoSuchElementException.
            val period = entry.value.asJsonObject.entrySet().first()
            TariffCost(
                currency = currency,
                period = period.key,
                amount = period.value.asLong
            )
        }
    }

    private fun toLocalizedString(jsonObject: JsonObject): String {
        // An empty "l_name" object makes first() throw, so at least one language entry is
        // required.
        return jsonObject.entrySet().first().value.asString
    }

    private fun toFeaturesList(feats: JsonObject): List<TariffFeatureDescription> {
        // As with the localized name, only the first language's feature array is used and the rest
        // are ignored.
        val featMap = feats.entrySet().first()
        return featMap.value.asJsonArray.map {
            // features come either as objects with text and hint or as plain strings
            if (it is JsonObject) {
                // The object form requires both "text" and "hint", and a missing one throws.
                TariffFeatureDescription(
                    text = it.get("text").asString,
                    hint = it.get("hint").asString
                )
            } else {
                // A plain string becomes a feature with no hint.
                TariffFeatureDescription(text = it.asString, hint = null)
            }
        }
    }

    /**
     * Each key under "periods" becomes one interval. For example, "month": {"cost": 2500,
     * "discounts": {}, "selectable": true} gives TariffPaymentInterval("month", 2500, null, true).
     */
    private fun toPeriodList(jsonObject: JsonObject, context: JsonDeserializationContext): List<TariffPaymentInterval> {
        return jsonObject.entrySet().map {
            val interval = it.key
            // Every period object must carry cost, discounts and selectable, because none of them
            // is read with a safe call.
            val value = it.value.asJsonObject  // cost, discounts, selectable
            TariffPaymentInterval(
                name = interval,
                cost = value["cost"].asLong,
                discounts = value["discounts"].asJsonObject.run { toDiscountList(this, context) },
                selectable = value["selectable"].asBoolean,
            )
        }
    }

    private fun toDiscountList(jsonObject: JsonObject, context: JsonDeserializationContext): List<TariffDiscountInfo>? {
        val entries = jsonObject.entrySet()
        // An empty discounts object yields null instead of an empty list, so callers must handle
        // null.
        if (entries.isEmpty()) {
            return null
        }

        return jsonObject.entrySet().map { entry ->
            val discountId = entry.key
            val discountValue = entry.value

            // The discount key is stored as partnerType, and its value is mapped by Gson into
            // TariffDiscountAmount.
            TariffDiscountInfo(
                partnerType = discountId,
                amount = context.deserialize(discountValue, TariffDiscountAmount::class.java)
            )
        }
    }

    /**
     * The result has three states: null when there is no "option" key, true for the exact string
     * "on", and false for any other string.
     */
    private fun optionStringToBoolean(jsonObject: JsonObject): Boolean? {
        if (!jsonObject.has("option")) return null
        // The comparison is case-sensitive, so "ON" or "off" both give false. A non-string option
        // throws.
        return jsonObject["option"]
            .asString  // "option": "on", "option": "off"
            .let { it == "on" }
    }
}
