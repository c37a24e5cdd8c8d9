package ru.telvolin.support_chat

private val cyrillicToLatin = mapOf(
    'а' to "a", 'б' to "b", 'в' to "v", 'г' to "g", 'д' to "d", 'е' to "e", 'ё' to "e",
    'ж' to "zh", 'з' to "z", 'и' to "i", 'й' to "i", 'к' to "k", 'л' to "l", 'м' to "m",
    'н' to "n", 'о' to "o", 'п' to "p", 'р' to "r", 'с' to "s", 'т' to "t", 'у' to "u",
    'ф' to "f", 'х' to "h", 'ц' to "c", 'ч' to "ch", 'ш' to "sh", 'щ' to "sch", 'ъ' to "",
    'ы' to "y", 'ь' to "", 'э' to "e", 'ю' to "u", 'я' to "ya",
)

/**
 * Latin spelling of a Russian text, in the form the analytics event names use
 * ("обращение" gives "obraschenie"). Characters other than Cyrillic letters stay as they are.
 */
fun String.transliterate(): String = buildString {
    for (char in this@transliterate) {
        val latin = cyrillicToLatin[char.lowercaseChar()]
        when {
            latin == null -> append(char)
            char.isUpperCase() -> append(latin.replaceFirstChar { it.uppercaseChar() })
            else -> append(latin)
        }
    }
}
