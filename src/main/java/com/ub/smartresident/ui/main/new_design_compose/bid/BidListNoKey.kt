/*
 * Maps any input to null, so no key is supplied.
 */
package com.ub.smartresident.ui.main.new_design_compose.bid

object BidListNoKey: (Any?) -> Nothing? {
    override fun invoke(item: Any?) : Nothing? = null
}
