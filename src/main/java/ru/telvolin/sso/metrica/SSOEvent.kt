/*
 * Base class for analytics events. A subclass fixes the action group, callers fill the mutable
 * user fields, and toBundle flattens every non-null field into a Bundle by way of an intermediate
 * map.
 */
package ru.telvolin.sso.metrica

import android.os.Bundle
import ru.telvolin.sso.internal.MapBundleKt
import java.util.Date

abstract class SSOEvent(actionGroup: String) {

    private val event: String = "vntLogin"
    private val actionGroup: String = actionGroup

    private val touchPoint: String = "sdk"

    private val eco: String = "login"

    /**
     * Milliseconds since the epoch, taken when the event object is built, not when it is
     * delivered.
     */
    val timeStamp: Long = Date().time

    var abonent: String? = null
    var userId: String? = null
    var userAuth: Int = 0
    var productName: String? = null
    var numberType: String? = null
    var accountType: String? = null

    open fun getEvent(): String = event

    open fun toBundle(): Bundle {
        val parameters = mapOf(
            "userAuth" to userAuth,
            "actionGroup" to actionGroup,
            "timeStamp" to timeStamp.toString(),
            "touchPoint" to touchPoint,
            "eco" to eco,
            "abonent" to abonent,
            "numberType" to numberType,
            "userId" to userId,
            "productName" to productName,
            "accountType" to accountType
        ).filter {
            it.value != null
        } as Map<String, Any>
        // The LinkedHashMap copy keeps the keys in the order they are declared above.
        return MapBundleKt.toBundle(LinkedHashMap(parameters))
    }
}
