/*
 * Tells apart two progress stages of init: authorization and session loading.
 */
package ru.telvolin.paysdk.presentation.init.model

enum class InitFragmentProgressType {
    AUTH,
    LOAD_SESSION
}
