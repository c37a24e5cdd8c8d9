/*
 * Empty interface that declares no methods to implement.
 */
package com.ub.smartresident.ui.chains.profile

interface ResidentProfileView {
}
