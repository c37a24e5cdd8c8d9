package com.ub.smartresident.ui.chains.search.address

class SearchAddressPresenter {
}
