package com.ub.smartresident.ui.chains.search.flat

class SearchFlatPresenter
