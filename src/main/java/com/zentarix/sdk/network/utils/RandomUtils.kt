package com.zentarix.sdk.network.utils

import java.util.Random

/**
 * One generator is shared by every helper in this file.
 */
private val rnd = Random(System.currentTimeMillis())
private const val ALPHANUMERIC_BASE = 62

/**
 * Bijective mapping: [0..61] to ['0'..'9'] + ['a'..'z'] + ['A'..'Z']
 */
fun Int.encodeToAlphaNumeric(): Char {
    // The modulo keeps any non-negative input in 0..61, so 62 maps to '0'.
    return (this % ALPHANUMERIC_BASE).let {
        if (it < 10) {
            // '0'..'9' (10 digits)
            it.toString().first()
        } else {
            // 'a'..'z' (26 letters), 'A'..'Z' (26 letters)
            if (it < 36) {
                // 10 maps to 'a' (code 97) and 35 maps to 'z'.
                it + 87 // 97 - 10
            } else {
                // 36 maps to 'A' (code 65) and 61 maps to 'Z'.
                it + 29 // 65 - 36
            }.toChar()
        }
    }
}

/**
 * @see Int.encodeToAlphaNumeric
 */
fun intToAlphaNumeric(n: Int): Char {
    return n.encodeToAlphaNumeric()
}

/**
 * Returns single random alphaNumeric character
 *
 * @see Random.nextInt
 * @see Int.encodeToAlphaNumeric
 *
 * @return [Char]
 */
fun genAlphaNumeric(length: Int): Char {
    return rnd.nextInt(ALPHANUMERIC_BASE).encodeToAlphaNumeric()
}

/**
 * Returns required number of random alphaNumeric character
 *
 * @see genAlphaNumeric
 *
 * @param length [Int] number of characters
 */
fun Random.alphaNumericString(length: Int): String {
    // Produces exactly length characters, so length 0 gives an empty string.
    return List(length) {
        nextInt(ALPHANUMERIC_BASE)
    }.map {
        intToAlphaNumeric(it)
    }.joinToString("")
}

/**
 * Returns required number of random alphaNumeric character
 *
 * @see genAlphaNumeric
 *
 * @param length [Int] number of characters
 */
fun genAlphaNumericString(length: Int): String {
    return rnd.alphaNumericString(length)
}

/**
 * Returns [length] random digits, joined after [prefix].
 */
fun generateNumber(length: Int, prefix: String = ""): String {
    // 0 until length excludes length, so length 3 gives 3 digits; nextInt(10) gives each
    // digit 0 to 9.
    return (0 until length).map { rnd.nextInt(10) }.joinToString("", prefix) { it.toString() }
}
