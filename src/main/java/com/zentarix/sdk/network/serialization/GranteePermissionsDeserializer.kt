package com.zentarix.sdk.network.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zentarix.sdk.network.data.v4.GranteePermissions
import com.zentarix.sdk.network.utils.optString
import java.lang.reflect.Type

/**
 * The permissions array is kept as its JSON text, which GranteePermissions parses on demand; a
 * grantee without an id is not a registered user.
 */
class GranteePermissionsDeserializer : JsonDeserializer<GranteePermissions> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): GranteePermissions {
        val obj = json.asJsonObject
        return GranteePermissions(
            granteeName = json.optString("grantee_name"),
            granteeId = obj.get("grantee_id")?.takeIf { it.isJsonPrimitive }?.asLong,
            permission = obj.get("permissions")?.toString() ?: "[]"
        )
    }
}
