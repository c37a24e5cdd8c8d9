package ru.telvolin.profile.utils

/**
 * Chooses a display mask for a phone string from its length or its leading digits. The input is
 * expected to be digits only: a leading '+' matches no key, so the string comes back unchanged.
 */
object PhoneFormatter {

    val countryMasks = mapOf(
        "" to "+7 ___ ___-__-__",
        "7" to "+_ ___ ___-__-__",
        "994" to "+___ __ ___-__-__",
        "374" to "+___ __ __-__-__",
        "375" to "+___ __ ___-__-__",
        "995" to "+___ __ ___-__-__",
        "996" to "+___ __ ___-__-__",
        "992" to "+___ __ ___-__-__",
        "380" to "+___ __ ___-__-__",
        "998" to "+___ __ ___-__-__",
        "373" to "+___ __ __-__-__",
        "993" to "+___ ___ ___-__"
    )

    /**
     * Example: "9161234567" (10 digits) becomes "+7 916 123-45-67", and so does "79161234567",
     * through key "7". The length-10 rule runs before the prefix search, so any 10-digit string
     * gets the "+7" mask whatever its first digits are.
     */
    fun format(phone: String): String {
        // Для выбора нужной маски мы определяем код страны и/или длину номера.
        // Алгоритм такой:
        // 1) если длина номера - 10, то применяем к нему российскую маску.
        // 2) Накапливаем цифры в строку, постоянно проверяем строку на соответствие в мапе масок на код страны.
        // При первом совпадении применяем найденную маску.
        val formatted: String
        if (phone.length == 10) {
            formatted = applyMask(phone, "+7 ___ ___-__-__")
        } else {
            val codeAccumulator = StringBuilder()
            var foundMask: String? = null

            // Prefixes are tried shortest first, so the first key matched wins. A string starting
            // with 7 stops at "7" after one digit.
            for (element in phone) {
                codeAccumulator.append(element)
                if (countryMasks.containsKey(codeAccumulator.toString())) {
                    foundMask = countryMasks[codeAccumulator.toString()]
                    break
                }
            }

            if (foundMask != null) {
                formatted = applyMask(phone, foundMask)
            } else {
                formatted = phone
            }
        }
        return formatted
    }

    /**
     * Each '_' takes the next digit and other characters are copied as they are. Output stops
     * right after the last digit, so there is no trailing separator: "79161" gives "+7 916 1".
     * Digits beyond the mask's placeholders are dropped.
     */
    fun applyMask(digits: String, mask: String): String {
        val pattern = StringBuilder()
        var index = 0
        for (char in mask) {
            if (char == '_') {
                pattern.append(digits[index])
                index++
                // Цифры закончились - дальше маску не заполняем
                if (index >= digits.length) {
                    break
                }
            } else {
                pattern.append(char)
            }
        }
        return pattern.toString()
    }
}
