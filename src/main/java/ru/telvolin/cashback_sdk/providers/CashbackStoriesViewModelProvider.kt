/*
 * Holds the latest StoriesNavigationViewModel and replaces it with a fresh one for each story list
 * passed to the create method.
 */
package ru.telvolin.cashback_sdk.providers

import ru.telvolin.cashback_sdk.data.model.webViewEvents.StoryList
import ru.telvolin.cashback_sdk.presentation.viewModels.StoriesNavigationViewModel

object CashbackStoriesViewModelProvider {

    var storiesNavigationViewModel: StoriesNavigationViewModel? = null
        private set

    /**
     * Создает ViewModel на каждую новую страницу историй.
     */
    fun createStoriesNavigationViewModel(storyList: StoryList): StoriesNavigationViewModel {
        // The property is cleared before construction, so if the constructor throws, readers see
        // null rather than the previous page's model.
        storiesNavigationViewModel = null
        val viewModel = StoriesNavigationViewModel(storyList = storyList)
        storiesNavigationViewModel = viewModel
        return viewModel
    }
}
