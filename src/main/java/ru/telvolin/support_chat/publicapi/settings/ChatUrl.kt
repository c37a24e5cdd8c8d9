package ru.telvolin.support_chat.publicapi.settings

/** The chat server environment an app may choose in SupportSdk.Setup; [host] is its address. */
enum class ChatUrl(val host: String) {
    PROD("support.example"),
    DEV("dev.online-chat.example"),
    DEMO("demo.online-chat.example"),
    MOCK("mock.online-chat.example"),
    STAGE("stage.online-chat.example"),
}
