package ru.telvolin.design

import android.os.Bundle

public class MTSModalPageViewModel(bundle: Bundle?): BaseMTSModalDialogViewModel() {

    private companion object BundleKeys {
        /**
         * Every key shares this prefix, so these values are kept apart from other entries in the
         * same bundle.
         */
        const val BASE_KEY = "MTSModalPage"
        const val SUBTITLE_KEY = BASE_KEY + "Subtitle"
        const val TITLE_VISIBLE_KEY = BASE_KEY + "TitleVisible"
        const val HEADER_KEY = BASE_KEY + "Header"
        const val SUB_HEADER_KEY = BASE_KEY + "SubHeader"
        const val HEADER_VISIBLE_KEY = BASE_KEY + "HeaderVisible"
        const val CLOSE_ICON_VISIBLE_KEY = BASE_KEY + "CloseIconVisible"
        const val PAGE_BACKGROUND_COLOR_KEY = BASE_KEY + "PageBackgroundKey"
        const val BACKGROUND_STATE_KEY = BASE_KEY + "BackgroundState"
        const val FORCE_TITLE_KEY = BASE_KEY + "ForceTitle"
        const val HANDLE_VISIBLE_KEY = BASE_KEY + "HandleVisible"
        const val KEEP_HEIGHT_STABLE_KEY = BASE_KEY + "KeepHeightStable"
        const val BLUR_BUTTONS_AVAILABLE_KEY = BASE_KEY + "BlurButtonsAvailable"

        /** A flag that was null when saved has no key, and is read back as null. */
        fun Bundle?.flag(key: String): Boolean? = this?.takeIf { it.containsKey(key) }?.getBoolean(key)
    }

    /**
     * Текст, находящийся сразу под заголовком
     */
    public var subtitle: String? = bundle?.getString(SUBTITLE_KEY)

    /**
     * Включён ли заголовок
     */
    public var titleVisible: Boolean? = bundle.flag(TITLE_VISIBLE_KEY)

    /**
     * Заголовок над контентом
     */
    public var header: String? = bundle?.getString(HEADER_KEY)

    /**
     * Подзаголовок в секции [header]
     */
    public var subHeader: String? = bundle?.getString(SUB_HEADER_KEY)

    /**
     * Включена ли секция [header]
     */
    public var headerVisible: Boolean? = bundle.flag(HEADER_VISIBLE_KEY)

    /**
     * Включена ли иконка закрытия
     */
    public var closeIconVisible: Boolean? = bundle.flag(CLOSE_ICON_VISIBLE_KEY)

    /**
     * Цвет фона страницы, 0 считается отсутствием значения
     */
    public var pageBackgroundColor: Int? = bundle?.getInt(PAGE_BACKGROUND_COLOR_KEY)
        ?.let { if (it == 0) null else it }

    /**
     * Состояние фона страницы
     */
    public var backgroundState: BackgroundState? = bundle?.getString(BACKGROUND_STATE_KEY)
        ?.let { BackgroundState.valueOf(it) }

    /**
     * Флаг принудительного заголовка
     */
    public var forceTitle: Boolean? = bundle.flag(FORCE_TITLE_KEY)

    /**
     * Включена ли ручка
     */
    public var isHandleVisible: Boolean? = bundle.flag(HANDLE_VISIBLE_KEY)

    /**
     * Сохранять ли высоту страницы неизменной
     */
    public var keepHeightStable: Boolean? = bundle.flag(KEEP_HEIGHT_STABLE_KEY)

    /**
     * Надо ли отрисовывать кнопки закрытия и назад с эффектом блюра
     */
    public var isBlurButtonsAvailable: Boolean? = bundle.flag(BLUR_BUTTONS_AVAILABLE_KEY)

    /**
     * Сохраняет переменные в бандл
     */
    public fun saveStatesToBundle(bundle: Bundle) {
        // A null string is stored as null and read back as null. The Boolean and color values are
        // skipped when null instead, and a skipped one is read back as null.
        bundle.putString(SUBTITLE_KEY, subtitle)
        titleVisible?.let { bundle.putBoolean(TITLE_VISIBLE_KEY, it) }
        bundle.putString(HEADER_KEY, header)
        bundle.putString(SUB_HEADER_KEY, subHeader)
        headerVisible?.let { bundle.putBoolean(HEADER_VISIBLE_KEY, it) }
        closeIconVisible?.let { bundle.putBoolean(CLOSE_ICON_VISIBLE_KEY, it) }
        pageBackgroundColor?.let { bundle.putInt(PAGE_BACKGROUND_COLOR_KEY, it) }
        bundle.putString(BACKGROUND_STATE_KEY, backgroundState?.name)
        forceTitle?.let { bundle.putBoolean(FORCE_TITLE_KEY, it) }
        isHandleVisible?.let { bundle.putBoolean(HANDLE_VISIBLE_KEY, it) }
        keepHeightStable?.let { bundle.putBoolean(KEEP_HEIGHT_STABLE_KEY, it) }
        isBlurButtonsAvailable?.let { bundle.putBoolean(BLUR_BUTTONS_AVAILABLE_KEY, it) }
    }
}
