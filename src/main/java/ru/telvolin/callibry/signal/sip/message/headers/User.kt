/*
 * Renders a From or To value: an optional quoted display name, the sip URI, then ";tag=" when a
 * tag is set.
 */
package ru.telvolin.callibry.signal.sip.message.headers

internal class User(
        val identity: String,
        val domain: String,
        var displayName: String? = null,
        var tag: String? = null
) {

    override fun toString(): String {
        val entityList = mutableListOf<String>()

        val userSb = StringBuilder()
        // A null or empty display name is skipped, which leaves just <sip:identity@domain>.
        if (!displayName.isNullOrEmpty()) {
            userSb.append("\"$displayName\"")
        }
        userSb.append("<sip:$identity@$domain>")
        entityList.add(userSb.toString())

        tag?.let { entity -> entityList.add("tag=$entity") }

        return entityList.joinToString(";")
    }

    fun clone() = User(identity, domain, displayName, tag)
}
