/*
 * Exposes checkout to other modules as a FeatureProvider that supplies its route builder.
 */
package ru.telvolin.vdome.resident.marketplace.checkout.di

import ru.telvolin.vdome.core.di.FeatureProvider
import ru.telvolin.vdome.resident.marketplace.checkout.interactor.BuildCheckoutRoute

interface CheckoutProvider : FeatureProvider {
    fun getBuildCheckoutRoute(): BuildCheckoutRoute
}
