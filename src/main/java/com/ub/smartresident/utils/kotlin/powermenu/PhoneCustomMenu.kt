/*
 * Menu factory for ServiceItem entries that uses the shared CustomMenuFactory styling.
 */
package com.ub.smartresident.utils.kotlin.powermenu

import com.ub.smartresident.ui.chains.emergencyServices.model.ServiceItem

class PhoneCustomMenu : CustomMenuFactory<ServiceItem>()
