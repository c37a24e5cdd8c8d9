package ru.telvolin.design.compose.colors

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

/**
 * A class responsible for handling a palette of colors in the design system.
 *
 * Uses internal mutable states for each color so that subsequent changes in subsets of colors
 * are automatically propagated to all their current readings.
 */
public class DesignSystemColors(
    textHeadline: Color,
    textPrimary: Color,
    textSecondary: Color,
    textTertiary: Color,
    textInverted: Color,
    textPositive: Color,
    textNegative: Color,
    textPrimaryLink: Color,
    textPrimaryLinkInverted: Color,
    textSecondaryLink: Color,
    textActiveStrong: Color,
    textPositiveStrong: Color,
    textWarningStrong: Color,
    textNegativeStrong: Color,
    textHighlightStrong: Color,
    backgroundPrimary: Color,
    backgroundPrimaryElevated: Color,
    backgroundModal: Color,
    backgroundStroke: Color,
    backgroundSecondary: Color,
    backgroundSecondaryElevated: Color,
    backgroundInverted: Color,
    backgroundOverlay: Color,
    backgroundOverlayAlternative: Color,
    backgroundHover: Color,
    backgroundNavbarIos: Color,
    backgroundLower: Color,
    backgroundDisabled: Color,
    backgroundStrokeDisabled: Color,
    backgroundActiveSoft: Color,
    backgroundPositiveSoft: Color,
    backgroundWarningSoft: Color,
    backgroundNegativeSoft: Color,
    backgroundHighlightSoft: Color,
    iconsPrimary: Color,
    iconsSecondary: Color,
    iconsTertiary: Color,
    iconsInverted: Color,
    controlsPrimaryActive: Color,
    controlsSecondaryActive: Color,
    controlsTertiaryActive: Color,
    controlsInactive: Color,
    controlsAlternative: Color,
    controlsActiveTabBar: Color,
    controlsInactiveTabBar: Color,
    controlsBlur: Color,
    controlsStroke: Color,
    accentActive: Color,
    accentNotification: Color,
    accentPositive: Color,
    accentWarning: Color,
    accentNegative: Color,
    accentActiveInverted: Color,
    accentPositiveInverted: Color,
    accentWarningInverted: Color,
    accentNegativeInverted: Color,
    brandMtsRed: Color,
    brandPrimary: Color,
    hoverPrimary: Color,
    hoverAlternative: Color,
    isDark: Boolean
) {

    /**
     * Базовый цвет текста
     */
    @Deprecated(
        message = "Устаревший цвет. Используйте textPrimary",
        replaceWith = ReplaceWith("textPrimary")
    )
    // In this initializer the name refers to the constructor parameter, not the property, because
    // the parameter is not declared with val. The parameter only seeds the state holder and is not
    // stored anywhere else.
    public var textHeadline: Color by mutableStateOf(textHeadline)
        // The setter is private, so outside this class the palette changes only as a whole through
        // update, never one color at a time.
        private set

    /**
     * Базовый цвет текста
     */
    public var textPrimary: Color by mutableStateOf(textPrimary)
        private set

    /**
     * Цвет для вторичного текста
     */
    public var textSecondary: Color by mutableStateOf(textSecondary)
        private set

    /**
     * Цвет для третичного текста
     */
    public var textTertiary: Color by mutableStateOf(textTertiary)
        private set

    /**
     * Инвертированный цвет текста
     */
    public var textInverted: Color by mutableStateOf(textInverted)
        private set

    /**
     * Цвет для информационного и положительного текста
     */
    public var textPositive: Color by mutableStateOf(textPositive)
        private set

    /**
     * Цвет для текста в состоянии ошибки
     */
    public var textNegative: Color by mutableStateOf(textNegative)
        private set

    /**
     * Цвет для главной ссылки
     */
    public var textPrimaryLink: Color by mutableStateOf(textPrimaryLink)
        private set

    /**
     * Инвертированный цвет для главной ссылки
     */
    public var textPrimaryLinkInverted: Color by mutableStateOf(textPrimaryLinkInverted)
        private set

    /**
     * Цвет для второстепенной ссылки
     * Используем в том случае когда нет активного или в неактивном состоянии
     */
    public var textSecondaryLink: Color by mutableStateOf(textSecondaryLink)
        private set

    /**
     * Нажатый цвет текста
     */
    public var textActiveStrong: Color by mutableStateOf(textActiveStrong)
        private set

    /**
     * Цвет положительного текста
     */
    public var textPositiveStrong: Color by mutableStateOf(textPositiveStrong)
        private set

    /**
     * Цвет текста предупреждения
     */
    public var textWarningStrong: Color by mutableStateOf(textWarningStrong)
        private set

    /**
     * Цвет текста ошибки
     */
    public var textNegativeStrong: Color by mutableStateOf(textNegativeStrong)
        private set

    /**
     * Цвет текста подсветки
     */
    public var textHighlightStrong: Color by mutableStateOf(textHighlightStrong)
        private set

    /**
     * Цвет главного фона
     * Используем как основной цвет поверхности.
     */
    public var backgroundPrimary: Color by mutableStateOf(backgroundPrimary)
        private set

    /**
     * Главный элевированный цвет
     * Используется для фона Карточек или Сегментированный контролов
     */
    public var backgroundPrimaryElevated: Color by mutableStateOf(backgroundPrimaryElevated)
        private set

    /**
     * Как правило, это цвет поверхности для модального окна.
     */
    public var backgroundModal: Color by mutableStateOf(backgroundModal)
        private set

    /**
     * Цвет обводки
     */
    public var backgroundStroke: Color by mutableStateOf(backgroundStroke)
        private set

    /**
     * Вторичный цвет фона
     */
    public var backgroundSecondary: Color by mutableStateOf(backgroundSecondary)
        private set

    /**
     * Вторичный элевированный цвет
     */
    public var backgroundSecondaryElevated: Color by mutableStateOf(backgroundSecondaryElevated)
        private set

    /**
     * Инвертированный цвет фона
     */
    public var backgroundInverted: Color by mutableStateOf(backgroundInverted)
        private set

    /**
     * Цвет основного оверлея
     */
    public var backgroundOverlay: Color by mutableStateOf(backgroundOverlay)
        private set

    /**
     * Цвет дополнительного оверлея
     */
    public var backgroundOverlayAlternative: Color by mutableStateOf(backgroundOverlayAlternative)
        private set

    /**
     * Цвет для нажатия на главный элемент(Button, Card и тд)
     */
    public var backgroundHover: Color by mutableStateOf(backgroundHover)
        private set

    /**
     * Цвет для верхнего бара(iOS)
     */
    public var backgroundNavbarIos: Color by mutableStateOf(backgroundNavbarIos)
        private set

    /**
     * Нижний цвет фона
     * Используем в качестве фона экрана, если это задано
     */
    public var backgroundLower: Color by mutableStateOf(backgroundLower)
        private set

    /**
     * Цвет отключения фона
     */
    public var backgroundDisabled: Color by mutableStateOf(backgroundDisabled)
        private set

    /**
     * Цвет отключения обводки
     */
    public var backgroundStrokeDisabled: Color by mutableStateOf(backgroundStrokeDisabled)
        private set

    /**
     * Активный мягкий цвет
     */
    public var backgroundActiveSoft: Color by mutableStateOf(backgroundActiveSoft)
        private set

    /**
     * Цвет положительной подложки
     */
    public var backgroundPositiveSoft: Color by mutableStateOf(backgroundPositiveSoft)
        private set

    /**
     * Цвет подложки предупреждения
     */
    public var backgroundWarningSoft: Color by mutableStateOf(backgroundWarningSoft)
        private set

    /**
     * Цвет негативной подложки
     */
    public var backgroundNegativeSoft: Color by mutableStateOf(backgroundNegativeSoft)
        private set

    /**
     * Цвет подложки подсветки
     */
    public var backgroundHighlightSoft: Color by mutableStateOf(backgroundHighlightSoft)
        private set

    /**
     * Первичный цвет иконки
     */
    public var iconsPrimary: Color by mutableStateOf(iconsPrimary)
        private set

    /**
     * Вторичный цвет иконки
     */
    public var iconsSecondary: Color by mutableStateOf(iconsSecondary)
        private set

    /**
     * Третичный цвет иконки
     */
    public var iconsTertiary: Color by mutableStateOf(iconsTertiary)
        private set

    /**
     * Инвертированный цвет иконки
     */
    public var iconsInverted: Color by mutableStateOf(iconsInverted)
        private set

    /**
     * Активный цвет основного элемента
     */
    public var controlsPrimaryActive: Color by mutableStateOf(controlsPrimaryActive)
        private set

    /**
     * Активный цвет второстепенного элемента
     */
    public var controlsSecondaryActive: Color by mutableStateOf(controlsSecondaryActive)
        private set

    /**
     * Активный цвет третичного элемента
     */
    public var controlsTertiaryActive: Color by mutableStateOf(controlsTertiaryActive)
        private set

    /**
     * Неактивный цвет основного элемента
     */
    public var controlsInactive: Color by mutableStateOf(controlsInactive)
        private set

    /**
     * Дополнительный цвет для основного элемента
     */
    public var controlsAlternative: Color by mutableStateOf(controlsAlternative)
        private set

    /**
     * Активный цвет таб бара
     */
    public var controlsActiveTabBar: Color by mutableStateOf(controlsActiveTabBar)
        private set

    /**
     * Неактивный цвет таб бара
     */
    public var controlsInactiveTabBar: Color by mutableStateOf(controlsInactiveTabBar)
        private set

    /**
     * Эффект размытия
     */
    public var controlsBlur: Color by mutableStateOf(controlsBlur)
        private set

    /**
     * Цвет обводки
     */
    public var controlsStroke: Color by mutableStateOf(controlsStroke)
        private set

    /**
     * Цвет для активной иконки
     */
    public var accentActive: Color by mutableStateOf(accentActive)
        private set

    /**
     * Для оповещений о бэйджах
     */
    public var accentNotification: Color by mutableStateOf(accentNotification)
        private set

    /**
     * Для информативных уведомлений(примечание)
     */
    public var accentPositive: Color by mutableStateOf(accentPositive)
        private set

    /**
     * Для предупреждений
     */
    public var accentWarning: Color by mutableStateOf(accentWarning)
        private set

    /**
     * Цвет ошибки
     */
    public var accentNegative: Color by mutableStateOf(accentNegative)
        private set

    /**
     * Инвертированный цвет для состояния активности
     */
    public var accentActiveInverted: Color by mutableStateOf(accentActiveInverted)
        private set

    /**
     * Инвертированный положительный
     */
    public var accentPositiveInverted: Color by mutableStateOf(accentPositiveInverted)
        private set

    /**
     * Инвертированное предупреждение
     */
    public var accentWarningInverted: Color by mutableStateOf(accentWarningInverted)
        private set

    /**
     * Инвертированное состояние ошибки
     */
    public var accentNegativeInverted: Color by mutableStateOf(accentNegativeInverted)
        private set

    /**
     * Бренд акцентный
     */
    @Deprecated(
        message = "Устаревший цвет. Используйте brandPrimary",
        replaceWith = ReplaceWith("brandPrimary")
    )
    // Removing this color means removing its constructor parameter and its line in update as well,
    // since update assigns it directly.
    public var brandMtsRed: Color by mutableStateOf(brandMtsRed)
        private set

    /**
     * Бренд
     */
    public var brandPrimary: Color by mutableStateOf(brandPrimary)
        private set

    /**
     * Активный цвет для главного элемента
     */
    public var hoverPrimary: Color by mutableStateOf(hoverPrimary)
        private set

    /**
     * Дополнительный цвет для состояния нажатия
     */
    public var hoverAlternative: Color by mutableStateOf(hoverAlternative)
        private set

    // Kept in state like the colors, so reads of isDark during composition are tracked and re-run
    // when update switches it.
    public var isDark: Boolean by mutableStateOf(isDark)
        // Only update changes the flag, so it cannot be flipped apart from the colors it
        // describes.
        private set

    // Copies every color and isDark from other into this instance's own state holders. Composables
    // that already read from this instance pick up the new values without being given a new
    // object. other is only read, never kept. Each property is written separately, and the
    // assignments are independent, so their order carries no meaning. mutableStateOf uses
    // structural equality by default, so a color equal to the current one is not treated as a
    // change, and readers of unchanged colors are not invalidated. A new color needs a constructor
    // parameter, a property and a line here. Without the line, update leaves that color at the
    // value it was constructed with.
    public fun update(other: DesignSystemColors) {
        // Deprecated colors are still copied, so code that has not moved to textPrimary keeps
        // following palette changes.
        textHeadline = other.textHeadline
        textPrimary = other.textPrimary
        textSecondary = other.textSecondary
        textTertiary = other.textTertiary
        textInverted = other.textInverted
        textPositive = other.textPositive
        textNegative = other.textNegative
        textPrimaryLink = other.textPrimaryLink
        textPrimaryLinkInverted = other.textPrimaryLinkInverted
        textSecondaryLink = other.textSecondaryLink
        textActiveStrong = other.textActiveStrong
        textPositiveStrong = other.textPositiveStrong
        textWarningStrong = other.textWarningStrong
        textNegativeStrong = other.textNegativeStrong
        textHighlightStrong = other.textHighlightStrong
        backgroundPrimary = other.backgroundPrimary
        backgroundPrimaryElevated = other.backgroundPrimaryElevated
        backgroundModal = other.backgroundModal
        backgroundStroke = other.backgroundStroke
        backgroundSecondary = other.backgroundSecondary
        backgroundSecondaryElevated = other.backgroundSecondaryElevated
        backgroundInverted = other.backgroundInverted
        backgroundOverlay = other.backgroundOverlay
        backgroundOverlayAlternative = other.backgroundOverlayAlternative
        backgroundHover = other.backgroundHover
        backgroundNavbarIos = other.backgroundNavbarIos
        backgroundLower = other.backgroundLower
        backgroundDisabled = other.backgroundDisabled
        backgroundStrokeDisabled = other.backgroundStrokeDisabled
        backgroundActiveSoft = other.backgroundActiveSoft
        backgroundPositiveSoft = other.backgroundPositiveSoft
        backgroundWarningSoft = other.backgroundWarningSoft
        backgroundNegativeSoft = other.backgroundNegativeSoft
        backgroundHighlightSoft = other.backgroundHighlightSoft
        iconsPrimary = other.iconsPrimary
        iconsSecondary = other.iconsSecondary
        iconsTertiary = other.iconsTertiary
        iconsInverted = other.iconsInverted
        controlsPrimaryActive = other.controlsPrimaryActive
        controlsSecondaryActive = other.controlsSecondaryActive
        controlsTertiaryActive = other.controlsTertiaryActive
        controlsInactive = other.controlsInactive
        controlsAlternative = other.controlsAlternative
        controlsActiveTabBar = other.controlsActiveTabBar
        controlsInactiveTabBar = other.controlsInactiveTabBar
        controlsBlur = other.controlsBlur
        controlsStroke = other.controlsStroke
        accentActive = other.accentActive
        accentNotification = other.accentNotification
        accentPositive = other.accentPositive
        accentWarning = other.accentWarning
        accentNegative = other.accentNegative
        accentActiveInverted = other.accentActiveInverted
        accentPositiveInverted = other.accentPositiveInverted
        accentWarningInverted = other.accentWarningInverted
        accentNegativeInverted = other.accentNegativeInverted
        // Still copied for the same reason as textHeadline, so readers of brandMtsRed keep
        // following palette changes until they move to brandPrimary.
        brandMtsRed = other.brandMtsRed
        brandPrimary = other.brandPrimary
        hoverPrimary = other.hoverPrimary
        hoverAlternative = other.hoverAlternative
        // Copied together with the colors so the flag keeps matching the palette after an update.
        // Readers that branch on it recompose only when its value actually differs.
        isDark = other.isDark
    }
}
