/*
 * Lists the UI operations of the flat search screen. SearchFlatFragment implements them and calls
 * them from its State collector, event handler and input listeners.
 */
package com.ub.smartresident.ui.chains.search.flat

import com.ub.smartresident.ui.chains.search.address.SearchAddressData
import ru.telvolin.vdome.core.ui.base.XBaseView

interface SearchFlatView : XBaseView {

    fun showSearchFlatView(show: Boolean)

    fun showSearchProgress(show: Boolean)

    fun openAddressSearch(searchAddressData: SearchAddressData)

    fun changeSelectedAddressText(text: String)

    fun changeFlatNumber(text: String)

    fun showSearchFlatViewWithoutCompany(show: Boolean)

    fun changeCompanyName(text: String)

    fun addButtonWithoutCompanyEnable(enabled: Boolean)

    fun changeFlatAccountSearchText(text: String)

    fun clearFlatAccountSearchText()

    fun clearFocusOnFlatAccountSearchText()

    /**
     * The clear button follows any non-empty text, while enableFlatAccountAddButton follows
     * non-blank text.
     */
    fun showFlatAccountTextClearButton(show : Boolean)

    fun enableFlatAccountAddButton(enable : Boolean)

    fun hideKeyboard()

    fun showNotFoundView(show: Boolean)

    fun showFlatHasOwner(flatId : String)

    fun showResettlementAttemptError()
}
