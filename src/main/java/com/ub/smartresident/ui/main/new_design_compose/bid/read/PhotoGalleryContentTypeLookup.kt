package com.ub.smartresident.ui.main.new_design_compose.bid.read

/** Maps a list index to the content type of the photo URL at that index. */
class PhotoGalleryContentTypeLookup(
    private val contentType: (String) -> Any?,
    private val photoUrls: List<String>,
) : (Int) -> Any? {
    /**
     * An index outside photoUrls throws. A null content type passes through unchanged.
     */
    override fun invoke(index: Int): Any? = contentType(photoUrls[index])
}
