/*
 * Declares WebPagePresenter with no members; WebPageFragment holds an injected field of this type.
 */
package com.ub.smartresident.ui.chains.webPage

class WebPagePresenter
