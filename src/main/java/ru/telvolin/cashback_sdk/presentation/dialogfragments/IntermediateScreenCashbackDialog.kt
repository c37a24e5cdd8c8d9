/*
 * Shows a full-screen story dialog for one WebViewStoryEvent.Detail. createView binds the views,
 * picks light or dark colors from the story style, paints a gradient background, fills the texts,
 * the call-to-action (CTA) button and the close icon, and then loads the story image through Glide
 * with a spinner and a themed placeholder if loading fails. storyDetail, and webView if it is
 * needed, must be assigned before the view is created, because createView reads them only once.
 * show blocks duplicate stories dialogs through the fragment tag and CashbackFragmentsHolder, and
 * it stores the fragment manager that the CTA click needs later. A CTA click sends analytics
 * through webView and hands the story link to a new WebViewEventHandler, along with a callback
 * that dismisses this dialog.
 */
package ru.telvolin.cashback_sdk.presentation.dialogfragments

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import ru.telvolin.cashback_sdk.R
import ru.telvolin.cashback_sdk.analytics.EcoCashbackAnalyticsEvent
import ru.telvolin.cashback_sdk.data.model.webViewEvents.AppearanceType
import ru.telvolin.cashback_sdk.data.model.webViewEvents.BaseStoryItem
import ru.telvolin.cashback_sdk.data.model.webViewEvents.WebViewStoryEvent
import ru.telvolin.cashback_sdk.extensions.getColorsArray
import ru.telvolin.cashback_sdk.extensions.getFloatValue
import ru.telvolin.cashback_sdk.extensions.getStringifiedFloatArray
import ru.telvolin.cashback_sdk.extensions.show
import ru.telvolin.cashback_sdk.extensions.showIf
import ru.telvolin.cashback_sdk.presentation.WebViewEventHandler
import ru.telvolin.cashback_sdk.presentation.base.FullscreenBottomDialog
import ru.telvolin.cashback_sdk.presentation.dialogfragments.story.ButtonStyleUtil
import ru.telvolin.cashback_sdk.presentation.dialogfragments.story.LinearGradientDrawable
import ru.telvolin.cashback_sdk.presentation.views.rounded_image.RoundedImageView
import ru.telvolin.cashback_sdk.providers.CashbackFragmentsHolder
import ru.telvolin.cashback_sdk.providers.CashbackSDKAnalytics

private const val WITH_PROGRESS_BAR_AND_BUTTON = 3
const val WITHOUT_PROGRESS_BAR_AND_WITHOUT_BUTTON = 1
const val WITHOUT_PROGRESS_BAR_AND_WITH_BUTTON = 2

/**
 * Same text as the tag literal that show() uses both to find an existing stories dialog and to add
 * this one, so the two must stay equal or the duplicate check stops matching.
 */
const val STORIES_TAG = "Stories_fullscreen_dialog"

internal class IntermediateScreenCashbackDialog :
    FullscreenBottomDialog(R.layout.cashback_sdk_layout_story) {

    private lateinit var backgroundImage: RoundedImageView
    private lateinit var storyContainer: ConstraintLayout
    private lateinit var closeButton: AppCompatImageView
    private lateinit var title: TextView
    private lateinit var mainText: TextView
    private lateinit var secondaryText: TextView
    private lateinit var loading: ProgressBar
    private lateinit var ctaButton: TextView
    /**
     * Assigned only in show(FragmentManager), and stays null if the dialog is shown another way;
     * while it is null, a CTA click sends analytics but opens nothing.
     */
    override var mFragmentManager: FragmentManager? = null
    /**
     * Passed both to the analytics call and to the event handler on a CTA click, and may stay
     * null.
     */
    var webView: WebView? = null
    private lateinit var placeholderImage: AppCompatImageView
    /**
     * Read once in createView; if it or its storyItem is null, the views are bound but stay empty
     * and no image is requested.
     */
    var storyDetail: WebViewStoryEvent.Detail? = null
    /**
     * Replaced with a fresh handler on every CTA click that has a link.
     */
    var webViewEventHandler: WebViewEventHandler? = null

    /**
     * Lazy because reading resources needs the fragment attached; the first read happens in
     * createView.
     */
    private val lightStyleColors: BaseStoryItem.ColorsWrapper by lazy {
        BaseStoryItem.ColorsWrapper(resources.getColorsArray(R.array.story_style_light))
    }

    private val darkStyleColors: BaseStoryItem.ColorsWrapper by lazy {
        BaseStoryItem.ColorsWrapper(resources.getColorsArray(R.array.story_style_dark))
    }

    /**
     * Returns early if this instance is already added. Otherwise it looks in the holder list for
     * any Fragment with the stories tag.
     */
    override fun show(fragmentManager: FragmentManager) {
        if (isAdded) return

        val isFragmentActive = CashbackFragmentsHolder.listOfFragments.find {
            it is Fragment && it.tag == "Stories_fullscreen_dialog"
        }

        // A tagged fragment still held by this manager means a stories dialog is already showing,
        // so nothing happens.
        if (isFragmentActive is Fragment && fragmentManager.fragments.contains(isFragmentActive)) return
        // A tagged entry that this manager no longer holds is stale and is dropped from the shared
        // list before showing.
        if (isFragmentActive != null) CashbackFragmentsHolder.listOfFragments.remove(isFragmentActive)
        hide()

        // Stored before showing so that handleButtonClick can open links through the same manager.
        mFragmentManager = fragmentManager
        show(fragmentManager, "Stories_fullscreen_dialog")
    }

    override fun createView(view: View, savedInstanceState: Bundle?) {
        backgroundImage = view.findViewById(R.id.backgroundImage)
        storyContainer = view.findViewById(R.id.storyContainer)
        closeButton = view.findViewById(R.id.closeButton)
        loading = view.findViewById(R.id.loading)
        title = view.findViewById(R.id.story_title)
        mainText = view.findViewById(R.id.story_main_text)
        secondaryText = view.findViewById(R.id.story_secondary_text)
        ctaButton = view.findViewById(R.id.cta_button)
        placeholderImage = view.findViewById(R.id.placeholder_image)

        closeButton.setOnClickListener { dismiss() }

        // Theme selection, background, content and image loading all run only when a story item is
        // present.
        storyDetail?.storyItem?.let { storyItem ->
            val storyTheme = BaseStoryItem.Theme.valueFor(storyItem.style)
            val colorsHolder = when (storyTheme) {
                BaseStoryItem.Theme.Light -> lightStyleColors
                BaseStoryItem.Theme.Dark -> darkStyleColors
            }
            backgroundImage.background = getBackgroundDrawable(requireContext(), colorsHolder)
            // Content is filled before the image request starts, so the texts are visible while
            // the spinner runs.
            showContent(storyItem)
            loadImage(storyItem)
        }
    }

    /**
     * The URL comes from storyDetail, not from the parameter; the parameter only supplies the
     * style for the placeholder choice. The image is decoded at screen-pixel size and
     * center-cropped into backgroundImage.
     */
    private fun loadImage(storyItem: WebViewStoryEvent.Detail.StoryItem) {
        showLoading(true)
        Glide.with(requireContext())
            .load(storyDetail?.storyItem?.imageUrl)
            .override(getWindowWidth(), getWindowHeight())
            .centerCrop()
            .listener(object : RequestListener<Drawable> {
                // On failure the spinner is hidden and a placeholder matching the theme is shown;
                // returning false lets Glide go on with its own failure handling on the target.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    val drawableRes = when (BaseStoryItem.Theme.valueFor(storyItem.style)) {
                        BaseStoryItem.Theme.Light -> R.drawable.ic_cashback_sdk_story_placeholder_light
                        BaseStoryItem.Theme.Dark -> R.drawable.ic_cashback_sdk_story_placeholder_dark
                    }
                    placeholderImage.setImageResource(drawableRes)
                    showLoading(false)
                    placeholderImage.show()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    // Returning false lets Glide put the drawable into backgroundImage itself.
                    showLoading(false)
                    return false
                }
            })
            .into(backgroundImage)
    }

    private fun showLoading(isShow: Boolean) {
        loading.showIf { isShow }
    }

    /**
     * Texts are set before the button, and updateTextFields also sets the button typeface.
     */
    private fun showContent(storyItem: WebViewStoryEvent.Detail.StoryItem) {
        updateTextFields(storyItem)
        updateButton(storyItem)
        updateCloseButton(storyItem)
    }

    private fun updateCloseButton(storyItem: WebViewStoryEvent.Detail.StoryItem) {
        val storyTheme = BaseStoryItem.Theme.valueFor(storyItem.style)
        val iconRes = when (storyTheme) {
            BaseStoryItem.Theme.Light -> R.drawable.ic_cashback_sdk_story_close_button_light
            BaseStoryItem.Theme.Dark -> R.drawable.ic_cashback_sdk_story_close_button_dark
        }
        closeButton.setImageResource(iconRes)

    }

    /**
     * The story's own text color has priority over the theme color; for example "#FF0000" is used
     * as given, while a null value gives the theme color. The chosen color is then adjusted by
     * ButtonStyleUtil for the appearance type.
     */
    private fun getButtonTextColor(
        storyItem: WebViewStoryEvent.Detail.StoryItem,
        colorsHolder: BaseStoryItem.ColorsWrapper,
        appearanceType: AppearanceType,
    ): Int {
        val storyColor = storyItem.action.data.appearance?.textColor
        val themeColor = colorsHolder.buttonTextColor
        // An unparsable color string falls back to the theme color
        val finalTextColor = runCatching {
            storyColor?.let { color -> Color.parseColor(color) } ?: themeColor
        }.getOrDefault(themeColor)
        return ButtonStyleUtil.getButtonTextColor(finalTextColor, appearanceType)
    }

    /**
     * The fill color follows the same story-over-theme rule as the text color, including the
     * fallback when parsing fails. The gradient colors, stop positions and angle always come from
     * resources, and ButtonStyleUtil combines them with the fill according to the appearance type.
     */
    private fun getButtonBackgroundDrawable(
        context: Context,
        storyItem: WebViewStoryEvent.Detail.StoryItem,
        colorsHolder: BaseStoryItem.ColorsWrapper,
        appearanceType: AppearanceType,
    ): Drawable {
        val storyColor = storyItem.action.data.appearance?.color
        val themeColor = colorsHolder.buttonBackground
        val finalBackgroundColor = runCatching {
            storyColor?.let { color -> Color.parseColor(color) } ?: themeColor
        }.getOrDefault(themeColor)

        return ButtonStyleUtil.getButtonBackground(
            context = context,
            appearanceType = appearanceType,
            fillColor = finalBackgroundColor,
            gradient = context.resources.getColorsArray(R.array.cta_button_gradient),
            positions = context.resources.getStringifiedFloatArray(R.array.cta_button_gradient_positions),
            gradientAngle = context.resources.getFloatValue(R.dimen.cta_button_gradient_angle_degree),
        )
    }

    /**
     * The button is visible only when the action kind equals "BUTTON" exactly, but its text and
     * click listener are set in every case.
     */
    private fun updateButton(storyItem: WebViewStoryEvent.Detail.StoryItem) {
        val colorsHolder = when (BaseStoryItem.Theme.valueFor(storyItem.style)) {
            BaseStoryItem.Theme.Light -> lightStyleColors
            BaseStoryItem.Theme.Dark -> darkStyleColors
        }
        ctaButton.showIf {
            storyItem.action.kind == "BUTTON"
        }
        ctaButton.text = storyItem.action.data.name
        ctaButton.setOnClickListener { handleButtonClick() }
        // Without an appearance type, the button keeps the text color and background from the
        // layout.
        storyItem.action.data.appearance?.type?.let { appearanceType ->
            ctaButton.setTextColor(getButtonTextColor(storyItem, colorsHolder, appearanceType))
            ctaButton.background =
                getButtonBackgroundDrawable(requireContext(), storyItem, colorsHolder, appearanceType)
        }
    }

    private fun updateTextFields(storyItem: WebViewStoryEvent.Detail.StoryItem) {
        val storyTheme = BaseStoryItem.Theme.valueFor(storyItem.style)
        val colorsHolder = when (storyTheme) {
            BaseStoryItem.Theme.Light -> lightStyleColors
            BaseStoryItem.Theme.Dark -> darkStyleColors
        }
        // A null description counts as length 0, so secondaryText is hidden both for null and for
        // an empty string.
        val descTextLength = storyItem.detailedDescription?.length ?: 0

        setupTypeFace(
            storyTitle = title,
            storyText = mainText,
            storyButton = ctaButton
        )
        title.setTextColor(colorsHolder.textColorPrimary)
        title.text = storyItem.title
        mainText.setTextColor(colorsHolder.textColorSecondary)
        mainText.text = storyItem.description
        secondaryText.showIf { descTextLength != 0 }
        secondaryText.setTextColor(colorsHolder.textColorSecondary)
        secondaryText.text = storyItem.detailedDescription

    }

    /**
     * containerId joins the story type and the id with an underscore: type "MAIN" and id 3 give
     * "MAIN_3", and null values appear as the text "null". A missing title or open mode becomes
     * "", and a missing roaming flag becomes false.
     */
    private fun handleButtonClick() {
        val ctaText = ctaButton.text.toString()
        val storyTitle = storyDetail?.storyItem?.title ?: ""
        val tab = storyDetail?.meta?.storyType
        val tabIndex = storyDetail?.id?.toString()
        val containerId = "${tab}_${tabIndex}"
        val linkOpenMode = storyDetail?.storyItem?.action?.data?.linkOpenModeEco ?: ""
        val showRoamingWarning: Boolean = storyDetail?.showRoamingWarning ?: false

        CashbackSDKAnalytics.sendEventBothToWebAndApp(
            EcoCashbackAnalyticsEvent.StoryButtonClicked(ctaText, 2, storyTitle, containerId, storyTitle),
            webView
        )
        mFragmentManager?.let { fragmentManager ->
            if (!showRoamingWarning && linkOpenMode in listOf("INNER_BROWSER", "PDF")) {
                oldStatusBarColor?.let { color ->
                    requireActivity().window.statusBarColor = color
                }
            }
            handleButtonEvent(linkOpenMode, showRoamingWarning, fragmentManager)
        }
    }

    private fun handleButtonEvent(
        linkOpenMode: String,
        showRoamingWarning: Boolean,
        fragmentManager: FragmentManager,
    ) {
        // Without a link the method returns quietly, after the analytics event has already been
        // sent.
        val linkEco = storyDetail?.storyItem?.action?.data?.linkEco?.toString() ?: return
        val eventDetail =
            linkEco

        // The handler gets a fixed URL prefix and a callback that dismisses this dialog; how it
        // uses either depends on the link open mode.
        webViewEventHandler = WebViewEventHandler(
            "https://drive.google.com/viewerng/viewer?embedded=true&url="
        ) {
            dismiss()
        }.also {
            it.handleWebViewEvent(
                context = requireContext(),
                fragmentManager = fragmentManager,
                webView = webView,
                url = eventDetail,
                linkOpenModeEco = linkOpenMode,
                showRoamingWarning = showRoamingWarning,
            )
        }
    }

    /**
     * Uses the system display metrics, not this fragment's window, so the size is the full display
     * height in pixels.
     */
    private fun getWindowHeight(): Int {
        return Resources.getSystem().displayMetrics.heightPixels
    }

    /**
     * Same source as the height: the display width in pixels, used to size the Glide request.
     */
    private fun getWindowWidth(): Int {
        return Resources.getSystem().displayMetrics.widthPixels
    }


    /**
     * The theme's background gradient at angle 0 with default stop positions, clipped to the story
     * corner radius taken from resources.
     */
    private fun getBackgroundDrawable(
        context: Context,
        colorsHolder: BaseStoryItem.ColorsWrapper,
    ): Drawable {
        return LinearGradientDrawable(
            colors = colorsHolder.backgroundGradient,
            positions = null,
            angle = 0f,
            cornerRadius = context.resources.getDimension(R.dimen.cashback_sdk_story_background_round)
        )
    }

    /**
     * Runs only on API 28 and later, where Typeface.create accepts a numeric weight (500 medium
     * for the title and main text, 700 bold for the button). On older versions, and for any font
     * that fails to load, the layout's typeface stays.
     */
    private fun setupTypeFace(
        storyTitle: TextView,
        storyText: TextView,
        storyButton: TextView,
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val context = requireContext()
            val wideMediumTypeface = ResourcesCompat.getFont(context, R.font.mts_wide_medium)
            wideMediumTypeface?.let {
                storyTitle.typeface = Typeface.create(wideMediumTypeface, 500, false)
            }
            val compactMediumTypeface = ResourcesCompat.getFont(context, R.font.mts_compact_medium)
            compactMediumTypeface?.let {
                storyText.typeface = Typeface.create(compactMediumTypeface, 500, false)
            }
            val boldTypeface = ResourcesCompat.getFont(context, R.font.mts_wide_bold)
            boldTypeface?.let {
                storyButton.typeface = Typeface.create(boldTypeface, 700, false)
            }
        }
    }
}
