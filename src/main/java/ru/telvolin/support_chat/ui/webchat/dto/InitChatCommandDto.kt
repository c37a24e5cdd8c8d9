package ru.telvolin.support_chat.ui.webchat.dto

import com.google.gson.annotations.SerializedName
import ru.telvolin.support_chat.StringHashUtils

/**
 * init-chat
 *
 * @property requestId Идентификатор для запроса
 * @property data Данные, необходимые для работы чата
 */
internal data class InitChatCommandDto(

    @SerializedName("requestId")
    override val requestId: String,

    @SerializedName(value = "data")
    val data: InitChatDataDto,

    ) : OutgoingCommandDto {

    override val operation: ChatOutgoingOperationDto = ChatOutgoingOperationDto.INIT_CHAT

    /**
     * Данные, необходимые для работы чата
     *
     * @property idToken Токен для аутентификации и авторизации
     * @property productId Идентификатор продукта
     * @property product Строка для определения продукта
     * @property env Тип среды
     * @property customAvatar Кастомный аватар. Тип строка.
     * @property isInputEnabled Флаг инпута
     * @property theme Тема приложения
     * @property dataLayerName Название слоя данных
     * @property experimentId Идентификатор эксперимента
     */
    data class InitChatDataDto(

        @SerializedName(value = "idToken")
        val idToken: String?,

        @SerializedName(value = "productId")
        val productId: String,

        @SerializedName(value = "product")
        val product: String,

        @SerializedName(value = "env")
        val env: String,

        @SerializedName(value = "slaveId")
        val slaveId: String?,

        @SerializedName(value = "customAvatar")
        val customAvatar: String?,

        @SerializedName(value = "referrer")
        val referrer: String?,

        @SerializedName(value = "isInputEnabled")
        val isInputEnabled: Boolean?,

        @SerializedName(value = "theme")
        val theme: String?,

        @SerializedName(value = "dataLayerName")
        val dataLayerName: String?,

        @SerializedName(value = "experimentId")
        val experimentId: String?,
    ) {
        /**
         * This is a hand-written hash that walks the fields in constructor order. Equals stays
         * generated, and every field feeds both, so equal objects get equal hashes.
         */
        override fun hashCode(): Int {
            // A null nullable field adds 0. Each step adds a field's hash, then multiplies by 31.
            var result = (idToken?.hashCode() ?: 0) * 31
            // The three non-null strings go through StringHashUtils.combineStringHash with the
            // running result and 31.
            result = StringHashUtils.combineStringHash(productId, result, 31)
            result = StringHashUtils.combineStringHash(product, result, 31)
            result = StringHashUtils.combineStringHash(env, result, 31)
            result = (result + (slaveId?.hashCode() ?: 0)) * 31
            result = (result + (customAvatar?.hashCode() ?: 0)) * 31
            result = (result + (referrer?.hashCode() ?: 0)) * 31
            result = (result + (isInputEnabled?.hashCode() ?: 0)) * 31
            result = (result + (theme?.hashCode() ?: 0)) * 31
            result = (result + (dataLayerName?.hashCode() ?: 0)) * 31
            // The last field is added without a trailing multiply. Example: if every nullable
            // field after env is null and the result after env is R, the hash is R × 31^6
            // (887,503,681), wrapping on Int overflow.
            return result + (experimentId?.hashCode() ?: 0)
        }
    }
}
