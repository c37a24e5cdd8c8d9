/*
 * Shows a story list full-screen in a ViewPager2 whose page 0 is an empty placeholder, so swiping
 * back past the first story closes the dialog. Page changes go to StoriesNavigationViewModel, and
 * its LiveData outputs drive paging, dismissal, watched-story messages to the WebView, and button
 * actions passed to WebViewEventHandler. storyList must be assigned before the view is built. It
 * is saved as Gson JSON in the state bundle and restored in onCreate, where the WebView is also
 * found again through the fragment tagged "Base_dialog_tag". Dismissing the dialog posts
 * STORY_CLOSED to that WebView.
 */
package ru.telvolin.cashback_sdk.presentation.dialogfragments.story

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.webkit.WebView

import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson

import kotlin.math.max

import ru.telvolin.cashback_sdk.R
import ru.telvolin.cashback_sdk.data.model.webViewEvents.BaseStory
import ru.telvolin.cashback_sdk.data.model.webViewEvents.StoryList
import ru.telvolin.cashback_sdk.extensions.EventType
import ru.telvolin.cashback_sdk.extensions.evaluateWebViewJavaScript
import ru.telvolin.cashback_sdk.presentation.WebViewEventHandler
import ru.telvolin.cashback_sdk.presentation.base.FullscreenBottomDialog
import ru.telvolin.cashback_sdk.presentation.viewModels.StoriesNavigationViewModel
import ru.telvolin.cashback_sdk.providers.CashbackFragmentsHolder

/**
 * While on page 0, a scroll offset below this fraction counts as landing on the placeholder. For
 * example, 0.05 dismisses the stories, but 0.5 does not.
 */
private const val POSITION_OFFSET = 0.1f

private const val BASE_STORY_KEY = "base_story"

internal const val BASE_STORIES_TAG = "Base_stories_fullscreen_dialog"

/**
 * Both constants keep their JSON quotes because they are spliced straight into the message string
 * in evaluateJavascriptStoryWatched.
 */
private const val STORIES_WATCHED_NAME = "\"stories.watched\""

private const val STORIES_WATCHED_ACTION = "\"id\""

internal class BottomStoriesFragment :
    FullscreenBottomDialog(R.layout.cashback_sdk_layout_stories_container) {

    /**
     * Any read before assignment throws, and both the adapter and the observers read this field.
     */
    lateinit var storyList: StoryList

    private lateinit var viewPager: ViewPager2

    var webViewEventHandler: WebViewEventHandler? = null

    var webView: WebView? = null

    /**
     * The ViewModel is lazy so that its factory receives storyList at first use, after onCreate
     * has had a chance to restore it.
     */
    private val storiesNavigationViewModel: StoriesNavigationViewModel by lazy {
        ViewModelProvider(this, StoriesNavigationViewModel.StoriesNavigationViewModelFactory(storyList))
            .get(StoriesNavigationViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            val serializedStoryList = savedInstanceState.getString(BASE_STORY_KEY)
            if (serializedStoryList != null) {
                // If the JSON is malformed or decodes to null, storyList is simply left unassigned
                // instead of crashing.
                runCatching {
                    Gson().fromJson(serializedStoryList, StoryList::class.java)
                }.onSuccess {
                    if (it != null) {
                        storyList = it
                    }
                }
            }
            // The webView field is not saved in the state bundle, so after recreation it is taken
            // from the hosting fragment's view, if that view exists.
            val webView = requireActivity()
                .supportFragmentManager.findFragmentByTag("Base_dialog_tag")
                ?.view?.findViewById<WebView>(R.id.cb_sdk_webview)
            if (webView != null) {
                this.webView = webView
            }
        }
        // The isInitialized check keeps a missing storyList from throwing here. An onboarding
        // first story is reported as watched as soon as the fragment is created.
        if (this::storyList.isInitialized) {
            storyList.items.firstOrNull()
                ?.let { firstStory ->
                    if (firstStory.isOnboardingStory()) {
                        evaluateJavascriptStoryWatched(firstStory)
                    }
                }
        }

        super.onCreate(savedInstanceState)
    }

    override fun createView(view: View, savedInstanceState: Bundle?) {
        viewPager = view.findViewById(R.id.cb_sdk_view_pager)

        val pagerAdapter = ScreenSlidePagerAdapter()

        viewPager.apply {

            offscreenPageLimit = 1

            // The pager's inner RecyclerView is kept out of nested scrolling, so its drags are not
            // passed on to the bottom sheet.
            children.firstOrNull { it is RecyclerView }?.let {

                (it as RecyclerView).isNestedScrollingEnabled = false

            }

            // The jump is repeated just before the first draw, offset by one for the placeholder
            // page. For example, index 2 selects page 3.
            OneShotPreDrawListener.add(this) {

                viewPager.setCurrentItem(storyList.index + 1, false)

            }

            adapter = pagerAdapter

            setCurrentItem(storyList.index + 1, false)

            setPageTransformer(DepthPageTransformer())

            registerOnPageChangeCallback(createOnPageChangeCallback(pagerAdapter))

        }

        setObservers()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The JSON written here is the same string that onCreate decodes.
        val serializedStoryList = Gson().toJson(storyList)
        outState.putString(BASE_STORY_KEY, serializedStoryList)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The close event is sent before the base class finishes the dismissal.
        sendStoryCloseEvent()
        super.onDismiss(dialog)
    }

    override var mFragmentManager: FragmentManager? = null

    override fun show(fragmentManager: FragmentManager) {
        // The method returns early if this fragment is already added, or if a stories fragment
        // held in CashbackFragmentsHolder is already in this manager. Otherwise it drops that
        // stale entry, records the manager for button actions, and shows under BASE_STORIES_TAG.
        if (isAdded) return
        val stories = CashbackFragmentsHolder.listOfFragments.firstOrNull {
            (it as? Fragment)?.tag == BASE_STORIES_TAG
        }
        if (fragmentManager.fragments.contains(stories as? Fragment)) return
        CashbackFragmentsHolder.listOfFragments.remove(stories)
        hide()
        mFragmentManager = fragmentManager
        show(fragmentManager, BASE_STORIES_TAG)
    }

    private fun setObservers() {
        // If the view has no lifecycle owner, no observers are registered.
        view?.findViewTreeLifecycleOwner()?.let { viewLifecycle ->
            storiesNavigationViewModel.currentStory.observe(viewLifecycle) { currentStory ->
                val position = storyList.items.indexOf(currentStory)
                // indexOf returns -1 for a story not in the list, which maps to page 0, the
                // placeholder.
                viewPager.setCurrentItem(position + 1, true)
            }

            storiesNavigationViewModel.viewedStory.observe(viewLifecycle) { story ->
                evaluateJavascriptStoryWatched(story!!)
            }

            storiesNavigationViewModel.shouldDismissFragment.observe(viewLifecycle) { shouldDismiss ->
                if (shouldDismiss)
                    dismiss()
            }

            storiesNavigationViewModel.action.observe(viewLifecycle) { action ->
                val showRoamingWarning =
                    storiesNavigationViewModel.currentStoryItem.value?.showRoamingWarning
                        ?: false
                // Actions are dropped when mFragmentManager is null, which is the case until
                // show(FragmentManager) has stored it.
                val fm = mFragmentManager
                if (fm != null) {
                    if (!showRoamingWarning &&
                        (action.data.linkOpenModeEco == "INNER_BROWSER" ||
                                action.data.linkOpenModeEco == "PDF")
                    ) {
                        // For inner-browser or PDF links with no roaming warning, the saved status
                        // bar color is restored before the link opens.
                        oldStatusBarColor?.let {
                            requireActivity().window.statusBarColor = it
                        }
                    }
                    handleButtonEvent(
                        action.data.linkOpenModeEco,
                        showRoamingWarning,
                        fm,
                        action.data.linkEco
                    )
                }
            }
        }
    }

    private fun evaluateJavascriptStoryWatched(story: BaseStory) {
        // The isWatched flag makes each story post its watched message at most once, whether it is
        // triggered from onCreate or from the observer.
        if (!story.isWatched) {
            story.isWatched = true
            // The story id is inserted unquoted as the value of "id" inside the detail object.
            webView?.evaluateJavascript(
                "javascript: window.sdkController.postMessage('{\"eventOrigin\":\"cashback.sdk\",\"eventName\":$STORIES_WATCHED_NAME,\"detail\":{$STORIES_WATCHED_ACTION:${story.id}}}')",
                null
            )
        }
    }

    private fun createOnPageChangeCallback(pagerAdapter: FragmentStateAdapter): OnPageChangeCallback =

        object : OnPageChangeCallback() {

            // This flag is true only while a drag is in progress that began on the last page.
            private var isStateDragging = false

            override fun onPageSelected(position: Int) {

                super.onPageSelected(position)
                // Pages are mapped to stories by subtracting one, clamped at zero. For example,
                // page 0 maps to item 0 and page 3 maps to item 2.
                storiesNavigationViewModel.currentStoryChanged(
                    storyList.items[max(
                        position - 1,
                        0
                    )], webView
                )
            }

            override fun onPageScrollStateChanged(state: Int) {

                super.onPageScrollStateChanged(state)

                isStateDragging =
                    viewPager.currentItem == pagerAdapter.itemCount - 1 && state == ViewPager2.SCROLL_STATE_DRAGGING
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

                super.onPageScrolled(position, positionOffset, positionOffsetPixels)

                // Dragging forward on the last page cannot move, so the offset stays 0. That case
                // marks the current story and hides the sheet.
                if (isStateDragging && viewPager.currentItem == pagerAdapter.itemCount - 1 && positionOffset == 0f) {
                    storiesNavigationViewModel.markCurrentStoryChanged()
                    (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_HIDDEN
                } else if (position == 0 && positionOffset < POSITION_OFFSET) {
                    // Swiping back onto the leading empty page closes the stories
                    storiesNavigationViewModel.dismissFragment()
                }
            }
        }

    // Page 0 is an empty placeholder, stories start at page 1
    private inner class ScreenSlidePagerAdapter :
        FragmentStateAdapter(this@BottomStoriesFragment) {

        /**
         * One page is added for the placeholder, so 3 stories give 4 pages.
         */
        override fun getItemCount() = storyList.items.size + 1

        override fun createFragment(position: Int) =
            if (position == 0)
                EmptyPageFragment()
            else
                StoryPageFragment()
                    .also { storyPageFragment ->
                        storyPageFragment.story = storyList.items[position - 1]
                        // Each story page gets the shared WebView only if one is currently known.
                        webView?.let {
                            storyPageFragment.webView = it
                        }
                    }
    }

    private fun sendStoryCloseEvent() {
        // The nullable webView is passed to the extension exactly as it is.
        webView.evaluateWebViewJavaScript(EventType.STORY_CLOSED, "")
    }

    private fun handleButtonEvent(
        linkOpenMode: String?,
        showRoamingWarning: Boolean,
        fragmentManager: FragmentManager,
        link: String?
    ) {
        // Each button press creates a new handler that replaces the previous one. Its callback
        // dismisses this dialog, and a null link or mode is passed on as an empty string.
        webViewEventHandler = WebViewEventHandler("https://drive.google.com/viewerng/viewer?embedded=true&url=") { dismiss() }
            .apply {
                handleWebViewEvent(
                    requireContext(),
                    fragmentManager,
                    webView,
                    link.orEmpty(),
                    linkOpenMode.orEmpty(),
                    showRoamingWarning
                )
            }
    }
}
