/*
 * Declares a mapper class that has no members or parameters.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billDetails.domain

class BillDetailsMapper
