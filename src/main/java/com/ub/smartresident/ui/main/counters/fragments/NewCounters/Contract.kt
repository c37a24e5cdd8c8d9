/*
 * Declares an empty class with no members or behavior.
 */
package com.ub.smartresident.ui.main.counters.fragments.NewCounters

class Contract {
}
