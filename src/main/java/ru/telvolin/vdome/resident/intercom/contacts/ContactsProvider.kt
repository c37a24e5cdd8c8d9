/*
 * Gives other modules the contacts feature and the interactor that shows its bottom sheet, through
 * the shared FeatureProvider contract.
 */
package ru.telvolin.vdome.resident.intercom.contacts

import ru.telvolin.vdome.core.di.FeatureProvider
import ru.telvolin.vdome.resident.intercom.contacts.interactor.ShowContactsBottomSheetFragment

interface ContactsProvider : FeatureProvider {
    val feature: ContactsFeature

    // interactors
    fun getShowContactsBottomSheetFragment(): ShowContactsBottomSheetFragment
}
