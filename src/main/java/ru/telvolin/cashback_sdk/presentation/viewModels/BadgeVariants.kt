/*
 * Defines four badge variants with lowerCamelCase names, so valueOf must match these exact
 * spellings.
 */
package ru.telvolin.cashback_sdk.presentation.viewModels

enum class BadgeVariants {
    versionError,
    versionNotAuthorized,
    versionStub,
    versionC
}
