/*
 * Event whose detail payload carries a single integer counter.
 */
package ru.telvolin.cashback_sdk.data.model.webViewEvents

class CounterUpdateEvent(val detail: Detail) {
    data class Detail(
            val counter: Int
    )
}
