package ru.telvolin.cashback_sdk.data.model.webViewEvents

class BalanceEvent(val detail: Detail) {
    class Detail(val balance: Int)
}
