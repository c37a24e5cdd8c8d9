package com.ub.smartresident.ui.main.new_design_compose.bid.read

/** Passes the tapped photo's URL to [onPhotoClick]. */
internal class BidPhotoClickAction(
    private val photoUrl: String,
    private val onPhotoClick: (String) -> Unit,
) : () -> Unit {
    /**
     * Each instance holds one URL, so each thumbnail reports its own photo.
     */
    override fun invoke() {
        onPhotoClick(photoUrl)
    }
}
