/*
 * Pairs each status with its text, which toString returns instead of the constant name.
 */
package ru.telvolin.profile.data.api.model

@Suppress("VariableNaming")
enum class StatusVariants(val value: String) {
    CONFIRMED("confirmed"),
    NOT_CONFIRMED("not confirmed");

    override fun toString(): String {
        return value
    }
}
