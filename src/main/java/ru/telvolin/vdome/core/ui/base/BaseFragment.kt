package ru.telvolin.vdome.core.ui.base

/**
 * Screen base of the start chain: an XBaseFragment that inflates getLayoutResource().
 */
abstract class BaseFragment : XBaseFragment()
