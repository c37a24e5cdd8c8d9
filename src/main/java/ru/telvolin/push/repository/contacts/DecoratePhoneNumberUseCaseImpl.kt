/*
 * Rewrites phone placeholders in a notification Bundle. Each placeholder becomes the matching
 * contact's name, or the masked number when no contact is found. decorate mutates the bundle in
 * place. For each text key, decoratePhoneNumbers extracts the placeholder tokens, resolves each
 * one through ContactsRepository and passes the results to replacePlaceholders, which substitutes
 * them back into the string.
 */
package ru.telvolin.push.repository.contacts

import android.os.Bundle
import javax.inject.Inject
import ru.telvolin.push.data.model.Phone
import ru.telvolin.push.utils.extensions.asEntry

internal class DecoratePhoneNumberUseCaseImpl @Inject constructor(
    private val contactsRepository: ContactsRepository
) : DecoratePhoneNumberUseCase {

    override suspend fun decorate(bundle: Bundle) {
        // Keys that are absent or null are skipped. Existing values are overwritten with their
        // decorated form.
        listOf("title", "title-open", "text", "text-open")
            .asSequence()
            .mapNotNull { key ->
                bundle.getString(key)?.let { (key to it).asEntry }
            }
            .forEach { (key, value) ->
                bundle.putString(key, decoratePhoneNumbers(value))
            }
    }

    private suspend fun decoratePhoneNumbers(rawText: String): String {
        // A whole space-separated token must match. For example, "%%+79991234567%%" matches, but
        // "%%79991234567%%," does not, because the trailing comma breaks the anchor.
        val regexPhonePlaceholder = """^%%(\+7)?[0-9]{$MIN_PHONE_LEN,}%%$""".toRegex()
        return rawText.split(" ")
            .asSequence()
            .filter { regexPhonePlaceholder.matches(it) }
            .map { it to Phone.fromPlaceholder(it) }
            .toMap()
            .map { entry ->
                val contact = contactsRepository.findContactByPhoneNumber(entry.value.number)
                // An empty id means the repository returned its fallback because no contact
                // matched or the lookup failed.
                when {
                    contact.id.isNotEmpty() -> {
                        entry.key to contact.name
                    }

                    else -> {
                        entry.key to entry.value.masked
                    }
                }.asEntry
            }
            .let {
                replacePlaceholders(rawText, it)
            }
    }

    // Applies the replacements recursively, starting from the last one
    private fun replacePlaceholders(text: String, replacements: List<Map.Entry<String, String>>): String {
        // With entries [A, B], B is applied first and then A. String.replace changes every
        // occurrence of a key, so repeated placeholders are all substituted.
        return if (replacements.isNotEmpty()) {
            replacements[0].let { (key, value) ->
                replacePlaceholders(text, replacements.drop(1)).replace(key, value)
            }
        } else {
            text
        }
    }

    companion object {
        private const val MIN_PHONE_LEN = 6
    }
}
