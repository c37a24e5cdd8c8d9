/*
 * Shows one story as a full-screen page, with a background image loaded through Glide, themed
 * title and text, an optional call-to-action button and a segmented progress bar that moves on by
 * itself. Navigation goes through StoriesNavigationViewModel, which is scoped to the parent
 * fragment. Taps, a downward fling, the close button and the end of progress all call into it, and
 * its currentStoryItem LiveData decides which item this page shows. The story field must be set
 * before the view is created; it is saved to JSON in onSaveInstanceState and read back in
 * onViewCreated. showContent followed by loadImage is the one refresh path for whichever item is
 * current.
 */
package ru.telvolin.cashback_sdk.presentation.dialogfragments.story

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.GestureDetector.SimpleOnGestureListener
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GestureDetectorCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson

import kotlin.math.abs

import ru.telvolin.cashback_sdk.R
import ru.telvolin.cashback_sdk.analytics.EcoCashbackAnalyticsEvent
import ru.telvolin.cashback_sdk.data.model.webViewEvents.AppearanceType
import ru.telvolin.cashback_sdk.data.model.webViewEvents.BaseStory
import ru.telvolin.cashback_sdk.data.model.webViewEvents.BaseStoryItem
import ru.telvolin.cashback_sdk.data.model.webViewEvents.BaseStoryItem.ColorsWrapper
import ru.telvolin.cashback_sdk.data.model.webViewEvents.BaseStoryItem.Theme
import ru.telvolin.cashback_sdk.data.model.webViewEvents.Meta
import ru.telvolin.cashback_sdk.data.model.webViewEvents.WebViewStoryEvent.Detail.StoryItem.Action.Data.Appearance
import ru.telvolin.cashback_sdk.extensions.getColorsArray
import ru.telvolin.cashback_sdk.extensions.getFloatValue
import ru.telvolin.cashback_sdk.extensions.getStringifiedFloatArray
import ru.telvolin.cashback_sdk.extensions.hide
import ru.telvolin.cashback_sdk.extensions.show
import ru.telvolin.cashback_sdk.extensions.showIf
import ru.telvolin.cashback_sdk.presentation.dialogfragments.InternalBrowserFragment
import ru.telvolin.cashback_sdk.presentation.viewModels.NavigationViewModel
import ru.telvolin.cashback_sdk.presentation.viewModels.StoriesNavigationViewModel
import ru.telvolin.cashback_sdk.presentation.views.rounded_image.RoundedImageView
import ru.telvolin.cashback_sdk.providers.CashbackSDKAnalytics
import ru.telvolin.cashback_sdk.ui.CashbackStoriesProgressView
import ru.telvolin.cashback_sdk.ui.ProgressFinishListener

internal class StoryPageFragment : Fragment() {

    companion object {
        /**
         * Bundle key under which story is saved as a Gson JSON string.
         */
        private const val STORY_KEY = "story"
        /**
         * Duration handed to progressView.startProgress for each item; its unit is whatever
         * CashbackStoriesProgressView expects.
         */
        private const val PROGRESS_TIME = 10000L
    }

    private lateinit var progressView: CashbackStoriesProgressView
    private lateinit var storyContainer: ConstraintLayout
    private lateinit var closeButton: AppCompatImageView
    private lateinit var loading: ProgressBar

    private lateinit var title: TextView
    private lateinit var mainText: TextView

    private lateinit var onboardingTitle: TextView
    private lateinit var onboardingText: TextView
    private lateinit var backgroundImage: RoundedImageView
    private lateinit var actionButton: TextView
    private lateinit var placeholderImage: AppCompatImageView

    /**
     * Starts as the story's first item, or an empty BaseStoryItem when the story is null or has no
     * items. The observer in setObservers replaces it later. It must be assigned before
     * showContent or loadImage runs, since both read it.
     */
    private lateinit var currentStoryItem: BaseStoryItem

    /**
     * Set by whoever creates the page, before onViewCreated. If it is null, the page shows an
     * empty item and zero progress segments.
     */
    internal var story: BaseStory? = null
    /**
     * Passed to the analytics call on button clicks. After recreation it is looked up again from
     * the fragment tagged "Base_dialog_tag".
     */
    internal var webView: WebView? = null
    /**
     * Status bar color captured in setupStatusBarColor just before it is replaced with black.
     */
    var oldStatusBarColor: Int? = null

    /**
     * Activity-scoped, so it is shared with other fragments; this page reads only
     * lastClosedFragment from it.
     */
    private val navigationViewModel: NavigationViewModel by lazy {
        ViewModelProvider(requireActivity(), NavigationViewModel.NavigationViewModelFactory())[NavigationViewModel::class.java]
    }

    /**
     * Theme colors built from resource arrays. They are created lazily because resources need an
     * attached context.
     */
    private val lightStyleColors: BaseStoryItem.ColorsWrapper by lazy {
        BaseStoryItem.ColorsWrapper(resources.getColorsArray(R.array.story_style_light))
    }

    private val darkStyleColors: BaseStoryItem.ColorsWrapper by lazy {
        BaseStoryItem.ColorsWrapper(resources.getColorsArray(R.array.story_style_dark))
    }

        /**
         * Scoped to the parent fragment, so every story page under the same parent shares one
         * instance. requireParentFragment throws if this page is not nested in a fragment.
         */
        private val storiesNavigationViewModel: StoriesNavigationViewModel by lazy {
        ViewModelProvider(requireParentFragment())[StoriesNavigationViewModel::class.java]
    }

    private lateinit var gestureDetector: GestureDetectorCompat
    private lateinit var gestureListener: SimpleOnGestureListener

    private val logTag: String by lazy { javaClass.simpleName }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.cashback_sdk_layout_stories, container, false)
    }

    @Suppress("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restoring is best effort. Malformed JSON is swallowed by runCatching, and a null result
        // leaves story unchanged. Saving a null story writes "null", which Gson reads back as
        // null.
        if (savedInstanceState != null) {
            val storyString = savedInstanceState.getString(STORY_KEY)
            if (storyString != null) {
                val restoredStory = runCatching {
                    Gson().fromJson(storyString, BaseStory::class.java)
                }.getOrNull()

                if (restoredStory != null) {
                    story = restoredStory
                }
            }

            (requireActivity().supportFragmentManager.findFragmentByTag("Base_dialog_tag"))?.view?.findViewById<WebView>(R.id.cb_sdk_webview)?.let {
                webView = it
            }
        }


        // Must come before setupStatusBarColor and the view bindings, because everything below
        // reads currentStoryItem.
        currentStoryItem = story?.items?.firstOrNull() ?: BaseStoryItem()

        setupStatusBarColor()

        closeButton = view.findViewById(R.id.closeButton)
        progressView = view.findViewById(R.id.progressView)
        loading = view.findViewById(R.id.loading)
        storyContainer = view.findViewById(R.id.storyContainer)
        backgroundImage = view.findViewById(R.id.backgroundImage)
        title = view.findViewById(R.id.story_title)
        mainText = view.findViewById(R.id.story_main_text)
        onboardingTitle = view.findViewById(R.id.onboardingTitle)
        onboardingText = view.findViewById(R.id.onboardingText)
        actionButton = view.findViewById(R.id.cta_button)
        placeholderImage = view.findViewById(R.id.placeholder_image)

        // Runs before the touch listener is set, since that listener forwards every event to
        // gestureDetector.
        initGesture(view)
        closeButton.setOnClickListener {
            storiesNavigationViewModel.dismissFragment()
        }
        progressView.itemCount = story?.items?.size ?: 0
        // Progress pauses while a finger is down or moving and resumes on up or cancel. Each event
        // then goes to the gesture detector, whose result is the listener's return value. Because
        // onDown returns true, the container keeps receiving the whole gesture.
        storyContainer.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> progressView.pauseProgress()
                MotionEvent.ACTION_UP -> progressView.resumeProgress()
                MotionEvent.ACTION_MOVE -> progressView.pauseProgress()
                MotionEvent.ACTION_CANCEL -> {
                    progressView.resumeProgress()
                    view.performClick()
                }
            }
            gestureDetector.onTouchEvent(event)
        }
        // Pads content below the status bar and above the navigation bar. Both values fall back to
        // 0 when the platform dimensions are missing.
        storyContainer.setPadding(0, getStatusBarHeight(), 0, getNavigationBarHeight())
        setObservers()
        // Index 0 matches the initial currentStoryItem. Progress starts here only if this item is
        // already the view model's current item.
        showContent(0)
        loadImage()
    }

    /**
     * The isInitialized check skips work if no view was ever set up. On first display loadImage
     * runs twice, once from onViewCreated and again here.
     */
    override fun onResume() {
        super.onResume()
        if (::loading.isInitialized) {
            progressView.resumeProgress()
            loadImage()
        }
    }

    override fun onPause() {
        super.onPause()
        progressView.pauseProgress()
    }

    //Сохраняем состояние фрагмента
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STORY_KEY, Gson().toJson(story))
    }

    /**
     * Hides the placeholder and shows the spinner on a black backdrop, then requests the image at
     * full display size, center-cropped. On failure it shows the light or dark placeholder chosen
     * by the item's theme. Both callbacks return false, so Glide still updates backgroundImage
     * itself.
     */
    private fun loadImage() {
        placeholderImage.hide()
        showLoading(true)
        Glide.with(requireContext()).load(currentStoryItem.imageUrl).override(getWindowWidth(), getWindowHeight()).centerCrop()
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>, isFirstResource: Boolean): Boolean {
                    when (Theme.valueFor(currentStoryItem.style)) {
                        Theme.Light -> placeholderImage.setImageResource(R.drawable.ic_cashback_sdk_story_placeholder_light)
                        Theme.Dark -> placeholderImage.setImageResource(R.drawable.ic_cashback_sdk_story_placeholder_dark)
                    }
                    showLoading(false)
                    placeholderImage.show()
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable?>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    showLoading(false)
                    placeholderImage.hide()
                    return false
                }
            }).into(backgroundImage)
    }

    /**
     * The black background covers the screen while loading. Switching to transparent afterwards
     * lets the image and gradient show through.
     */
    private fun showLoading(isVisible: Boolean) {
        if (isVisible) {
            view?.setBackgroundColor(Color.BLACK)
        } else {
            view?.setBackgroundColor(Color.TRANSPARENT)
        }
        loading.showIf {
            isVisible
        }
    }

    /**
     * Order matters. setupProgressView stops any running progress before startProgress starts it
     * for the new index. Text, close icon and button are then restyled for the same item.
     */
    private fun showContent(currentIndex: Int) {
        setupProgressView()
        startProgress(currentIndex)
        updateCurrentStoryItemUi()
        updateCloseButtonUi()
        setupActionButton()
    }

    /**
     * Saves the current color first, so oldStatusBarColor holds the value from before the black
     * override.
     */
    private fun setupStatusBarColor() {
        val activity = requireActivity()
        oldStatusBarColor = activity.window.statusBarColor
        activity.window.statusBarColor = ContextCompat.getColor(activity, android.R.color.black)
    }

    /**
     * Replaces the listener on every refresh. When an item finishes, the view model advances,
     * which fires the observer and calls showContent again.
     */
    private fun setupProgressView() {
        progressView.stopProgress()
        progressView.itemTheme = Theme.valueFor(currentStoryItem.style)
        progressView.progressFinishListener = object : ProgressFinishListener {
            override fun onProgressFinished() {
                storiesNavigationViewModel.nextStoryItem()
            }
        }
    }

    /**
     * Only the page whose item equals the view model's current item runs its timer, so other pages
     * sharing the parent stay idle. For example, if a second page calls showContent(0) while the
     * view model points at another story's item, nothing starts.
     */
    private fun startProgress(currentIndex: Int) {
        if (currentStoryItem == storiesNavigationViewModel.currentStoryItem.value) {
            progressView.showProgressBar(currentIndex)
            progressView.startProgress(PROGRESS_TIME)
        }
    }

    /**
     * Typeface.create with a numeric weight needs API 28. Below that, the fonts from the layout
     * stay in place. The weights 500 and 700 are the standard medium and bold values.
     */
    private fun setupTypeFace(titleView: TextView, textView: TextView, buttonView: TextView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ResourcesCompat.getFont(requireContext(), R.font.mts_wide_medium)?.let { font ->
                titleView.typeface = Typeface.create(font, 500, false)
            }

            ResourcesCompat.getFont(requireContext(), R.font.mts_compact_medium)?.let { font ->
                textView.typeface = Typeface.create(font, 500, false)
            }

            ResourcesCompat.getFont(requireContext(), R.font.mts_wide_bold)?.let { font ->
                buttonView.typeface = Typeface.create(font, 700, false)
            }
        }
    }

    /**
     * The meta story type chooses between the title/main-text pair and the onboarding pair; the
     * unused pair is not touched. The bare requireContext() call only throws if the fragment is
     * detached.
     */
    private fun updateCurrentStoryItemUi() {
        val storyType = story?.meta?.storyType
        requireContext()

        val title = currentStoryItem.title
        val description = currentStoryItem.description

        val styleColors = when (Theme.valueFor(currentStoryItem.style)) {
            Theme.Light -> lightStyleColors
            Theme.Dark -> darkStyleColors
        }

        if (storyType == Meta.StoryType.Story.type) {
            setupTypeFace(this.title, mainText, actionButton)
            this.title.setTextColor(styleColors.textColorPrimary)
            this.title.text = title
            mainText.setTextColor(styleColors.textColorSecondary)
            mainText.text = description
        } else {
            setupTypeFace(onboardingTitle, onboardingText, actionButton)
            onboardingTitle.setTextColor(styleColors.textColorPrimary)
            onboardingTitle.text = title
            onboardingText.setTextColor(styleColors.textColorSecondary)
            onboardingText.text = description
        }

        // Appearance can be null, and then the type and both color strings are null as well.
        val appearance: Appearance? = currentStoryItem.action.data.appearance
        val backgroundColorInt: String? = appearance?.color
        val textColorInt: String? = appearance?.textColor
        val appearanceType: AppearanceType? = appearance?.type

        val context: Context = requireContext()
        val backgroundDrawable: Drawable = getBackgroundDrawable(context, styleColors)
        backgroundImage.background = backgroundDrawable

        // The button is shown only when the action kind is exactly "BUTTON". Its text is set
        // either way.
        actionButton.showIf {
            this.currentStoryItem.action.kind == "BUTTON"
        }
        actionButton.text = currentStoryItem.action.data.name

        // Without an appearance type the button keeps the colors it already had, whether from the
        // layout or from an earlier item.
        if (appearanceType != null) {
            actionButton.setTextColor(getButtonTextColor(textColorInt, appearanceType, styleColors))
            actionButton.background = getButtonBackgroundDrawable(requireContext(), backgroundColorInt, appearanceType, styleColors)
        }
    }

    /**
     * Returns the text color for the story action button.
     *
     * @param colorString The hex color code string, from [Appearance.color].
     * @param appearanceType The type of appearance for the button.
     * @param colors The default colors of story.
     * @return The resulting color integer to apply to the button's text.
     */
    private fun getButtonTextColor(colorString: String?, appearanceType: AppearanceType, colors: ColorsWrapper): Int {
        // Color.parseColor throws IllegalArgumentException on unknown strings, and runCatching
        // turns that into the theme default. For example, "#FF0000" gives red, while "zz" or null
        // gives colors.buttonTextColor. ButtonStyleUtil then adjusts the color for the appearance
        // type.
        val color = runCatching {
            colorString?.let(Color::parseColor) ?: colors.buttonTextColor
        }.getOrDefault(colors.buttonTextColor)
        return ButtonStyleUtil.getButtonTextColor(color, appearanceType)
    }

    /**
     * Creates a background drawable for the story action button.
     *
     * This method parses a color string from [Appearance] to determine the button's color.
     * If parsing fails, or colorString is null, the button falls back to the default from [colors].
     * Other style parameters like gradients are loaded from resources.
     *
     * @param context The context to access resources.
     * @param colorString The hex color code string, from [Appearance.color].
     * @param appearanceType The type of appearance for the button.
     * @param colors The default colors of story. these are used as a fallback if the custom color parsing fails.
     * @return A [Drawable] for the button's background.
     */
    private fun getButtonBackgroundDrawable(context: Context, colorString: String?, appearanceType: AppearanceType, colors: ColorsWrapper): Drawable {
        // Uses the same fallback rule as the text color: a null or unparsable string yields
        // colors.buttonBackground. The gradient colors, stop positions and angle always come from
        // resources, whatever the story says.
        val buttonColor = runCatching {
            colorString?.let(Color::parseColor) ?: colors.buttonBackground
        }.getOrDefault(colors.buttonBackground)

        val resources = context.resources

        return ButtonStyleUtil.getButtonBackground(
            context = context,
            appearanceType = appearanceType,
            fillColor = buttonColor,
            gradient = resources.getColorsArray(R.array.cta_button_gradient),
            positions = resources.getStringifiedFloatArray(R.array.cta_button_gradient_positions),
            gradientAngle = resources.getFloatValue(R.dimen.cta_button_gradient_angle_degree),
        )
    }

    /**
     * Builds the page background from the theme's gradient colors, with corner radius taken from
     * the story background dimension.
     */
    private fun getBackgroundDrawable(context: Context, styleColors: BaseStoryItem.ColorsWrapper) =
        LinearGradientDrawable(
            styleColors.backgroundGradient,
            null,
            0f,
            context.resources.getDimension(R.dimen.cashback_sdk_story_background_round)
        )

    /**
     * Logs the click with the button's current text and the item title, sending it to both the web
     * view and the app. It then pauses progress and passes the item's action to the view model.
     * Progress resumes only when lastClosedFragment later reports InternalBrowserFragment.
     */
    private fun setupActionButton() {
        actionButton.setOnClickListener {
            val buttonName = actionButton.text.toString()
            val storyTitle = currentStoryItem.title
            CashbackSDKAnalytics.sendEventBothToWebAndApp(EcoCashbackAnalyticsEvent.StoryButtonClicked(buttonName, 2, storyTitle), webView)
            progressView.pauseProgress()
            storiesNavigationViewModel.setButtonEvent(currentStoryItem.action)
        }
    }

    /**
     * Picks the close icon variant that matches the item's theme.
     */
    private fun updateCloseButtonUi() {
        when (Theme.valueFor(currentStoryItem.style)) {
            Theme.Dark -> closeButton.setImageResource(R.drawable.ic_cashback_sdk_story_close_button_dark)
            Theme.Light -> closeButton.setImageResource(R.drawable.ic_cashback_sdk_story_close_button_light)
        }
    }

    /**
     * Does nothing if the view has no lifecycle owner. Removing observers first keeps repeated
     * calls from stacking duplicate callbacks.
     */
    private fun setObservers() {
        view?.findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
            storiesNavigationViewModel.currentStoryItem.run {
                removeObservers(lifecycleOwner)
                observe(lifecycleOwner) {
                    // Only the page holding the view model's current story reacts. It shows the
                    // new item at its position in this story's items and reloads the image, while
                    // every other page just pauses its progress.
                    if (storiesNavigationViewModel.currentStory.value == story) {
                        currentStoryItem = it
                        val currentIndex = story?.items?.indexOf(it) ?: 0
                        showContent(currentIndex)
                        loadImage()
                    } else {
                        progressView.pauseProgress()
                    }
                }
            }
            // Pairs with the pause in setupActionButton, so progress resumes once the internal
            // browser is closed.
            navigationViewModel.lastClosedFragment.run {
                removeObservers(lifecycleOwner)
                observe(lifecycleOwner) {
                    if (it == InternalBrowserFragment::class.java) {
                        progressView.resumeProgress()
                    }
                }
            }
        }
    }

    /**
     * A fling dismisses only when vertical speed beats horizontal speed and points down (positive
     * Y). A confirmed tap pauses progress and then steps by side: on a view 1080 px wide, a tap at
     * x = 600 is past 540 and goes next, while x = 400 goes back. The next item restarts progress
     * through the observer.
     */
    private fun initGesture(view: View) {
        gestureListener = object : SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent): Boolean = true

            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                if (abs(velocityY) > abs(velocityX) && velocityY > 0) {
                    storiesNavigationViewModel.dismissFragment()
                }
                return false
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                progressView.pauseProgress()
                if (e.x > view.width * 0.5) {
                    storiesNavigationViewModel.nextStoryItem()
                } else {
                    storiesNavigationViewModel.previousStoryItem()
                }
                return true
            }
        }
        gestureDetector = GestureDetectorCompat(view.context, gestureListener)
    }

    /**
     * Reads the system display metrics, which measure the whole display rather than this window.
     * The value is used only as the Glide target size.
     */
    private fun getWindowHeight(): Int {
        return Resources.getSystem().displayMetrics.heightPixels
    }

    private fun getWindowWidth(): Int {
        return Resources.getSystem().displayMetrics.widthPixels
    }

    /**
     * Looks up the platform dimension by name and returns 0 when it is absent or the fragment has
     * no context.
     */
    private fun getNavigationBarHeight(): Int {
        val resources: Resources? = context?.resources
        val resourceId: Int = resources?.getIdentifier("navigation_bar_height", "dimen", "android") ?: 0
        return if (resourceId > 0) {
            resources?.getDimensionPixelSize(resourceId) ?: 0
        } else {
            0
        }
    }

    /**
     * Uses the same lookup as getNavigationBarHeight, applied to the status bar dimension.
     */
    private fun getStatusBarHeight(): Int {
        val resources: Resources? = context?.resources
        val resourceId: Int = resources?.getIdentifier("status_bar_height", "dimen", "android") ?: 0
        if (resourceId > 0) {
            return resources?.getDimensionPixelSize(resourceId) ?: 0
        } else {
            return 0
        }
    }
}
