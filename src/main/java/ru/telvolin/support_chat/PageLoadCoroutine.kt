/*
 * Runs one deferred suspend call that replaces the stored buttons for a key and title.
 */
package ru.telvolin.support_chat

internal class PageLoadCoroutine(
    private val repository: ButtonDao,
    private val items: ArrayList<Any?>,
    private val key: String,
    private val title: String
) {

    suspend operator fun invoke() {
        repository.replaceButtonsSuspending(items, key, title) // suspend
    }
}
