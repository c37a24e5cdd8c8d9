package ru.telvolin.design.viewmodels

import androidx.lifecycle.ViewModel
import ru.telvolin.design.model.ModalSelection

/**
 * State of ModalSelectFragment that outlives its view.
 */
class ModalSelectFragmentViewModel : ViewModel() {
    var isMultiSelect: Boolean = false
    var isSearchEnabled: Boolean = false
    var isLoading: Boolean = false
    var lastProcessedSearch: String = ""
    var fullItemsList: List<ModalSelection> = emptyList()
    var selectedItemsList: List<ModalSelection.Item> = emptyList()
}
