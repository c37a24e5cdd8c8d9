/*
 * Kinds of account row; ServiceRootAccountItemVH chooses its text and icon per kind.
 */
package ru.telvolin.paysdk.presentation.service.model

enum class AccountVHType {
    ACCOUNT,
    PHONE,
    BILL
}
