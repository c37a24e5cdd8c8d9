package com.zentarix.sdk.core.stringmasking

/**
 * Экземпляр [StringMapper], заменяющий все символы на {mask}.
 *
 * @param mask Маска, на которую будет заменен секрет.
 */
class SecretStringMasking(
    private val mask: String,
) : StringMapper {

    constructor(maskChar: Char = '*', length: Int = 4) : this(maskChar.toString().repeat(length))

    /**
     * The output ignores src, so the result reveals nothing about the input's length.
     */
    override fun map(src: String): String {
        return mask
    }
}
