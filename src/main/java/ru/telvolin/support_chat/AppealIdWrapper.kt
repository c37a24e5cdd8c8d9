package ru.telvolin.support_chat

/**
 * Holds the id of the appeal the chat is open for. Repositories read it on every write, so rows
 * take the appeal that is current at write time; null while no appeal is open.
 */
class AppealIdWrapper {
    @Volatile
    var appealId: String? = null
}
