/*
 * Empty class, held by PageImageFragment's injected presenter field.
 */
package com.ub.smartresident.ui.chains.preview.image.pageImage

class PageImagePresenter
