/*
 * Contract for a no-argument, non-suspending signal that checkout has finished.
 */
package ru.telvolin.vdome.resident.marketplace.checkout.interactor

interface NotifyCheckoutCompleted {
    operator fun invoke()
}
