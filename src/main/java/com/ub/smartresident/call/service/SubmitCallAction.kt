/*
 * Defines a callable contract that takes one Action and returns nothing.
 */
package com.ub.smartresident.call.service

interface SubmitCallAction {
    operator fun invoke(action: Action)
}
