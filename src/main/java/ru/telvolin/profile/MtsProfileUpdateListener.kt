/*
 * Callback for changed profile fields, named by the constants below.
 */
package ru.telvolin.profile

interface MtsProfileUpdateListener {
    fun onUpdate(field: String, value: String)
    companion object {
        const val FIELD_ALIAS = "alias"
        const val FIELD_AVATAR = "avatar"
    }
}
