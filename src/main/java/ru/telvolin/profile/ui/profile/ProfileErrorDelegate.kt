/*
 * Adapts a ProfileFragment into a (Throwable) -> Unit callback that passes every error to its
 * handleError.
 */
package ru.telvolin.profile.ui.profile

/** Передаёт ошибку в [ProfileFragment.handleError]. */
internal class ProfileErrorDelegate(
    private val fragment: ProfileFragment
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        fragment.handleError(error)
    }
}
