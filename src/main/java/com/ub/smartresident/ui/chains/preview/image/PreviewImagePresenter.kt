/*
 * Declares an empty class that the preview fragment receives by injection.
 */
package com.ub.smartresident.ui.chains.preview.image

class PreviewImagePresenter
