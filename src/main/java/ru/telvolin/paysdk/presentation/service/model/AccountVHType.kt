package ru.telvolin.paysdk.presentation.service.model

/**
 * Selects how ServiceRootAccountItemVH fills a row and reacts to clicks.
 */
internal enum class AccountVHType {
    ACCOUNT,
    PHONE,
    BILL
}
