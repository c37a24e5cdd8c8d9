/*
 * Casts each untyped provider result to ViewModelStoreOwner; a mismatch throws ClassCastException.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val provider: () -> Any,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = provider() as ViewModelStoreOwner
}
