/*
 * Empty class with no supertype, members or behaviour.
 */
package com.ub.smartresident.ui.chains.profile

class ResidentProfileFragment {
}
