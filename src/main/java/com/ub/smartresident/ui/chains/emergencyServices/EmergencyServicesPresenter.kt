package com.ub.smartresident.ui.chains.emergencyServices

/**
 * Has no members; the fragment only receives it by injection.
 */
class EmergencyServicesPresenter
