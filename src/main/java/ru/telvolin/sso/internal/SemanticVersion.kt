package ru.telvolin.sso.internal

/**
 * major.minor.patch[-preRelease][+build]; a pre-release sorts before the same version without one,
 * and build metadata does not take part in the order.
 */
data class SemanticVersion(
    val major: Int,
    val minor: Int,
    val patch: Int,
    val preRelease: String?,
    val build: String?
) : Comparable<SemanticVersion> {

    override fun compareTo(other: SemanticVersion): Int =
        compareValuesBy(this, other, { it.major }, { it.minor }, { it.patch }, { it.preRelease == null })
            .takeIf { it != 0 }
            ?: compareValues(preRelease, other.preRelease)
}
