/*
 * Maps the field-name strings the backend attaches to errors onto enum constants, so callers can
 * branch on a constant instead of comparing raw text. The companion fills a lookup table once from
 * every constant, and parseKey resolves incoming text through it.
 */
package ru.telvolin.vdome.core.backend.models.error

enum class ApiErrorKey(val key: String) {

    UNKNOWN(""),
    PHONE("phone"),
    EMAIL("email"),
    CODE("code"),
    REFRESH_TOKEN("refreshToken"),
    PIN("pin"),
    REALTY_OBJECT_ID("realtyObjectId"),
    ID("id"),
    COMPANY_ID("companyId"),
    INVALID("invalid"),
    MONETA_TRANSACTION("monetaTransaction"),
    PARENT_GUID("parentguid"),
    CATEGORY_ID("categoryId"),
    METER("meter"),
    METER_ID("meterId"),
    VALUE("value"),
    VALUE_2("value2"),
    VALUE_3("value3"),
    VALUE_4("value4"),
    METER_READING_DOC("meterReadingDoc"),
    METER_READING("meterReading"),
    DEVICE_TOKEN("deviceToken"),
    EVENT_CHANGE_PRICE("event.changePrice"),
    EVENT_PERFORM_BY_WORKER("event.performByWorker"),
    RESIDENT_DOC("residentDoc"),
    EVENT("event"),
    PARTNER_DOC("partnerDoc"),
    PAID("paid"),
    PARTNER_BALANCE_DOC("partnerBalanceDoc"),
    CLIENT_ACCOUNT("clientAccount"),
    FIAS_HOUSE_DOC("fiasHouseDoc"),
    PHOTO("photo"),
    SURVEY_EVENT("surveyEvent"),
    NEW_PIN("newPin"),
    MONETA_TRANSACTION_STATUS("monetaTransaction.status"),
    COMPANY("company");

    companion object {
        /**
         * Keyed by each constant's key string; every key here is distinct, so no constant
         * overwrites another.
         */
        private val map = hashMapOf<String, ApiErrorKey>()

        init {
            for (key in values()) {
                map[key.key] = key
            }
        }

        /**
         * Matches the whole string exactly and case-sensitively: "event.changePrice" gives
         * EVENT_CHANGE_PRICE rather than EVENT, and "Phone" gives UNKNOWN.
         */
        fun parseKey(key: String): ApiErrorKey = map[key] ?: UNKNOWN

    }
}
