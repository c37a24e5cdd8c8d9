package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * сценарий для работы с данными обращений
 */
class AppealUseCase internal constructor(
    private val appealsRepository: AppealsController,
) {

    /**
     * метод для отправки данных об обращении
     * @param contactInfo - данные контакта, на который происходит отправка обращения
     * @see [ContactInfo] <- данные контакта, на который происходит отправка обращения
     * @see [SendResult] <- результат выполнения сценария отправки обращения
     */
    suspend fun sendAppeal(contactInfo: ContactInfo): SendResult {
        // The lookup runs on the IO dispatcher. An ErrorResult is returned as is, and nothing is
        // loaded or stored.
        val payloadDataResult = withContext(
            Dispatchers.IO,
            LookupAppealBlock(appealsRepository, contactInfo.number, contactInfo.name),
        )
        val payloadData = when (payloadDataResult) {
            is SuccessResult -> {
                payloadDataResult.value as ReopenedAppeal
            }
            is ErrorResult -> {
                return payloadDataResult
            }
        }
        // The loaded appeal takes its status from the lookup. If loading returns null, nothing is
        // stored, yet the call still reports success.
        withContext(
            Dispatchers.IO,
            LoadAppealBlock(appealsRepository, payloadData.appealId),
        )
            ?.copy(status = payloadData.status)?.let {
                val localDataSource = appealsRepository.localDataSource
                localDataSource.dao.insert(localDataSource.mapToEntity(it))
            }
        return SuccessResult(Unit)
    }
}
