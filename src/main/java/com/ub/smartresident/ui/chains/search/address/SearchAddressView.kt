/*
 * Operations the address search fragment implements for its field, clear button, loading
 * indicator, result list and keyboard. The fragment calls them itself from its listeners and
 * collectors.
 */
package com.ub.smartresident.ui.chains.search.address

import com.ub.smartresident.backend.models.answer.LocationItem

import ru.telvolin.vdome.core.ui.base.XBaseView

interface SearchAddressView : XBaseView {
    fun hideKeyboard()
    fun changeAddressSearchText(text: String?)
    fun clearAddressSearchText()
    fun clearFocusOnAddressSearchText()
    fun showEditTextLoading(show: Boolean)
    fun showAddressSearchResult(result: List<LocationItem>)
    fun showAddressSearchTextClearButton(show: Boolean)
}
