package com.ub.smartresident.ui.main.new_design_compose.bid.read

/** Per-item identity from [photoUrls] ([index] is the list index). */
class PhotoGalleryKeyLookup(
    private val key: (String) -> Any,
    private val photoUrls: List<String>,
) : (Int) -> Any {
    /**
     * An index outside photoUrls throws. The key is computed from the URL alone.
     */
    override fun invoke(index: Int): Any = key(photoUrls[index])
}
