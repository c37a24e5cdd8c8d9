/*
 * Declares an empty mapper class that the feature receives in its constructor.
 */
package com.ub.smartresident.ui.chains.billNew.domain

class BillPayHolderMapper {
}
