/*
 * Value type for an image path: two instances are equal exactly when paths match.
 */
package ru.telvolin.profile.data.model.avatar

class AvatarImage(val path: String) {
    override fun equals(other: Any?): Boolean {
        return other === this || other is AvatarImage && other.path == this.path
    }

    override fun hashCode(): Int {
        return path.hashCode()
    }
}
