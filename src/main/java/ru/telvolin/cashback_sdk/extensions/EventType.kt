/*
 * Pairs each web-view event with its quoted JSON name and optional detail key.
 */
package ru.telvolin.cashback_sdk.extensions

/**
 * Enum классы для хранения типов событий
 */
internal enum class EventType(val eventName: String, private val detailPart: String) {
    ROUTE("\"router.navigate\"", "\"route\""),
    ROAMING("\"roaming.change\"", "\"roaming\""),
    ROUTE_DEEPLINK("\"router.deeplink\"", "\"route\""),
    STORY_CLOSED("\"stories.close\"", ""),
    ANALYTICS("\"analytic.proxy\"", ""),
    CONTACTS("\"contacts.select\"", ""),
    BACK("\"history.back\"", ""),
    TOKEN_UPDATE("\"token.update\"", "\"status\"");

    /**
     * With a key, the link is escaped and quoted, so ROUTE with a"b gives "route":"a\"b"; with an
     * empty key, the link is returned raw.
     */
    fun getDetail(link: String) =
        if (detailPart != "") {
            "$detailPart:\"${escapeJson(link)}\""
        } else {
            link
        }

    private fun escapeJson(value: String) =
        value.replace("\\", "\\\\").replace("\"", "\\\"")
}
