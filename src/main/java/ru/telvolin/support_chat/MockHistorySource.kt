/*
 * Serves a chat history built entirely in code, with ChatDebugSettings deciding on each call
 * whether history is empty, an error or filled. The first-load method assembles one long
 * PayloadDto list covering text, system commands, files from both sides, a missing sender or type,
 * entries flagged true, a survey, HTML text, quoted replies and a bot suggestion block, then
 * passes it through PayloadMapper into an AppealResult. The paging method builds a shorter list
 * dated by MockAppealDataSource.shiftDate from the page field, the only mutable state. New and
 * unread loaders always return an empty success, and no method reads chatId.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.data.network.dto.AnswerOptionDto
import ru.telvolin.support_chat.data.network.dto.CommandType
import ru.telvolin.support_chat.data.network.dto.FileInfoDto
import ru.telvolin.support_chat.data.network.dto.FromDto
import ru.telvolin.support_chat.data.network.dto.MessageStatusDto
import ru.telvolin.support_chat.data.network.dto.MessageTypeDto
import ru.telvolin.support_chat.data.network.dto.MicroAppButtonInfoDto
import ru.telvolin.support_chat.data.network.dto.PayloadDto
import ru.telvolin.support_chat.data.network.dto.QuestionTypeDto
import ru.telvolin.support_chat.data.network.dto.QuoteTypeDto
import ru.telvolin.support_chat.data.network.dto.QuotedMessageDto
import ru.telvolin.support_chat.data.network.dto.ReactionDto
import ru.telvolin.support_chat.data.network.dto.Sender
import ru.telvolin.support_chat.data.network.dto.SuggestionDto
import ru.telvolin.support_chat.data.network.dto.SuggestionTypeDto
import ru.telvolin.support_chat.data.network.dto.SurveyInfoDto
import ru.telvolin.support_chat.publicapi.settings.ChatDebugSettings

/**
 * [ChatHistorySource] который возвращает моковую историю сообщений.
 */
internal class MockHistorySource(
    private val mockDateSource: MockAppealDataSource,
    private val settings: ChatDebugSettings?,
    private val mapper: PayloadMapper
) : ChatHistorySource {

    // номер страницы, по которому сдвигаются даты при эмуляции пагинации истории
    private var page = 1

    // загрузка истории
    override suspend fun loadMockHistory(chatId: String): AppealResult<LoadHistoryPayload> {
        // A null settings object is treated as debug history being switched off, not as a failure.
        // Because settings is a private constructor val, Kotlin smart-casts it to non-null in the
        // later branches, which is why the flag reads below need no safe calls.
        return if (settings == null) {
            // This is the same empty successful list that the final else branch returns, so a
            // caller cannot tell missing settings apart from settings with both flags off.
            AppealResult.Success(emptyList())
        } else if (settings.isHistoryLoadingError) {
            // The error flag is checked before the show flag, so when both are set the caller gets
            // an error and no history. This branch passes null as the only argument of
            // AppealError.
            AppealResult.Error(error = AppealError(null))
        } else if (settings.isShowLoadHistory) {
            // The whole list is rebuilt on every call, including one MessageIdFactory.create call
            // per message and per quoted message, all with the same literal argument, and
            // mapper.map receives the entries in the order listed. The input mixes ordinary and
            // irregular cases: a null sender, a null message type, FILE entries with and without
            // file info, null text next to a true flag, reactions written as HTML numeric
            // entities, as a raw emoji and as plain digits, and several entries that share one
            // timestamp. A few timestamps also fall out of ascending order.
            AppealResult.Success(
                mapper.map(
                    listOf(
                        PayloadDto(
                            MessageIdFactory.create("toString(...)"), Sender.CLIENT,
                            "Старое сообщение: Добрый день!",
                            MessageTypeDto.TEXT, null, null, MessageStatusDto.DELIVERED, null, null,
                            "2022-07-14T04:35:38.935Z", false, null, null
                        ),
                        PayloadDto(
                            MessageIdFactory.create("toString(...)"), Sender.SYSTEM,
                            "Переключаем ваш диалог на оператора. Мы уже занимаемся вашим вопросом, ответим в ближайшее время",
                            MessageTypeDto.COMMAND, null, CommandType.SWITCHING_YOUR_DIALOG_TO_THE_OPERATOR,
                            MessageStatusDto.DELIVERED, null, null,
                            "2022-07-14T04:35:40.935Z", false, null, null
                        ),
                        PayloadDto(
                            MessageIdFactory.create("toString(...)"), Sender.OPERATOR,
                            "Старое сообщение: Решение уже близко.",
                            MessageTypeDto.TEXT, null, null, MessageStatusDto.READ, null, null,
                            "2022-07-14T05:00:40.935Z", false, null, null
                        ),
                        PayloadDto(
                            MessageIdFactory.create("toString(...)"), Sender.CLIENT,
                            "\u0421\u0442\u0430\u0440\u043e\u0435 \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0435: \u041e\u043e\u043e\u043e\u043e\u043e\u043e\u043e\u0447\u0435\u043d\u044c \u0431\u043e\u043b\u044c\u0448\u043e\u0435 \u043c\u043d\u043e\u0433\u043e\u0441\u0442\u0440\u043e\u0447\u043d\u043e\u0435 \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0435, \u043f\u043e\u0434\u0440\u043e\u0431\u043d\u043e \u043e\u043f\u0438\u0441\u044b\u0432\u0430\u044e\u0449\u0435\u0435 \u043f\u0440\u043e\u0431\u043b\u0435\u043c\u0443 \u0432 \u0441\u0430\u043c\u044b\u0445 \u043f\u043e\u0434\u0440\u043e\u0431\u043d\u044b\u0445 \u0434\u0435\u0442\u0430\u043b\u044f\u0445, \u0447\u0442\u043e\u0431\u044b \u0441\u043b\u0443\u0436\u0431\u0430 \u043f\u043e\u0434\u0434\u0435\u0440\u0436\u043a\u0438 \u0441\u043c\u043e\u0433\u043b\u0430 \u043e\u043f\u0435\u0440\u0430\u0442\u0438\u0432\u043d\u043e \u0440\u0430\u0437\u043e\u0431\u0440\u0430\u0442\u044c\u0441\u044f \u0441 \u043f\u0440\u043e\u0431\u043b\u0435\u043c\u043e\u0439",
                            MessageTypeDto.TEXT, null, null, MessageStatusDto.DELIVERED, null, null,
                            "2022-07-14T05:04:38.935Z", false, null, null
                        ),
                        PayloadDto(
                            MessageIdFactory.create("toString(...)"), Sender.OPERATOR,
                            "\u0421\u0442\u0430\u0440\u043e\u0435 \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0435: \u041e\u043e\u043e\u043e\u043e\u043e\u043e\u043e\u0447\u0435\u043d\u044c \u0431\u043e\u043b\u044c\u0448\u043e\u0435 \u043c\u043d\u043e\u0433\u043e\u0441\u0442\u0440\u043e\u0447\u043d\u043e\u0435 \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0435, \u043f\u043e\u0434\u0440\u043e\u0431\u043d\u043e \u043e\u043f\u0438\u0441\u044b\u0432\u0430\u044e\u0449\u0435\u0435 \u0440\u0435\u0448\u0435\u043d\u0438\u0435 \u043f\u0440\u043e\u0431\u043b\u0435\u043c\u044b \u0432 \u0441\u0430\u043c\u044b\u0445 \u043f\u043e\u0434\u0440\u043e\u0431\u043d\u044b\u0445 \u0434\u0435\u0442\u0430\u043b\u044f\u0445, \u0447\u0442\u043e\u0431\u044b \u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044c \u0431\u044b\u043b \u0432 \u043a\u0443\u0440\u0441\u0435 \u043f\u0440\u0435\u0434\u043f\u0440\u0438\u043d\u0438\u043c\u0430\u0435\u043c\u044b\u0445 \u0434\u0435\u0439\u0441\u0442\u0432\u0438\u0439 \u043f\u043e \u0440\u0435\u0448\u0435\u043d\u0438\u044e \u043f\u0440\u043e\u0431\u043b\u0435\u043c\u044b",
                            MessageTypeDto.TEXT, null, null, MessageStatusDto.READ, null, null,
                            "2022-07-14T05:05:38.935Z", false, ReactionDto("&#128522;"), null
                        ),
                        PayloadDto(
                            MessageIdFactory.create("toString(...)"), Sender.SYSTEM,
                            "Переключаем ваш диалог на оператора. Мы уже занимаемся вашим вопросом, ответим в ближайшее время",
                            MessageTypeDto.COMMAND, null, CommandType.SWITCHING_YOUR_DIALOG_TO_THE_OPERATOR,
                            MessageStatusDto.DELIVERED, null, null,
                            "2022-07-14T06:44:40.935Z", false, null, null
                        ),
                        PayloadDto(
                            MessageIdFactory.create("toString(...)"), Sender.OPERATOR,
                            "Решение уже близко.",
                            MessageTypeDto.TEXT, null, null, MessageStatusDto.READ, null, null,
                            "2022-07-14T07:46:40.935Z", false, null, null
                        ),
                        PayloadDto(
                            MessageIdFactory.create("toString(...)"), Sender.OPERATOR,
                            "Опишите, пожалуйста, проблему подробнее.",
                            MessageTypeDto.TEXT, null, null, MessageStatusDto.READ, null, null,
                            "2022-07-14T07:46:41.935Z", false, null, null
                        ),
                        PayloadDto(
                            MessageIdFactory.create("toString(...)"), Sender.OPERATOR,
                            "\u041e\u043e\u043e\u043e\u043e\u043e\u043e\u043e\u0447\u0435\u043d\u044c \u0431\u043e\u043b\u044c\u0448\u043e\u0435 \u043c\u043d\u043e\u0433\u043e\u0441\u0442\u0440\u043e\u0447\u043d\u043e\u0435 \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0435, \u043f\u043e\u0434\u0440\u043e\u0431\u043d\u043e \u043e\u043f\u0438\u0441\u044b\u0432\u0430\u044e\u0449\u0435\u0435 \u0440\u0435\u0448\u0435\u043d\u0438\u0435 \u043f\u0440\u043e\u0431\u043b\u0435\u043c\u044b \u0432 \u0441\u0430\u043c\u044b\u0445 \u043f\u043e\u0434\u0440\u043e\u0431\u043d\u044b\u0445 \u0434\u0435\u0442\u0430\u043b\u044f\u0445, \u0447\u0442\u043e\u0431\u044b \u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044c \u0431\u044b\u043b \u0432 \u043a\u0443\u0440\u0441\u0435 \u043f\u0440\u0435\u0434\u043f\u0440\u0438\u043d\u0438\u043c\u0430\u0435\u043c\u044b\u0445 \u0434\u0435\u0439\u0441\u0442\u0432\u0438\u0439 \u043f\u043e \u0440\u0435\u0448\u0435\u043d\u0438\u044e \u043f\u0440\u043e\u0431\u043b\u0435\u043c\u044b" +
                                    "\nПерейти на books.example" +
                                    "\nПерейти на tv.example" +
                                    "\nПерейти на https://portal.example/personal" +
                                    "\nПерейти на <a href=\"https://rambler.ru\">google </a>\n которая тестит подстроку google, но является рамблером" +
                                    "\nПерейти на <a href=\"https://google.com\">тыц</a>" +
                                    "\nкоторый правда гугл" +
                                    "\nПерейти на <a href=\"https://portal.example/personal\">Портал Example</a>" +
                                    "\nПерейти на <a href=\"https://vk.com\">Портал Example</a>" +
                                    "\n-которая не то, чем кажется, а vk.com" +
                                    "\nДиплинк - <a href=\"myapp://action/screen?screen_id=08a93300-5f7b-11e4-9803-0800200c9a66&tab=0\"> нажав на название тарифа</a>" +
                                    "\n88001234567" +
                                    "\n+7(916)1234567" +
                                    "\nНапишите на адрес address@example.com" +
                                    "\nЧтобы не пропустить ответ от оператора, включите уведомления в" +
                                    " <a href=\"openType=settingsPush\">настройках</a> вашего телефона" +
                                    " \nЗапустите микроапп с <a href=\"openType=microapp&name=game\">игрой</a>." +
                                    "Запустите другой микроапп с <a href=\"openType=microapp&name=speedtest\">тестом скорости</a>.",
                            MessageTypeDto.TEXT, null, null, MessageStatusDto.READ, null, null,
                            "2024-07-14T12:55:38.935Z", false, null, null
                        ),
//                        Файлы в чате оператора
                        PayloadDto(
                            MessageIdFactory.create("toString(...)"), Sender.OPERATOR, null,
                            MessageTypeDto.FILE, null, null, MessageStatusDto.READ,
                            FileInfoDto(
                                originalFilename = "Document.doc",
                                downloadLink = "https://files.example/uploading/Document.doc",
                                size = 567
                            ),
                            null, "2022-07-14T12:56:38.935Z", false, null, null
                        ),
                        PayloadDto(
                            MessageIdFactory.create("toString(...)"), Sender.OPERATOR, null,
                            MessageTypeDto.FILE, null, null, MessageStatusDto.READ,
                            FileInfoDto(
                                originalFilename = "Document.docx",
                                downloadLink = "https://files.example/uploading/Document.docx",
                                size = 567
                            ),
                            null, "2022-07-14T12:56:39.935Z", false, null, null
                        ),
                        PayloadDto(
                            MessageIdFactory.create("toString(...)"), Sender.OPERATOR, null,
                            MessageTypeDto.FILE, null, null, MessageStatusDto.READ,
                            FileInfoDto(
                                originalFilename = "Book.pdf",
                                downloadLink = "https://files.example/uploading/Book.pdf",
                                size = 78_800
                            ),
                            null, "2022-07-14T12:57:38.935Z", false, ReactionDto("123"), null
                        ),
                        PayloadDto(
                            MessageIdFactory.create("toString(...)"), Sender.OPERATOR, null,
                            MessageTypeDto.FILE, null, null, MessageStatusDto.READ,
                            FileInfoDto(
                                originalFilename = "table.xls",
                                downloadLink = "https://files.example/uploading/table.xls",
                                size = 5_560_000
                            ),
                            null, "2022-07-14T12:58:38.935Z", false, null, null
                        ),
                        PayloadDto(
                            MessageIdFactory.create("toString(...)"), Sender.OPERATOR, null,
                            MessageTypeDto.FILE, null, null, MessageStatusDto.READ,
                            FileInfoDto(
                                originalFilename = "very_long_file_name_that_does_not_fit.xlsx",
                                downloadLink = "https://files.example/uploading/very_long_file_name_that_does_not_fit.xlsx",
                                size = 1_024_000
                            ),
                            null, "2022-07-14T12:59:38.935Z", false, null, null
                        ),
                        PayloadDto(
                            MessageIdFactory.create("toString(...)"), Sender.OPERATOR, null,
                            MessageTypeDto.FILE, null, null, MessageStatusDto.READ,
                            FileInfoDto(
                                originalFilename = "file.csv",
                                downloadLink = "https://files.example/uploading/file.csv",
                                size = 1_024_000
                            ),
                            null, "2022-09-14T12:59:39.935Z", false, null, null
                        ),
                        PayloadDto(
                            MessageIdFactory.create("toString(...)"), Sender.OPERATOR, null,
                            MessageTypeDto.FILE, null, null, MessageStatusDto.READ,
                            FileInfoDto(
                                originalFilename = "File.txt",
                                downloadLink = "https://files.example/uploading/File.txt",
                                size = 128_000
                            ),
                            null, "2022-07-14T13:01:38.935Z", false, null, null
                        ),
                        PayloadDto(
                            MessageIdFactory.create("toString(...)"), Sender.OPERATOR, null,
                            MessageTypeDto.FILE, null, null, MessageStatusDto.READ,
                            FileInfoDto(
                                originalFilename = "101438745.bmp",
                                downloadLink = "https://cms.example/support-api/v1/uploads/605a03116322aa09b2e9ee64",
                                size = 9_875_000
                            ),
                            null, "2022-07-14T13:03:38.935Z", false, null, null
                        ),
                        PayloadDto(
                            MessageIdFactory.create("toString(...)"), Sender.OPERATOR, null,
                            MessageTypeDto.FILE, null, null, MessageStatusDto.READ,
                            FileInfoDto(
                                originalFilename = "101438745-cat-conjunctivitis-causes.gif",
                                downloadLink = "https://cms.example/support-api/v1/uploads/6319d7ccd568117b35160062",
                                size = 1_234_000
                            ),
                            null, "2022-07-14T13:04:38.935Z", false, ReactionDto("😊"), null
                        ),
                        PayloadDto(
                            MessageIdFactory.create("toString(...)"), Sender.OPERATOR, null,
                            MessageTypeDto.FILE, null, null, MessageStatusDto.READ,
                            FileInfoDto(
                                originalFilename = "101438745-cat-conjunctivitis-causes.png",
                                downloadLink = "https://cms.example/support-api/v1/uploads/5f7f3a5d39336169390bc83b",
                                size = 456_000
                            ),
                            null, "2022-07-14T13:05:38.935Z", false, null, null
                        ),
                        PayloadDto(
                            MessageIdFactory.create("toString(...)"), Sender.OPERATOR, null,
                            MessageTypeDto.FILE, null, null, MessageStatusDto.READ,
                            FileInfoDto(
                                originalFilename = "101438745-cat-conjunctivitis-causes.jpeg",
                                downloadLink = "https://cms.example/support-api/v1/uploads/6320a00b7332140948c7edb6",
                                size = 3_456_000
                            ),
                            null, "2022-10-14T12:56:40.935Z", false, null, null
                        ),
//                        Файлы в чате клиента
                        PayloadDto(
                            MessageIdFactory.create("toString(...)"), Sender.CLIENT, null,
                            MessageTypeDto.FILE, null, null, MessageStatusDto.DELIVERED,
                            FileInfoDto(
                                originalFilename = "Document.doc",
                                downloadLink = "https://files.example/uploading/Document.doc",
                                size = 567
                            ),
                            null, "2022-08-14T12:56:38.935Z", false, null, null
                        ),
                        PayloadDto(
                            MessageIdFactory.create("toString(...)"), Sender.CLIENT, null,
                            MessageTypeDto.FILE, null, null, MessageStatusDto.DELIVERED,
                            FileInfoDto(
                                originalFilename = "Document.docx",
                                downloadLink = "https://files.example/uploading/Document.docx",
                                size = 567
                            ),
                            null, "2022-08-14T12:56:39.935Z", false, null, null
                        ),
                        PayloadDto(
                            MessageIdFactory.create("toString(...)"), Sender.CLIENT, null,
                            MessageTypeDto.FILE, null, null, MessageStatusDto.DELIVERED,
                            FileInfoDto(
                                originalFilename = "Book.pdf",
                                downloadLink = "https://files.example/uploading/Book.pdf",
                                size = 78_800
                            ),
                            null, "2022-08-14T12:57:38.935Z", false, null, null
                        ),
                        PayloadDto(
                            MessageIdFactory.create("toString(...)"), Sender.CLIENT, null,
                            MessageTypeDto.FILE, null, null, MessageStatusDto.DELIVERED,
                            FileInfoDto(
                                originalFilename = "table.xls",
                                downloadLink = "https://files.example/uploading/table.xls",
                                size = 5_560_000
                            ),
                            null, "2022-08-14T12:58:38.935Z", false, null, null
                        ),
                        PayloadDto(
                            MessageIdFactory.create("toString(...)"), Sender.CLIENT, null,
                            MessageTypeDto.FILE, null, null, MessageStatusDto.DELIVERED,
                            FileInfoDto(
                                originalFilename = "very_long_file_name_that_does_not_fit.xlsx",
                                downloadLink = "https://files.example/uploading/very_long_file_name_that_does_not_fit.xlsx",
                                size = 1_024_000
                            ),
                            null, "2022-08-14T12:59:38.935Z", false, null, null
                        ),
                        PayloadDto(
                            MessageIdFactory.create("toString(...)"), Sender.CLIENT, null,
                            MessageTypeDto.FILE, null, null, MessageStatusDto.DELIVERED,
                            FileInfoDto(
                                originalFilename = "file.csv",
                                downloadLink = "https://files.example/uploading/file.csv",
                                size = 1_024_000
                            ),
                            null, "2022-08-14T12:59:39.935Z", false, null, null
                        ),
                        PayloadDto(
                            MessageIdFactory.create("toString(...)"), Sender.CLIENT, null,
                            MessageTypeDto.FILE, null, null, MessageStatusDto.DELIVERED,
                            FileInfoDto(
                                originalFilename = "File.txt",
                                downloadLink = "https://files.example/uploading/File.txt",
                                size = 128_000
                            ),
                            null, "2022-08-14T13:01:38.935Z", false, ReactionDto("&#128077;"), null
                        ),
                        PayloadDto(
                            MessageIdFactory.create("toString(...)"), Sender.CLIENT, null,
                            MessageTypeDto.FILE, null, null, MessageStatusDto.DELIVERED,
                            FileInfoDto(
                                originalFilename = "101438745.bmp",
                                downloadLink = "https://cms.example/support-api/v1/uploads/605a03116322aa09b2e9ee64",
                                size = 9_875_000
                            ),
                            null, "2022-08-14T13:03:38.935Z", false, null, null
                        ),
                        PayloadDto(
                            MessageIdFactory.create("toString(...)"), Sender.CLIENT, null,
                            MessageTypeDto.FILE, null, null, MessageStatusDto.DELIVERED,
                            FileInfoDto(
                                originalFilename = "101438745-cat-conjunctivitis-causes.gif",
                                downloadLink = "https://cms.example/support-api/v1/uploads/6319d7ccd568117b35160062",
                                size = 1_234_000
                            ),
                            null, "2022-08-14T13:04:38.935Z", false, ReactionDto("&#128076;"), null
                        ),
                        PayloadDto(
                            MessageIdFactory.create("toString(...)"), Sender.CLIENT, null,
                            MessageTypeDto.FILE, null, null, MessageStatusDto.DELIVERED,
                            FileInfoDto(
                                originalFilename = "101438745-cat-conjunctivitis-causes.png",
                                downloadLink = "https://cms.example/support-api/v1/uploads/5f7f3a5d39336169390bc83b",
                                size = 456_000
                            ),
                            null, "2022-08-14T13:05:38.935Z", false, null, null
                        ),
                        PayloadDto(
                            MessageIdFactory.create("toString(...)"), Sender.CLIENT, null,
                            MessageTypeDto.FILE, null, null, MessageStatusDto.DELIVERED,
                            FileInfoDto(
                                originalFilename = "101438745-cat-conjunctivitis-causes.jpeg",
                                downloadLink = "https://cms.example/support-api/v1/uploads/6320a00b7332140948c7edb6",
                                size = 3_456_000
                            ),
                            null, "2022-08-14T13:06:38.935Z", false, ReactionDto("&#128078;"), null
                        ),
//                        Неподдерживаемый тип сообщения
                        PayloadDto(
                            MessageIdFactory.create("toString(...)"), null,
                            "Неподдерживаемый отправитель",
                            MessageTypeDto.TEXT, null, null, MessageStatusDto.DELIVERED, null, null,
                            "2022-09-11T13:37:13.037Z", false, null, null
                        ),
                        PayloadDto(
                            MessageIdFactory.create("toString(...)"), Sender.OPERATOR,
                            "Неподдерживаемый тип сообщения",
                            null, null, null, MessageStatusDto.DELIVERED, null, null,
                            "2022-09-11T13:37:14.088Z", false, null, null
                        ),
                        PayloadDto(
                            MessageIdFactory.create("toString(...)"), Sender.OPERATOR, null,
                            MessageTypeDto.TEXT, null, null, MessageStatusDto.DELIVERED, null, null,
                            "2025-04-08T10:30:52.000Z", true, null, null
                        ),
                        PayloadDto(
                            MessageIdFactory.create("toString(...)"), Sender.OPERATOR,
                            "Отредактированное сообщение",
                            MessageTypeDto.TEXT, null, null, MessageStatusDto.DELIVERED, null, null,
                            "2025-04-08T10:30:53.000Z", true, ReactionDto("&#128544;"), null
                        ),
                        PayloadDto(
                            MessageIdFactory.create("toString(...)"), Sender.OPERATOR, null,
                            MessageTypeDto.FILE, null, null, MessageStatusDto.READ,
                            FileInfoDto(
                                originalFilename = "editedDocument.pdf",
                                downloadLink = "https://files.example/uploading/Book.pdf",
                                size = 78_800
                            ),
                            null, "2025-04-08T10:30:55.000Z", true, ReactionDto("&#128522;"), null
                        ),
                        PayloadDto(
                            MessageIdFactory.create("toString(...)"), Sender.OPERATOR, null,
                            MessageTypeDto.FILE, null, null, MessageStatusDto.READ, null, null,
                            "2025-04-08T10:30:56.000Z", true, ReactionDto("&#128522;"), null
                        ),
                        PayloadDto(
                            MessageIdFactory.create("toString(...)"), Sender.SYSTEM, null,
                            MessageTypeDto.SURVEY, null, null, MessageStatusDto.DELIVERED, null,
                            SurveyInfoDto(
                                answerOptions = listOf(
                                    AnswerOptionDto(
                                        description = "first",
                                        answerNumber = "1"
                                    ),
                                    AnswerOptionDto(
                                        description = "second",
                                        answerNumber = "2"
                                    )
                                ),
                                questionType = QuestionTypeDto.NPS
                            ),
                            "2022-10-19T13:30:15.088Z", false, null, null
                        ),
                        // with HTML
                        PayloadDto(
                            MessageIdFactory.create("toString(...)"), Sender.OPERATOR,
                            run {
                                // run evaluates this block once while the argument list is being
                                // built and yields its last expression, builder.toString(), as the
                                // message text. Two writing paths feed that text: direct
                                // builder.append calls, and calls through the HtmlWriter wrapped
                                // around the same builder. Only characters that end up in builder
                                // appear in the message.
                                val builder = StringBuilder()
                                // HtmlWriter is given builder when it is constructed, and part of
                                // the markup further down goes through it. What write and writeTo
                                // do to their input, for example whether they escape angle
                                // brackets, is defined inside HtmlWriter. That behaviour decides
                                // whether the later tags arrive as markup or as literal
                                // characters.
                                val html = HtmlWriter(builder)
                                // Everything up to the second numbered item uses direct appends
                                // only, so it reaches the message exactly as typed. It opens with
                                // a bold word, giving the renderer a simple inline tag before the
                                // nested and block cases that follow.
                                builder.append("<b>")
                                builder.append("Только")
                                builder.append("</b>")
                                // The spaces sit outside the bold tag. A renderer that trims
                                // whitespace inside tags therefore still keeps the gap between the
                                // words.
                                builder.append(" с ")
                                // The underline covers only the start of a word, because the next
                                // append continues the same word with no space. This checks that
                                // an inline tag can split a word without breaking the layout.
                                builder.append("<u>")
                                builder.append("микро")
                                builder.append("</u>")
                                // Appends add no separators, so this trailing space is the only
                                // thing that keeps this word apart from the next appended phrase.
                                builder.append("форматированием ")
                                // The colon ends a lead-in line, and the break that follows puts
                                // the two hand-made bullets on separate lines.
                                builder.append("можно узнать в чём отличие:")
                                // The text contains no newline characters at all, so every line
                                // break in this message depends on the renderer treating br as a
                                // break.
                                builder.append("<br>")
                                // The bullet character is typed as plain text rather than produced
                                // by a list tag. This pair is a hand-made list that can be
                                // compared with the real ul list that follows.
                                builder.append("• БИТ от")
                                builder.append("<br>")
                                // Both bullet lines end with br. Without that break the ul would
                                // start directly after the second bullet's text.
                                builder.append("• СУПЕРБИТ")
                                builder.append("<br>")
                                // This is a real unordered list with two items. Each li is opened
                                // and closed separately, so the items line up with the hand-made
                                // bullets above for comparison.
                                builder.append("<ul>")
                                builder.append("<li>")
                                builder.append("Проверка списка")
                                // Every li is closed explicitly. An unclosed item would leave the
                                // renderer to decide where the item ends.
                                builder.append("</li>")
                                builder.append("<li>")
                                builder.append("Второй элемент")
                                builder.append("</li>")
                                // Closing the ul ends list formatting. Without it, the
                                // strikethrough and numbered text below would belong to the list.
                                builder.append("</ul>")
                                // A single break after the list, compared with the double break
                                // after the strikethrough, gives two different amounts of vertical
                                // space to check.
                                builder.append("<br>")
                                // Strikethrough uses the s tag. The renderer must recognise this
                                // exact tag name for the text to appear crossed out.
                                builder.append("<s>")
                                builder.append("Я не знаю")
                                // The strikethrough range is closed before the breaks, so it
                                // should not extend into the numbered part.
                                builder.append("</s>")
                                // Two br in a row give an empty line between the strikethrough and
                                // the numbered part. A renderer that collapses repeated breaks
                                // would show them as one.
                                builder.append("<br>")
                                builder.append("<br>")
                                // The numbers are plain text, so this is a hand-made numbered
                                // list. It mirrors the hand-made bullets above, while the ol
                                // further down is its tag-based counterpart.
                                builder.append("1. ")
                                // Only the item name is italic. The dash and the description stay
                                // outside the tag.
                                builder.append("<i>")
                                builder.append("БИТ")
                                builder.append("</i>")
                                // A long description follows the italic word directly, which
                                // checks that italic stops exactly at the closing tag and does not
                                // spill into the rest of the line.
                                builder.append(" – Выгодный пакет интернета на сутки использования (75 мегабайтов)")
                                // This break separates the two numbered lines. Without it, the
                                // second number would continue on the same line as the first
                                // item's description.
                                builder.append("<br>")
                                builder.append("2. ")
                                // Underline opens before bold and bold closes first, so the tags
                                // nest correctly. The closing underline must come after the
                                // closing bold, or the two ranges would overlap instead of
                                // nesting.
                                builder.append("<u>")
                                builder.append("<b>")
                                builder.append("СУПЕРБИТ")
                                // Bold is closed through a direct append, while the matching
                                // underline close goes through HtmlWriter next. The nested pair is
                                // therefore split across the two writing paths.
                                builder.append("</b>")
                                // From here on, markup goes through HtmlWriter instead of direct
                                // appends. This call is made on the HtmlWriter type with the
                                // writer instance as its first argument, rather than on html
                                // itself.
                                HtmlWriter.writeTo(html, "</u>")
                                // This is the instance-level write. How the leading space and dash
                                // come out depends on how HtmlWriter handles plain text.
                                html.write(" – Три гигабайта на месяц использования")
                                // This appends to html.out directly and bypasses write. The break
                                // reaches the message only if out refers to builder.
                                html.out.append("<br>")
                                // The ordered list is opened through writeTo, while its items
                                // below are appended straight to builder. The list works only if
                                // both paths land in the same buffer in call order.
                                HtmlWriter.writeTo(html, "<ol>")
                                // These items repeat the ones in the ul above, so the two kinds of
                                // list can be compared with identical content.
                                builder.append("<li>")
                                builder.append("Проверка списка")
                                builder.append("</li>")
                                builder.append("<li>")
                                builder.append("Второй элемент")
                                // The last item is closed by a direct append just before the list
                                // is closed through HtmlWriter. The order of these two calls keeps
                                // the item inside the list.
                                builder.append("</li>")
                                // The ordered list closes without a break after it, so the
                                // following text starts on a new line only if the renderer treats
                                // the list as a block.
                                HtmlWriter.writeTo(html, "</ol>")
                                // This text, the rule and the text after it all pass through
                                // html.write. How they come out depends on how HtmlWriter treats
                                // tags given to write.
                                html.write("Текст до тега hr")
                                // hr is a void tag with no closing pair, so nothing after it needs
                                // to be closed.
                                html.write("<hr>")
                                html.write("Текст после тега hr")
                                // Only builder is read here. Any text that HtmlWriter keeps
                                // elsewhere, and does not put into builder, would not appear in
                                // the message.
                                builder.toString()
                            },
                            MessageTypeDto.TEXT, null, null, MessageStatusDto.READ, null, null,
                            "2025-04-08T10:30:57.003Z", false, ReactionDto("&#128522;"), null
                        ),
                        PayloadDto(
                            MessageIdFactory.create("toString(...)"), Sender.CLIENT,
                            "Старое сообщение: Добрый день!",
                            MessageTypeDto.TEXT, null, null, MessageStatusDto.DELIVERED, null, null,
                            "2025-04-08T10:30:57.004Z", false, null, null
                        ),
                        PayloadDto(
                            MessageIdFactory.create("toString(...)"), Sender.CLIENT,
                            "цитатой цитатой",
                            MessageTypeDto.TEXT, null, null, MessageStatusDto.READ, null, null,
                            "2025-04-08T10:30:59.001Z", false, null,
                            QuotedMessageDto(
                                MessageIdFactory.create("toString(...)"), null, null, FromDto.OPERATOR,
                                "Имя Фамилия", QuoteTypeDto.IMAGE, null, null
                            )
                        ),
                        PayloadDto(
                            MessageIdFactory.create("toString(...)"), Sender.OPERATOR,
                            "Сообщение с цитатой Сообщение с цитатой Сообщение с цитатой Сообщение с цитатой Сообщение с цитатой",
                            MessageTypeDto.TEXT, null, null, MessageStatusDto.READ, null, null,
                            "2025-04-08T10:30:59.004Z", false, null,
                            QuotedMessageDto(
                                MessageIdFactory.create("toString(...)"),
                                "Цитируемое сообщение Цитируемое сообщение Цитируемое сообщение Цитируемое сообщение",
                                null, FromDto.CLIENT, "Имя Фамилия", QuoteTypeDto.TEXT, null, null
                            )
                        ),
                        PayloadDto(
                            MessageIdFactory.create("toString(...)"), Sender.OPERATOR,
                            "Сообщение с цитатой Сообщение с цитатой Сообщение с цитатой Сообщение с цитатой Сообщение с цитатой",
                            MessageTypeDto.TEXT, null, null, MessageStatusDto.READ, null, null,
                            "2025-04-08T10:30:59.005Z", false, null,
                            QuotedMessageDto(
                                MessageIdFactory.create("toString(...)"), null, null, FromDto.CLIENT,
                                "Имя Фамилия", QuoteTypeDto.FILE, "doc.pdf", null
                            )
                        ),
                        PayloadDto(
                            MessageIdFactory.create("toString(...)"), Sender.OPERATOR,
                            "Сообщение с цитатой Сообщение с цитатой Сообщение с цитатой Сообщение с цитатой Сообщение с цитатой",
                            MessageTypeDto.TEXT, null, null, MessageStatusDto.READ, null, null,
                            "2025-04-08T10:30:59.006Z", false, null,
                            QuotedMessageDto(
                                MessageIdFactory.create("toString(...)"), null, null, FromDto.CLIENT,
                                "Имя Фамилия", QuoteTypeDto.IMAGE, "image.png", null
                            )
                        ),
                        PayloadDto(
                            MessageIdFactory.create("toString(...)"), Sender.OPERATOR, null,
                            MessageTypeDto.FILE, null, null, MessageStatusDto.DELIVERED,
                            FileInfoDto(
                                originalFilename = "101438745-cat-conjunctivitis-causes.jpeg",
                                downloadLink = "https://cms.example/support-api/v1/uploads/6320a00b7332140948c7edb6",
                                size = 3_456_000
                            ),
                            null, "2025-04-08T10:30:59.006Z", false, ReactionDto("&#128078;"),
                            QuotedMessageDto(
                                MessageIdFactory.create("toString(...)"), null, null, FromDto.CLIENT,
                                "Имя Фамилия", QuoteTypeDto.IMAGE, "image.png", null
                            )
                        ),
                        PayloadDto(
                            MessageIdFactory.create("toString(...)"), Sender.OPERATOR, null,
                            MessageTypeDto.FILE, null, null, MessageStatusDto.DELIVERED,
                            FileInfoDto(
                                originalFilename = "101438745-cat-conjunctivitis-causes.pdf",
                                downloadLink = "https://files.example/uploading/Book.pdf",
                                size = 3_456_000
                            ),
                            null, "2025-04-08T10:30:59.006Z", false, ReactionDto("&#128078;"),
                            QuotedMessageDto(
                                MessageIdFactory.create("toString(...)"),
                                "цитируемый текст цитируемый текст",
                                null, FromDto.CLIENT, "Имя Фамилия", QuoteTypeDto.TEXT, null, null
                            )
                        ),
                        PayloadDto(
                            MessageIdFactory.create("toString(...)"), Sender.CLIENT, null,
                            MessageTypeDto.FILE, null, null, MessageStatusDto.DELIVERED,
                            FileInfoDto(
                                originalFilename = "101438745-cat-conjunctivitis-causes.jpeg",
                                downloadLink = "https://cms.example/support-api/v1/uploads/6320a00b7332140948c7edb6",
                                size = 3_456_000
                            ),
                            null, "2025-04-08T10:30:59.006Z", false, ReactionDto("&#128078;"),
                            QuotedMessageDto(
                                MessageIdFactory.create("toString(...)"), null, null, FromDto.CLIENT,
                                "Имя Фамилия", QuoteTypeDto.IMAGE, "image.png", null
                            )
                        ),
                        PayloadDto(
                            MessageIdFactory.create("toString(...)"), Sender.CLIENT, null,
                            MessageTypeDto.FILE, null, null, MessageStatusDto.DELIVERED,
                            FileInfoDto(
                                originalFilename = "101438745-cat-conjunctivitis-causes.pdf",
                                downloadLink = "https://files.example/uploading/Book.pdf",
                                size = 3_456_000
                            ),
                            null, "2025-04-08T10:30:59.006Z", false, ReactionDto("&#128078;"),
                            QuotedMessageDto(
                                MessageIdFactory.create("toString(...)"),
                                "цитата цитата цитата",
                                null, FromDto.CLIENT, "Имя Фамилия", QuoteTypeDto.TEXT, null, null
                            )
                        ),
                        PayloadDto(
                            MessageIdFactory.create("toString(...)"), Sender.BOT, null,
                            MessageTypeDto.SUGGESTION,
                            listOf(
                                SuggestionDto(
                                    SuggestionTypeDto.TEXT,
                                    "Добрый день, я чат бот, задайте свой вопрос",
                                    null, null, null
                                ),
                                SuggestionDto(
                                    SuggestionTypeDto.TEXT,
                                    "Или выберете один из предложенных вариантов",
                                    null, null, null
                                ),
                                SuggestionDto(
                                    SuggestionTypeDto.BUTTON,
                                    "Тарифы",
                                    null, null, null
                                ),
                                SuggestionDto(
                                    SuggestionTypeDto.BUTTON,
                                    "C\u0412\u042f\u0417\u042c",
                                    null, null, null
                                ),
                                SuggestionDto(
                                    SuggestionTypeDto.BUTTON,
                                    "домашний интернет и тв",
                                    null, null, null
                                ),
                                SuggestionDto(
                                    SuggestionTypeDto.INLINEBUTTON,
                                    "Позвонить",
                                    "88000000000",
                                    null,
                                    "123vhgfgvbnlk12h31k2jhjbvjhg3"
                                ),
                                SuggestionDto(
                                    SuggestionTypeDto.INLINEBUTTON,
                                    "email",
                                    "info@support.example",
                                    null,
                                    "213123klhhscdbgla3213jihkgjg312i3hj"
                                ),
                                SuggestionDto(
                                    SuggestionTypeDto.INLINEBUTTON,
                                    "link",
                                    "ya.ru",
                                    null,
                                    "122342134fwsadffsds"
                                ),
                                SuggestionDto(
                                    SuggestionTypeDto.BUTTON,
                                    "Замерить скорость интернета",
                                    null,
                                    MicroAppButtonInfoDto(
                                        name = "speedtest",
                                        data = mapOf("cdnHost" to "msk")
                                    ),
                                    null
                                ),
                                SuggestionDto(
                                    SuggestionTypeDto.BUTTON,
                                    "Поиграть в Игру",
                                    null,
                                    MicroAppButtonInfoDto(
                                        name = "game",
                                        data = emptyMap()
                                    ),
                                    null
                                )
                            ),
                            null, MessageStatusDto.READ, null, null,
                            "2025-04-08T10:31:00.000Z", false, ReactionDto("&#128522;"), null
                        ),
                    ),
                )
            )
        } else {
            // Settings exist but history display is off, so the result is the same empty success
            // as the null-settings branch. The screen shows no history and no error.
            AppealResult.Success(emptyList())
        }
    }

    /**
     * New messages are never simulated. The result is an empty success whatever the settings say,
     * even with the error flag set, so that flag affects only the two history loaders.
     */
    override suspend fun loadNewMessages(chatId: String): AppealResult<LoadHistoryPayload> {
        // An empty list needs no mapping, so the mapper is not called here.
        return AppealResult.Success(emptyList())
    }

    /**
     * Unread messages behave the same way as new ones: an empty success on every call, with the
     * settings ignored.
     */
    override suspend fun loadUnreadMessages(chatId: String): AppealResult<LoadHistoryPayload> {
        return AppealResult.Success(emptyList())
    }

    // загрузка следующей страницы истории
    override suspend fun loadHistoryPage(chatId: String): AppealResult<LoadHistoryPayload> {
        // This is the same three-way gate as the first-load method, checked again on every call.
        // Flags changed between page requests therefore take effect on the next request.
        return if (settings == null) {
            // This branch and the disabled branch return before any list is built, and they leave
            // page unchanged.
            AppealResult.Success(emptyList())
        } else if (settings.isHistoryLoadingError) {
            // An error does not advance page. If page is 3 when the error occurs, the first call
            // after the flag is cleared still uses 3 and produces the page that failed.
            AppealResult.Error(error = AppealError(null))
        } else if (settings.isShowLoadHistory) {
            // эмуляция пагинации: даты сообщений сдвигаются в зависимости от номера страницы
            val list = mapper.map(
                listOf(
                    PayloadDto(
                        MessageIdFactory.create("toString(...)"), Sender.CLIENT,
                        "Старое сообщение: Добрый день!",
                        MessageTypeDto.TEXT, null, null, MessageStatusDto.DELIVERED, null, null,
                        mockDateSource.shiftDate("2022-05-14T12:44:38.935Z", page), false, null, null
                    ),
                    PayloadDto(
                        MessageIdFactory.create("toString(...)"), Sender.SYSTEM,
                        "Переключаем ваш диалог на оператора. Мы уже занимаемся вашим вопросом, ответим в ближайшее время",
                        MessageTypeDto.COMMAND, null, CommandType.SWITCHING_YOUR_DIALOG_TO_THE_OPERATOR,
                        MessageStatusDto.DELIVERED, null, null,
                        mockDateSource.shiftDate("2022-05-14T12:44:40.935Z", page), false, null, null
                    ),
                    PayloadDto(
                        MessageIdFactory.create("toString(...)"), Sender.CLIENT,
                        "Старое сообщение: Нужна помощь!",
                        MessageTypeDto.TEXT, null, null, MessageStatusDto.DELIVERED, null, null,
                        mockDateSource.shiftDate("2022-05-14T12:44:42.935Z", page), false,
                        ReactionDto("&#128522;"), null
                    ),
                    PayloadDto(
                        MessageIdFactory.create("toString(...)"), Sender.OPERATOR,
                        "Старое сообщение: Добрый день! Уже работаем над вопросом.",
                        MessageTypeDto.TEXT, null, null, MessageStatusDto.READ, null, null,
                        mockDateSource.shiftDate("2022-05-14T12:46:38.935Z", page), false, null, null
                    ),
                    PayloadDto(
                        MessageIdFactory.create("toString(...)"), Sender.OPERATOR,
                        "Старое сообщение: Решение уже близко.",
                        MessageTypeDto.TEXT, null, null, MessageStatusDto.READ, null, null,
                        mockDateSource.shiftDate("2022-05-14T12:46:40.935Z", page), false, null, null
                    ),
                    PayloadDto(
                        MessageIdFactory.create("toString(...)"), Sender.OPERATOR,
                        "Старое сообщение: Опишите, пожалуйста, проблему подробнее.",
                        MessageTypeDto.TEXT, null, null, MessageStatusDto.READ, null, null,
                        mockDateSource.shiftDate("2022-05-14T12:46:41.935Z", page), false, null, null
                    ),
                    PayloadDto(
                        MessageIdFactory.create("toString(...)"), Sender.CLIENT,
                        "\u0421\u0442\u0430\u0440\u043e\u0435 \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0435: \u041e\u043e\u043e\u043e\u043e\u043e\u043e\u043e\u0447\u0435\u043d\u044c \u0431\u043e\u043b\u044c\u0448\u043e\u0435 \u043c\u043d\u043e\u0433\u043e\u0441\u0442\u0440\u043e\u0447\u043d\u043e\u0435 \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0435, \u043f\u043e\u0434\u0440\u043e\u0431\u043d\u043e \u043e\u043f\u0438\u0441\u044b\u0432\u0430\u044e\u0449\u0435\u0435 \u043f\u0440\u043e\u0431\u043b\u0435\u043c\u0443 \u0432 \u0441\u0430\u043c\u044b\u0445 \u043f\u043e\u0434\u0440\u043e\u0431\u043d\u044b\u0445 \u0434\u0435\u0442\u0430\u043b\u044f\u0445, \u0447\u0442\u043e\u0431\u044b \u0441\u043b\u0443\u0436\u0431\u0430 \u043f\u043e\u0434\u0434\u0435\u0440\u0436\u043a\u0438 \u0441\u043c\u043e\u0433\u043b\u0430 \u043e\u043f\u0435\u0440\u0430\u0442\u0438\u0432\u043d\u043e \u0440\u0430\u0437\u043e\u0431\u0440\u0430\u0442\u044c\u0441\u044f \u0441 \u043f\u0440\u043e\u0431\u043b\u0435\u043c\u043e\u0439",
                        MessageTypeDto.TEXT, null, null, MessageStatusDto.DELIVERED, null, null,
                        mockDateSource.shiftDate("2022-05-14T12:49:38.935Z", page), false,
                        ReactionDto("&#128522;"), null
                    ),
                    PayloadDto(
                        MessageIdFactory.create("toString(...)"), Sender.OPERATOR,
                        "\u0421\u0442\u0430\u0440\u043e\u0435 \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0435: \u041e\u043e\u043e\u043e\u043e\u043e\u043e\u043e\u0447\u0435\u043d\u044c \u0431\u043e\u043b\u044c\u0448\u043e\u0435 \u043c\u043d\u043e\u0433\u043e\u0441\u0442\u0440\u043e\u0447\u043d\u043e\u0435 \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0435, \u043f\u043e\u0434\u0440\u043e\u0431\u043d\u043e \u043e\u043f\u0438\u0441\u044b\u0432\u0430\u044e\u0449\u0435\u0435 \u0440\u0435\u0448\u0435\u043d\u0438\u0435 \u043f\u0440\u043e\u0431\u043b\u0435\u043c\u044b \u0432 \u0441\u0430\u043c\u044b\u0445 \u043f\u043e\u0434\u0440\u043e\u0431\u043d\u044b\u0445 \u0434\u0435\u0442\u0430\u043b\u044f\u0445, \u0447\u0442\u043e\u0431\u044b \u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044c \u0431\u044b\u043b \u0432 \u043a\u0443\u0440\u0441\u0435 \u043f\u0440\u0435\u0434\u043f\u0440\u0438\u043d\u0438\u043c\u0430\u0435\u043c\u044b\u0445 \u0434\u0435\u0439\u0441\u0442\u0432\u0438\u0439 \u043f\u043e \u0440\u0435\u0448\u0435\u043d\u0438\u044e \u043f\u0440\u043e\u0431\u043b\u0435\u043c\u044b",
                        MessageTypeDto.TEXT, null, null, MessageStatusDto.READ, null, null,
                        mockDateSource.shiftDate("2022-05-14T12:55:38.935Z", page), false,
                        ReactionDto("&#128522;"), null
                    ),
                )
            )
            // page advances only when mapper.map returned at least one entry. For example, a new
            // instance starts at 1, so the first call dates all eight entries with shiftDate(...,
            // 1) and leaves page at 2, and the second call uses 2 and leaves 3. The size and
            // direction of the shift come from MockAppealDataSource.shiftDate. Nothing here resets
            // page, so only a new MockHistorySource starts again from 1.
            if (list.isNotEmpty()) page++
            AppealResult.Success(list)
        } else {
            // With history display off, the result is an empty success and page does not change.
            AppealResult.Success(emptyList())
        }
    }
}
