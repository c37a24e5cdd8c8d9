/*
 * Closed set of host choices: two singleton objects and a Test variant that carries a commit
 * number string.
 */
package ru.telvolin.cashback_sdk.utils

internal sealed class CashbackSdkHostType {
    object Prod : CashbackSdkHostType()
    object Stage : CashbackSdkHostType()
    class Test(val commitNumber: String) : CashbackSdkHostType()
}
