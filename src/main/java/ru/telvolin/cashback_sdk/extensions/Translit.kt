/*
 * Builds a lowercase Latin slug from Cyrillic or Latin text. The text is lowercased with the
 * default locale, so <BR> matches too, and <br> and newlines are turned into underscores. Each
 * character is then mapped through a fixed table, and any character missing from it is dropped.
 */
package ru.telvolin.cashback_sdk.extensions

import java.util.Locale

/**
 * Only lowercase keys are needed because input is lowercased first; the hard and soft signs map to
 * empty strings and vanish.
 */
private val dictionary = mapOf(
    ' ' to "_",
    '_' to "_",
    '|' to "|",
    'а' to "a",
    'б' to "b",
    'в' to "v",
    'г' to "g",
    'д' to "d",
    'е' to "e",
    'ё' to "e",
    'ж' to "zh",
    'з' to "z",
    'и' to "i",
    'й' to "i",
    'к' to "k",
    'л' to "l",
    'м' to "m",
    'н' to "n",
    'о' to "o",
    'п' to "p",
    'р' to "r",
    'с' to "s",
    'т' to "t",
    'у' to "u",
    'ф' to "f",
    'х' to "h",
    'ц' to "c",
    'ч' to "ch",
    'ш' to "sh",
    'щ' to "sch",
    'ъ' to "",
    'ы' to "y",
    'ь' to "",
    'э' to "e",
    'ю' to "u",
    'я' to "ya",
    'a' to "a",
    'b' to "b",
    'c' to "c",
    'd' to "d",
    'e' to "e",
    'f' to "f",
    'g' to "g",
    'h' to "h",
    'i' to "i",
    'j' to "j",
    'k' to "k",
    'l' to "l",
    'm' to "m",
    'n' to "n",
    'o' to "o",
    'p' to "p",
    'q' to "q",
    'r' to "r",
    's' to "s",
    't' to "t",
    'u' to "u",
    'v' to "v",
    'w' to "w",
    'x' to "x",
    'y' to "y",
    'z' to "z",
    '0' to "0",
    '1' to "1",
    '2' to "2",
    '3' to "3",
    '4' to "4",
    '5' to "5",
    '6' to "6",
    '7' to "7",
    '8' to "8",
    '9' to "9"
)

fun toTranslit(text: String): String {
    val res = text.lowercase(Locale.getDefault()).replace("<br>", "_").replace("\n", "_")
    var result = ""
    for (element in res) {
        result += dictionary[element] ?: ""
        // The length check follows each append, so a cut result is 99 to 101 characters long; for
        // example 98 characters plus sch gives 101.
        if(result.length > 98 ) {
            return result
        }
    }
    return result
}
