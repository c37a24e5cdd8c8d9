package ru.telvolin.push.utils

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import androidx.annotation.VisibleForTesting
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// ANDROID_12_VERSION_CODE
private val atLeastAndroid12 = Build.VERSION.SDK_INT >= 31

/**
 * The offset is written with XXX, for example +03:00, or Z when the offset is zero.
 */
private val pushDateFormat = "yyyy-MM-dd'T'HH:mm:ssXXX"

/**
 * Проверка текущего потока, это главный поток или нет
 */
fun checkRunningOnMainThread() = Looper.getMainLooper().thread == Thread.currentThread()

/**
 * Генерация push-интента с фейковыми данными
 */
fun emulatePushIntent(
    withVideo: Boolean = Random.nextBoolean()
): Intent {
    val urlVariants = listOf(
        "https://lk.operator.example",
        "https://profile.operator.example",
        "https://kruti.operator.example",
        "https://moskva.operator.example",
    )

    val attrs = Bundle()
    attrs.putString("message_id", UUID.randomUUID().toString())
    attrs.putString("msisdn", "79991234567")
    attrs.putString("url", urlVariants.random())
    attrs.putString("date", millisToPushDate())
    // The upper bound is exclusive, so values run from 1 000 000 to 99 999 999.
    attrs.putString("from", Random.nextLong(1000000, 100000000).toString())
    attrs.putString("title", "Тестовый пуш SDK")
    attrs.putString("text", "Нажмите это уведомление")
    attrs.putString("attachment-url", "https://placebear.com/200/300")
    attrs.putString("inform-id", Random.nextLong(1000000, 100000000).toString())
    attrs.putString("unread_count", "1")
    if (withVideo) {
        attrs.putString("video-attachment-url", "https://bitdash-a.akamaihd.net/content/MI201109210084_1/m3u8s/f08e80da-bf1d-4e3d-8899-f0f6155f6efa.m3u8")
    }

    val pushIntent = Intent()
    pushIntent.putExtras(attrs)

    return pushIntent
}

/**
 * Генерация фейкового тихого пуша
 */
fun emulateSilentPushIntent(): Intent {
    // Passing false keeps video-attachment-url out of the silent push.
    val silentPush = emulatePushIntent(false)
    silentPush.putExtra("ums-app-command", "silent_push_command")
    silentPush.putExtra("ums-data", "silent_push_data")
    return silentPush
}

/**
 * Добавляет к флагам PendingIntent флаг FLAG_IMMUTABLE
 */
fun flagsCompat(flags: Int): Int {
    // FLAG_IMMUTABLE is added on every version, and Android 12 and later require a mutability flag
    // on a PendingIntent.
    return flags or PendingIntent.FLAG_IMMUTABLE
}

/**
 * SSS prints milliseconds with three digits, so 7 ms gives 007, and the time is written in UTC.
 */
@SuppressLint("SimpleDateFormat")
fun getCurrentTimeIso8601(): String =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
        .format(Date())

/**
 * Приведение инта в шестнадцатиричный формат
 * @return строку длиной 8 символов (4 байта) с числом, переведенным из десятиричной СС в
 * шестнадцатиричную с добавлением отущствующих нулей в начале (если не хватает символов до 8 знаков).
 */
val Int.hex: String
    get() = String.format("%08X", this)

/**
 * Возвращает фейковый MotionEvent для открытия Activity при клике на пуш
 */
fun getMotionEventStub(): MotionEvent {
    // All times, coordinates and the meta state are zero, and the event is taken from the shared
    // MotionEvent pool.
    return MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0F, 0F, 0)
}

/**
 * Преобразование даты к строке времени в формате HH:mm:ss.SSS
 *
 * @return время, приведеное к строке в формате HH:mm:ss.SSS
 */
val Date.timeLog: String
    @SuppressLint("SimpleDateFormat")
    get() = SimpleDateFormat("HH:mm:ss.SSS").format(this)

/**
 * Метод генерирует необходимый requestCode для pendingIntent
 */
fun getUniqueRequestCode(): Int {
    try {
        // The eight bytes of nanoTime are hashed into a name-based UUID, and its hashCode folds
        // that into an Int that may be negative or zero. Calls in the same nanosecond get the same
        // code.
        val bytesSnowFlake = longToBytes(System.nanoTime())

        return UUID.nameUUIDFromBytes(bytesSnowFlake).hashCode()
    } catch (e: Exception) {
        return Random.nextInt(1, 100000000)
    }
}

@Suppress("SameParameterValue")
@VisibleForTesting
internal fun longToBytes(x: Long): ByteArray {
    // Long.SIZE_BYTES is 8 and putLong writes big-endian, so 1 becomes seven zero bytes followed
    // by 01.
    val buffer: ByteBuffer = ByteBuffer.allocate(Long.SIZE_BYTES)
    buffer.putLong(x)
    return buffer.array()
}

/**
 * Проверяет, что код работает на версии Android выше или равно 12
 */
fun isAtLeastAndroid12(): Boolean = atLeastAndroid12

/**
 * Конвертирует строку формата [pushDateFormat] в таймштамп
 *
 * @param rawDate строка для конвертации
 * @return таймштамп даты
 */
@VisibleForTesting
internal fun pushDateToMillis(rawDate: String): Long {
    // LocalDateTime keeps only the date and time fields, so the parsed offset is not applied and
    // the time is read in the device's zone.
    return LocalDateTime.parse(rawDate, DateTimeFormatter.ofPattern(pushDateFormat))
        .atZone(ZoneId.systemDefault())
        .toInstant()
        .toEpochMilli()
}

/**
 * Возвращает текущую дату в формате [pushDateFormat]
 *
 * @param millis дата, из которой формируем строку, по умолчанию текущая дата
 * @return текущая дата в виде строки формата [pushDateFormat]
 */
@VisibleForTesting
internal fun millisToPushDate(millis: Long = System.currentTimeMillis()): String {
    return SimpleDateFormat(pushDateFormat, Locale.getDefault()).format(Date(millis))
}

/**
 * Выполняение в главном потоке
 */
fun runOnUiThread(op: () -> Unit) {
    // On the main looper op runs at once and synchronously. On any other thread it is launched,
    // and this call returns before op runs.
    if (Looper.getMainLooper() == Looper.myLooper()) {
        op()
    } else {
        // Each call builds a new scope with its own Job, and nothing keeps or cancels that Job.
        CoroutineScope(Dispatchers.Main + Job()).launch {
            op()
        }
    }
}
