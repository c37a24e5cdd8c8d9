package com.ub.smartresident.ui.chains.search.flat

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

class SearchFlatFragment : Fragment() {

    companion object {
        private const val SEARCH_FLAT_DATA = "SEARCH_FLAT_DATA"

        fun newInstance(searchFlatData: SearchFlatData) = SearchFlatFragment().apply {
            arguments = bundleOf(SEARCH_FLAT_DATA to searchFlatData)
        }
    }
}
