/*
 * Serves fixed appeal data, driven by ChatDebugSettings, in place of a network source. getAppeals
 * reads the settings to choose between an error, an empty list and ten hard-coded appeal DTOs,
 * which it maps to public models. Every other call returns the same AppealError with errorKind 3;
 * the send call does so after a two-second delay. Dates come from the data source's dateFactory
 * and are recomputed on each call.
 */
package ru.telvolin.support_chat

import java.util.Calendar

import kotlinx.coroutines.delay

import ru.telvolin.support_chat.data.network.dto.AppealDto
import ru.telvolin.support_chat.data.network.dto.AppealStatusDto
import ru.telvolin.support_chat.publicapi.settings.ChatDebugSettings

/**
 * mockDataSource is read here only for its dateFactory. Without debugSettings, the repository
 * reports no appeals instead of failing.
 */
internal class MockAppealRepository(private val mockDataSource: MockAppealDataSource, private val mapper: AppealDtoMapper, private val debugSettings: ChatDebugSettings?) : AppealDataSource {
    override fun getAppeals(): ru.telvolin.support_chat.SendResult {
        // A null debugSettings returns success with an empty list, so nothing below runs.
        val settings: ChatDebugSettings = debugSettings ?: return ru.telvolin.support_chat.SuccessResult2(emptyList<AppealPublic>())
        // The error flag is checked before the empty flag, so with both set the call fails instead
        // of returning an empty list.
        if (settings.isAppealsLoadingError) {
            return ErrorResult(AppealError(null, errorKind = 3))
        }
        if (settings.isAppealsEmpty) {
            return ru.telvolin.support_chat.SuccessResult2(emptyList<AppealPublic>())
        }
        // Ten DTOs with ids "1" to "10": seven RESOLVED, two NEED_CHECK and one IN_PROGRESS. Only
        // the first has its last flag set to true. Entries mix null, empty and non-empty values in
        // the seventh and eighth fields. currentDate is evaluated per entry on each call, so those
        // dates follow the time of the request.
        val appealsDto: List<AppealDto> = listOf(
            AppealDto("1", "10045678901234", "Тарифы и услуги (Можно возобновить)", mockDataSource.dateFactory.formatDate(999999L), AppealStatusDto.RESOLVED, "KION", AppealDateFactory.currentDate(mockDataSource.dateFactory), null, true),
            AppealDto("2", "1004567890123", "Test resolved (Решенное)", mockDataSource.dateFactory.formatDate(1111111L), AppealStatusDto.RESOLVED, "MTS_Music", AppealDateFactory.currentDate(mockDataSource.dateFactory), "Почтой РФ", false),
            AppealDto("3", "100456789012", "Роуминг (В архиве)", AppealDateFactory.currentDate(mockDataSource.dateFactory), AppealStatusDto.RESOLVED, "MY_MTS", mockDataSource.dateFactory.formatDate(Calendar.getInstance().timeInMillis - 432000000), null, false),
            AppealDto("4", "10045678901", "Роуминг", AppealDateFactory.currentDate(mockDataSource.dateFactory), AppealStatusDto.RESOLVED, "MY_MTS", null, "Почтой РФ", false),
            AppealDto("5", "1004561234567891012345678", "Очень длинный заголовок, Очень длинный заголовок, Очень длинный заголовок", AppealDateFactory.currentDate(mockDataSource.dateFactory), AppealStatusDto.NEED_CHECK, "MY_MTS", null, null, false),
            AppealDto("6", "1004567890123456", "Роуминг тут", AppealDateFactory.currentDate(mockDataSource.dateFactory), AppealStatusDto.NEED_CHECK, "MY_MTS", null, "", false),
            AppealDto("7", "100456", "Роуминг", AppealDateFactory.currentDate(mockDataSource.dateFactory), AppealStatusDto.IN_PROGRESS, "MY_MTS", null, null, false),
            AppealDto("8", "100456", "Роуминг", AppealDateFactory.currentDate(mockDataSource.dateFactory), AppealStatusDto.RESOLVED, "MY_MTS", null, null, false),
            AppealDto("9", "100456", "Роуминг", AppealDateFactory.currentDate(mockDataSource.dateFactory), AppealStatusDto.RESOLVED, "MY_MTS", null, null, false),
            AppealDto("10", "100456", "Роуминг", AppealDateFactory.currentDate(mockDataSource.dateFactory), AppealStatusDto.RESOLVED, "MY_MTS", null, null, false)
        )
        // Further mock pages are built but not returned
        listOf(
            AppealDto("11", "20045678901234", "Тарифы и услуги", mockDataSource.dateFactory.formatDate(999999L), AppealStatusDto.IN_PROGRESS, "KION", null, null, false),
            AppealDto("12", "2004567890123", "Вопрос по продлению подписки", mockDataSource.dateFactory.formatDate(1111111L), AppealStatusDto.RESOLVED, "MTS_Music", AppealDateFactory.currentDate(mockDataSource.dateFactory), "Почтой РФ", false),
            AppealDto("13", "200456789012", "Роуминг", AppealDateFactory.currentDate(mockDataSource.dateFactory), AppealStatusDto.NEED_CHECK, "MY_MTS", null, null, false),
            AppealDto("14", "20045678901", "Роуминг", AppealDateFactory.currentDate(mockDataSource.dateFactory), AppealStatusDto.RESOLVED, "MY_MTS", null, "Почтой РФ", false),
            AppealDto("15", "2004561234567891012345678", "Очень длинный заголовок, Очень длинный заголовок, Очень длинный заголовок", AppealDateFactory.currentDate(mockDataSource.dateFactory), AppealStatusDto.NEED_CHECK, "MY_MTS", null, null, false),
            AppealDto("16", "2004567890123456", "Роуминг тут", AppealDateFactory.currentDate(mockDataSource.dateFactory), AppealStatusDto.NEED_CHECK, "MY_MTS", null, "", false),
            AppealDto("17", "200456", "Роуминг", AppealDateFactory.currentDate(mockDataSource.dateFactory), AppealStatusDto.IN_PROGRESS, "MY_MTS", null, null, false),
            AppealDto("18", "200456", "Роуминг", AppealDateFactory.currentDate(mockDataSource.dateFactory), AppealStatusDto.RESOLVED, "MY_MTS", null, null, false),
            AppealDto("19", "200456", "Роуминг", AppealDateFactory.currentDate(mockDataSource.dateFactory), AppealStatusDto.RESOLVED, "MY_MTS", null, null, false),
            AppealDto("20", "200456", "Роуминг", AppealDateFactory.currentDate(mockDataSource.dateFactory), AppealStatusDto.RESOLVED, "MY_MTS", null, null, false)
        )
        listOf(
            AppealDto("21", "30045678901234", "Тарифы и услуги", mockDataSource.dateFactory.formatDate(999999L), AppealStatusDto.IN_PROGRESS, "KION", null, null, false),
            AppealDto("22", "3004567890123", "Вопрос по продлению подписки", mockDataSource.dateFactory.formatDate(1111111L), AppealStatusDto.RESOLVED, "MTS_Music", AppealDateFactory.currentDate(mockDataSource.dateFactory), "Почтой РФ", false),
            AppealDto("23", "300456789012", "Роуминг", AppealDateFactory.currentDate(mockDataSource.dateFactory), AppealStatusDto.NEED_CHECK, "MY_MTS", null, null, false),
            AppealDto("24", "30045678901", "Роуминг", AppealDateFactory.currentDate(mockDataSource.dateFactory), AppealStatusDto.RESOLVED, "MY_MTS", null, "Почтой РФ", false),
            AppealDto("25", "3004561234567891012345678", "Очень длинный заголовок, Очень длинный заголовок, Очень длинный заголовок", AppealDateFactory.currentDate(mockDataSource.dateFactory), AppealStatusDto.NEED_CHECK, "MY_MTS", null, null, false),
            AppealDto("26", "300456", "Роуминг", AppealDateFactory.currentDate(mockDataSource.dateFactory), AppealStatusDto.IN_PROGRESS, "MY_MTS", null, null, false),
            AppealDto("27", "300456", "Роуминг", AppealDateFactory.currentDate(mockDataSource.dateFactory), AppealStatusDto.RESOLVED, "MY_MTS", null, null, false)
        )
        // Only appealsDto goes through the mapper. Callers receive the mapped AppealPublic list
        // inside SuccessResult2, never the DTOs themselves.
        val appealsApi: List<AppealPublic> = mapper.mapAppeals(appealsDto)
        return ru.telvolin.support_chat.SuccessResult2(appealsApi)
    }

    /**
     * Ignores appealId and fails every time, with the same error value as the loading-error branch
     * of getAppeals.
     */
    override fun getAppeal(appealId: String): ru.telvolin.support_chat.SendResult = ErrorResult(AppealError(null, errorKind = 3))
    /**
     * Both ids are ignored, so dialog messages are never available from this source.
     */
    override fun getDialogMessages(appealId: String, dialogId: String): ru.telvolin.support_chat.SendResult = ErrorResult(AppealError(null, errorKind = 3))
    /**
     * Unlike the other calls this one suspends, so it has to be called from a coroutine.
     */
    override suspend fun sendMessageDelayed(appealId: String, text: String): SendResult {
        // delay suspends without blocking the thread and throws if the coroutine is cancelled, so
        // a cancelled send ends before the error is built.
        delay(2000L)
        return ErrorResult(AppealError(null, errorKind = 3))
    }

    /**
     * Reopening and closing always fail the same way, like the other single-appeal calls.
     */
    override fun reopenAppeal(number: String, reason: String?): SendResult = ErrorResult(AppealError(null, errorKind = 3))

    override fun closeAppeal(number: String): SendResult = ErrorResult(AppealError(null, errorKind = 3))
}
