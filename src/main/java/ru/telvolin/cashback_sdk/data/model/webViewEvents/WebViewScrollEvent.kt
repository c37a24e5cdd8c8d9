package ru.telvolin.cashback_sdk.data.model.webViewEvents

class WebViewScrollEvent(val detail: Detail) {
    class Detail(val scrollTop: Int)
}
