/*
 * Names the three fields of a card input form: CARD, DATE and CVC.
 */
package ru.telvolin.paysdkuikit

enum class InputCardFormType {
    CARD,
    DATE,
    CVC
}
