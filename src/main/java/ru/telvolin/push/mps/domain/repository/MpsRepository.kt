package ru.telvolin.push.mps.domain.repository

import ru.telvolin.push.mps.domain.model.MpsFetchedMessage
import ru.telvolin.push.mps.domain.model.MpsToken

/**
 * getMpsToken reads only the locally saved token, with no network call. It returns null when
 * nothing is saved or the saved value cannot be parsed, and isFirstStart treats both cases alike.
 */
interface MpsRepository {
    /**
     * Запрашивает MPS токен с сервера, передавая текущий токен, если он есть.
     * Зависит от UID репозитория.
     *
     * Если токен изменился, сохраняет его локально.
     */
    suspend fun requestOrUpdateMpsToken(): Result<String>

    /**
     * Требует сообщения с сервера. В случае ошибки возвращает неуспешный результат,
     * в противном случае — список пришедших сообщений. Зависит от MPS токена репозитория.
     */
    suspend fun fetchMessages(): Result<List<MpsFetchedMessage>>

    /**
     * Ставит в очередь уникальную работу подтверждения сообщений с переданными id.
     */

    suspend fun ackMessages(ids: List<String>): Result<Unit>

    fun getMpsToken(): MpsToken?

    fun isFirstStart(): Boolean

}
