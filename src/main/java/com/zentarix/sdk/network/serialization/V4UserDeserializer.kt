package com.zentarix.sdk.network.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zentarix.sdk.network.data.v4.User
import com.zentarix.sdk.network.data.v5.auth.LoginType
import com.zentarix.sdk.network.utils.optBoolean
import com.zentarix.sdk.network.utils.optElement
import com.zentarix.sdk.network.utils.optInt
import com.zentarix.sdk.network.utils.optString
import java.lang.reflect.Type
import java.util.Date

/**
 * Reads the v4 user object. "dnd_until" is in seconds: negative for an endless mute, absent or
 * zero for none. The login type is taken from its value, email when unknown.
 */
class V4UserDeserializer : JsonDeserializer<User> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): User =
        User(
            login = json.optString("login").orEmpty(),
            isActive = json.optBoolean("is_active"),
            limit = json.optInt("limit"),
            option = json.optString("option"),
            billingVersion = json.optInt("billing_version"),
            showEventClipsSpecialOfferToUser = json.optBoolean("show_event_clips_special_offer"),
            eventClipsMode = json.optElement("event_clips_mode")?.takeIf { it.isJsonPrimitive }?.asBoolean,
            accountType = json.optString("account_type"),
            isEventClipsFeatureAvailable = json.optBoolean("event_clips_feature_available"),
            partnerId = json.optString("partner_id"),
            registrationTime = json.optElement("registration_time")?.takeIf { it.isJsonPrimitive }
                ?.let { Date((it.asDouble * 1000).toLong()) },
            loginType = LoginType.values().find { it.value == json.optString("login_type") } ?: LoginType.EMAIL,
            userBilling = json.optElement("user_billing")?.takeIf { it.isJsonPrimitive }?.asBoolean,
            showEmailVerificationBanner = json.optBoolean("show_email_verification_banner"),
            dndUntilMillis = json.optInt("dnd_until") * 1000L
        )
}
