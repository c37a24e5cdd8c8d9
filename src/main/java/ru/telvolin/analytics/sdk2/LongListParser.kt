package ru.telvolin.analytics.sdk2

/**
 * Парсит строку, представляющую список long значений, разделённых запятыми, и возвращает список
 * long значений.
 *
 * @param value Строка, содержащая список long значений, разделённых запятыми.
 * @return Список long значений, полученный из входной строки. Если входная строка пуста или невалидна,
 * возвращается пустой список.
 */
internal object LongListParser {
    /**
     * One bad item, such as "1,,2" or "1, 2" with a space, empties the whole result rather than
     * giving a partial list.
     */
    @JvmStatic
    fun parseLongList(value: String): List<Long> =
        if (value.isBlank()) emptyList()
        else runCatching { value.split(",").map { it.toLong() } }.getOrDefault(emptyList())
}
