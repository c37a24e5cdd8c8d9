package com.ub.smartresident.ui.chains.profile

/**
 * Declares no constructor parameters, properties or methods.
 */
class ProfilePresenter
