/*
 * Top-level payment outcome: success, error, or cancellation by the user.
 */
package ru.telvolin.paysdk.presentation.model

enum class MTSPayResultType {
    PAY_SUCCESS,
    PAY_ERROR,
    PAY_USER_CANCEL
}
