/*
 * Declares a suspending step that rewrites notification text stored in a Bundle.
 */
package ru.telvolin.push.repository.contacts

import android.os.Bundle

internal interface DecoratePhoneNumberUseCase {
    suspend fun decorate(bundle: Bundle)
}
