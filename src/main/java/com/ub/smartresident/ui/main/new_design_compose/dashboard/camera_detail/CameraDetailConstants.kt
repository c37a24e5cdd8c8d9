/*
 * Holds the fixed Russian UI labels for the camera detail screen, covering its title, connection
 * and stream states, archive states and clip creation and export.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.camera_detail

internal object CameraDetailConstants {
    const val TITLE = "Камера"
    const val CONNECTING_LABEL = "Подключение камеры"
    const val NO_STREAM_LABEL = "Видео недоступно"
    const val ARCHIVE_LOADING_LABEL = "Загрузка архива"
    const val ARCHIVE_STUB_LABEL = "Архив скоро будет доступен"
    /**
     * Kept apart from ARCHIVE_EMPTY_LABEL so that an archive blocked until payment reads
     * differently from one that is simply unavailable.
     */
    const val ARCHIVE_BLOCKED_LABEL = "Архив недоступен. Оплатите услугу"
    const val ARCHIVE_EMPTY_LABEL = "Архив недоступен"
    const val CLIP_INTERVAL_LABEL = "Выбранный интервал:"
    const val CLIP_CREATE_LABEL = "Создать клип"
    const val CLIP_EXPORT_LABEL = "Видео скачивается и будет сохранено в галерее"
}
