package com.zentarix.sdk.network.data.v5.auth

/**
 * Интерфейс для тех объектов, которые содержат поля владельца этого объекта.
 */
interface OwnerTrait {
    /**
     * Тип владельца токена.
     */
    val ownerType: String

    /**
     * Идентификатор владельца токена.
     */
    val ownerId: Long

    /**
     * Строковое представление [ownerType]:[ownerId], например "account:1234", "account:22334455".
     */
    val ownerTag
        get() = "$ownerType:$ownerId"
}
