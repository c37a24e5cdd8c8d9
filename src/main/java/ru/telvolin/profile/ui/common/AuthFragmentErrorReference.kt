/*
 * Function object that forwards any Throwable to the given fragment's handleError.
 */
package ru.telvolin.profile.ui.common

internal class AuthFragmentErrorReference(
    private val fragment: WebViewWithAuthFragment
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        fragment.handleError(throwable)
    }
}
