package ru.telvolin.cashback_sdk.presentation.viewModels

import android.webkit.WebView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.telvolin.cashback_sdk.analytics.EcoCashbackAnalyticsEvent
import ru.telvolin.cashback_sdk.data.model.webViewEvents.BaseStory
import ru.telvolin.cashback_sdk.data.model.webViewEvents.BaseStoryItem
import ru.telvolin.cashback_sdk.data.model.webViewEvents.StoryList
import ru.telvolin.cashback_sdk.data.model.webViewEvents.WebViewStoryEvent.Detail.StoryItem.Action
import ru.telvolin.cashback_sdk.providers.CashbackSDKAnalytics

/**
 * ViewModel, которая связывает поступающие от webView сигналы с логикой поведения историй
 *
 */
class StoriesNavigationViewModel(private val storyList: StoryList) : ViewModel() {

    // Хранит текущий элемент истории, чтобы отслеживать, что сейчас отображается
    private val _currentStoryItem = MutableLiveData<BaseStoryItem>()
    val currentStoryItem: LiveData<BaseStoryItem> = _currentStoryItem

    // Хранит текущий объект истории
    private val _currentStory = MutableLiveData<BaseStory>()
    val currentStory: LiveData<BaseStory> = _currentStory

    // Хранит просмотренный объект истории
    private val _viewedStory = MutableLiveData<BaseStory>()
    val viewedStory: LiveData<BaseStory> = _viewedStory

    // Хранит сигнал для закрытия фрагмента историй
    private val _shouldDismissFragment = MutableLiveData<Boolean>()
    val shouldDismissFragment: LiveData<Boolean> = _shouldDismissFragment

    // Хранит Action последнего StoryItem с нажатой кнопкой
    private val _action = MutableLiveData<Action>()
    val action: LiveData<Action> = _action

    // храним последние просмотренные элементы для всех историй, чтобы при переключении на них, возвращаться к последнему просмотренному элементу
    var listOfLastViewedItem: MutableList<Pair<BaseStory, Int>> = mutableListOf()

    init {
        // storyList.index must be a valid position in storyList.items. A story with no items
        // starts on a placeholder BaseStoryItem.
        val story = storyList.items[storyList.index]
        _currentStory.value = story
        _currentStoryItem.value = story.items.firstOrNull() ?: BaseStoryItem()
    }

    class StoriesNavigationViewModelFactory(
        private val storyList: StoryList
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored. The cast holds only when StoriesNavigationViewModel is
            // requested, and every instance gets the same storyList.
            return StoriesNavigationViewModel(storyList) as T
        }
    }

    /**
     * Переключает на следующий StoryItem или на следующий BaseStory
     *
     */
    fun nextStoryItem() {
        val items: List<BaseStoryItem>? = currentStory.value?.items
        val currentStoryItemIndex: Int? = items?.indexOf(currentStoryItem.value)
        val currentStoryIndex: Int = storyList.items.indexOf(currentStory.value)

        // Both indices are read before anything changes, so at most one of the two branches runs.
        // An empty story has lastIndex -1, which equals the -1 from indexOf, and a null item list
        // makes both sides null. Either case counts as finished.
        if (currentStoryItemIndex != items?.lastIndex) {
            _currentStoryItem.value = items?.get((currentStoryItemIndex ?: 0) + 1)

            rememberLastViewedItem()
        }
        // если текущий StoryItem - последний в BaseStory, сигнализируем об этом и переключаемся на следующий BaseStory или закрываем фрагмент
        if (currentStoryItemIndex == items?.lastIndex) {
            // postValue delivers later on the main thread, so observers see the story switch below
            // first.
            _viewedStory.postValue(currentStory.value)
            if (currentStoryIndex != storyList.items.lastIndex) {
                rememberLastViewedItem()
                _currentStory.value = storyList.items[currentStoryIndex + 1]
                // The current item is replaced only if the next story has items.
                storyList.items[currentStoryIndex + 1].items.firstOrNull()?.let {
                    _currentStoryItem.value = it
                }
            } else {
                dismissFragment()
            }
        }
    }

    /**
     * Переключает на предыдущий StoryItem или на предыдущий BaseStory
     *
     */
    fun previousStoryItem() {
        val currentStoryItemIndex: Int =
            if (currentStory.value?.items != null) {
                currentStory.value?.items?.indexOf(currentStoryItem.value) ?: -1
            } else {
                -1
            }
        val currentStoryIndex: Int = storyList.items.indexOf(currentStory.value)
        val currentItems = currentStory.value?.items

        when {
            // если актуальный StoryItem в списке не первый - переключаем на предыдущий StoryItem
            currentStoryItemIndex > 0 -> {
                currentItems?.let {
                    _currentStoryItem.value = it[currentStoryItemIndex - 1]
                }
                rememberLastViewedItem()
            }

            // если актуальная BaseStory в списке не первая - переключаем на предыдущую BaseStory и на последний просмотренный StoryItem в ней
            currentStoryIndex > 0 -> {
                // The position is saved before switching, so the story being left is restored on
                // return.
                rememberLastViewedItem()
                val story = storyList.items[currentStoryIndex - 1]
                _currentStory.value = story
                // This must run after _currentStory is set, because the lookup matches on the
                // current story. A story never visited gives null and opens at item 0.
                val lastViewedItemIndex = getLastViewedItemIndex()
                _currentStoryItem.value =
                    if (story.items.isNotEmpty()) story.items[lastViewedItemIndex ?: 0]
                    else BaseStoryItem()
            }

            // рестартуем текущий StoryItem, если он является первым и в массиве StoryItem, и в массиве BaseStory
            else -> {
                restartStory()
            }
        }
    }

    /**
     * Меняет актуальный при свайпе BaseStory
     *
     * @param story актуальный BaseStory
     * @param webViewForAnalytics WebView для отправки события аналитики
     */
    fun currentStoryChanged(story: BaseStory, webViewForAnalytics: WebView?) {
        // если _currentStory и так содержит эту историю - ничего не делаем
        if (_currentStory.value == story) return

        // в viewedStory отправляем историю, если она посмотрена до последнего элемента
        markCurrentStoryChanged()

        // Only a forward swipe is reported. It is sent before the switch, so the event describes
        // the item being left.
        if (storyList.items.indexOf(_currentStory.value) < storyList.items.indexOf(story)) {
            sendSwipeEventToAnalytics(webViewForAnalytics)
        }

        // Both branches below save the position of the story being left and then restore the saved
        // position of the new one, or item 0 if there is none.
        val currentStoryIndex = storyList.items.indexOf(_currentStory.value)
        val newStoryIndex = storyList.items.indexOf(story)

        // если св-во _currentStory принимает значение story по более низкому индексу, то возвращаемся на актуальный сохраненный индекс
        if (newStoryIndex < currentStoryIndex) {
            rememberLastViewedItem()
            _currentStory.value = story
            val lastViewedItemIndex = getLastViewedItemIndex()
            _currentStoryItem.value =
                if (_currentStory.value?.items != null && _currentStory.value?.items!!.isNotEmpty()) _currentStory.value!!.items[lastViewedItemIndex ?: 0] else BaseStoryItem()
        } else {
            rememberLastViewedItem()
            _currentStory.value = story
            val lastViewedItemIndex = getLastViewedItemIndex()
            _currentStoryItem.value =
                if (_currentStory.value?.items != null && _currentStory.value?.items!!.isNotEmpty()) _currentStory.value!!.items[lastViewedItemIndex ?: 0] else BaseStoryItem()
        }

    }

    /**
     * Отправляет сигнал о том, что текущая история посмотрена
     */
    fun markCurrentStoryChanged() {
        val currentStoryItemIndex: Int? = currentStory.value?.items?.indexOf(currentStoryItem.value)
        // Only a story left on its last item counts as viewed. An empty or null item list also
        // counts, since both sides are then -1 or null.
        if (currentStoryItemIndex == currentStory.value?.items?.lastIndex) {
            _viewedStory.postValue(currentStory.value)
        }
    }

    /**
     * Сохраняет объект класса Action, в котором есть информация о нажатой кнопке
     *
     * @param action сохраняемый объект класса Action
     */
    fun setButtonEvent(action: Action) {
        _action.value = action
    }

    /**
     * Сигнализирует LiveData о необходимости закрыть фрагмент
     */
    fun dismissFragment() {
        markCurrentStoryChanged()
        _shouldDismissFragment.value = true
    }

    fun restartStory() {
        // A copy is set, so observers receive the current item again and show it from the start.
        _currentStoryItem.value = _currentStoryItem.value?.copy()
    }

    /**
     * Записывает и хранит в памяти последний просмотренный StoryItem в списке StoryItems
     *
     */
    private fun rememberLastViewedItem() {
        val lastViewedItemIndex: Int? =
            currentStory.value?.items?.indexOf(currentStoryItem.value)

        val storyPair: Pair<BaseStory, Int>? =
            listOfLastViewedItem.find { (storyObject, _) -> storyObject == currentStory.value }

        storyPair?.let {
            listOfLastViewedItem.remove(it)
        }

        // The old entry is removed first, so the list holds at most one position per story,
        // matched by equals.
        if (currentStory.value != null && lastViewedItemIndex != null) listOfLastViewedItem.add(
            Pair(
                currentStory.value as BaseStory, lastViewedItemIndex
            )
        )
    }

    /**
     * Возвращает индекс последнего просмотренного StoryItem для текущей BaseStory
     *
     * @return индекс последнего просмотренного StoryItem
     */
    private fun getLastViewedItemIndex(): Int? {
        val storyPair: Pair<BaseStory, Int>? =
            listOfLastViewedItem.find { (storyObject, _) -> storyObject == currentStory.value }
        return storyPair?.second
    }

    private fun sendSwipeEventToAnalytics(webViewForAnalytics: WebView?) {
        // 2 - элемент с кнопкой, 1 - остальные
        val type =
            if ((currentStoryItem.value?.action?.kind) == "BUTTON") 2 else 1
        val title = currentStoryItem.value?.title.orEmpty()
        CashbackSDKAnalytics.sendEventBothToWebAndApp(
            EcoCashbackAnalyticsEvent.StorySwiped(type, title),
            webViewForAnalytics,
        )
    }
}
