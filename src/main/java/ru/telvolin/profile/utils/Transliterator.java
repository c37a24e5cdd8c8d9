/*
 * Holds a Cyrillic-to-Latin letter table and a null-tolerant emptiness check on strings.
 */
package ru.telvolin.profile.utils;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * Транслитерация с русского на английские символы.
 */
public abstract class Transliterator {

    static {
        // Builds a map from each of the 33 lowercase and 33 uppercase Russian letters to its Latin
        // spelling, giving 66 entries with no repeated key. Some letters become several
        // characters: ж gives "zh", ш gives "sh" and щ gives "sch". Uppercase entries capitalize
        // only the first Latin letter, so Щ gives "Sch". Letters that share a sound share a
        // spelling: ё and е both give "e", and й and и both give "i". The hard and soft signs ъ
        // and ь map to the empty string and drop out, so "объём" spells "obem".
        MapsKt.mapOf(
                TuplesKt.to('а', "a"),
                TuplesKt.to('б', "b"),
                TuplesKt.to('в', "v"),
                TuplesKt.to('г', "g"),
                TuplesKt.to('д', "d"),
                TuplesKt.to('е', "e"),
                TuplesKt.to('ё', "e"),
                TuplesKt.to('ж', "zh"),
                TuplesKt.to('з', "z"),
                TuplesKt.to('и', "i"),
                TuplesKt.to('й', "i"),
                TuplesKt.to('к', "k"),
                TuplesKt.to('л', "l"),
                TuplesKt.to('м', "m"),
                TuplesKt.to('н', "n"),
                TuplesKt.to('о', "o"),
                TuplesKt.to('п', "p"),
                TuplesKt.to('р', "r"),
                TuplesKt.to('с', "s"),
                TuplesKt.to('т', "t"),
                TuplesKt.to('у', "u"),
                TuplesKt.to('ф', "f"),
                TuplesKt.to('х', "h"),
                TuplesKt.to('ц', "c"),
                TuplesKt.to('ч', "ch"),
                TuplesKt.to('ш', "sh"),
                TuplesKt.to('щ', "sch"),
                TuplesKt.to('ъ', ""),
                TuplesKt.to('ы', "y"),
                TuplesKt.to('ь', ""),
                TuplesKt.to('э', "e"),
                TuplesKt.to('ю', "u"),
                TuplesKt.to('я', "ya"),
                TuplesKt.to('А', "A"),
                TuplesKt.to('Б', "B"),
                TuplesKt.to('В', "V"),
                TuplesKt.to('Г', "G"),
                TuplesKt.to('Д', "D"),
                TuplesKt.to('Е', "E"),
                TuplesKt.to('Ё', "E"),
                TuplesKt.to('Ж', "Zh"),
                TuplesKt.to('З', "Z"),
                TuplesKt.to('И', "I"),
                TuplesKt.to('Й', "I"),
                TuplesKt.to('К', "K"),
                TuplesKt.to('Л', "L"),
                TuplesKt.to('М', "M"),
                TuplesKt.to('Н', "N"),
                TuplesKt.to('О', "O"),
                TuplesKt.to('П', "P"),
                TuplesKt.to('Р', "R"),
                TuplesKt.to('С', "S"),
                TuplesKt.to('Т', "T"),
                TuplesKt.to('У', "U"),
                TuplesKt.to('Ф', "F"),
                TuplesKt.to('Х', "H"),
                TuplesKt.to('Ц', "C"),
                TuplesKt.to('Ч', "Ch"),
                TuplesKt.to('Ш', "Sh"),
                TuplesKt.to('Щ', "Sch"),
                TuplesKt.to('Ъ', ""),
                TuplesKt.to('Ы', "Y"),
                TuplesKt.to('Ь', ""),
                TuplesKt.to('Э', "E"),
                TuplesKt.to('Ю', "U"),
                TuplesKt.to('Я', "Ya")
        );
    }

    /**
     * Returns false for null and for "", and true for any other string, including one that holds
     * only spaces, such as " ".
     */
    public static final boolean isNotEmpty(String text) {
        return text != null && text.length() > 0;
    }

}
