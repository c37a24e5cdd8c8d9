package ru.telvolin.vdome.core.ui.base

import android.net.Uri
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import ru.telvolin.vdome.core.backend.models.error.DefaultErrorParser
import ru.telvolin.vdome.core.models.ResultDataModel

abstract class XBasePresenter<S : Any> : ViewModel(), CoroutineScope {

    // The presenter's own launch runs on the main thread and is cancelled when it is cleared.
    override val coroutineContext: CoroutineContext get() = viewModelScope.coroutineContext

    @Inject
    lateinit var defaultErrorParser: DefaultErrorParser

    private val compositeDisposable = CompositeDisposable()

    /**
     * state below is also lazy, so initialState() runs on first access, after construction,
     * when subclass properties are assigned.
     */
    private val _state: MutableStateFlow<S> by lazy { MutableStateFlow(initialState()) }
    val state: StateFlow<S> by lazy { _state.asStateFlow() }

    /**
     * Nothing is replayed, so an event sent with no collector is lost. Events sent one after
     * another before the collector runs wait in the buffer (a screen's HideKeyboard, then its
     * NavigateTo).
     */
    private val _events = MutableSharedFlow<BaseEvent>(extraBufferCapacity = 16)
    val events: SharedFlow<BaseEvent> = _events.asSharedFlow()

    protected fun <T : Any> untilDestroy(
        observable: Observable<T>,
        success: Consumer<T>,
        error: Consumer<Throwable>? = null
    ) {
        // Callbacks run on the main thread. The error lambda consumes failures even when no
        // handler is given, so an error never reaches RxJava's unhandled-error path.
        val disposable: Disposable = observable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                success,
                { throwable ->
                    error?.accept(throwable)
                })
        compositeDisposable.add(disposable)
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    protected abstract fun initialState(): S

    protected suspend fun main(action: () -> Unit) = withContext(Dispatchers.Main) { action() }

    // Messages go to the state when it is a view (a Moxy view state); the retry is handed on.
    protected fun defaultParseResultError(error: ResultDataModel.Error, refreshAction: (() -> Unit)? = null) =
        defaultErrorParser.defaultParseResultError(error, refreshAction, state.value as? XBaseView) {}

    fun updateState(reducer: (S) -> S) {
        // This read-modify-write is not atomic, so updates should come from a single thread.
        _state.value = reducer(_state.value)
    }

    fun sendEvent(event: BaseEvent) {
        _events.tryEmit(event)
    }

    protected fun showMessage(message: String) {
        sendEvent(BaseEvent.ShowMessage(message))
    }

    fun showMessage(@StringRes resId: Int) {
        sendEvent(BaseEvent.ShowMessageRes(resId))
    }

    protected fun openUri(uri: Uri) {
        sendEvent(BaseEvent.OpenUri(uri))
    }

    protected fun shareText(text: String) {
        sendEvent(BaseEvent.ShareText(text))
    }

    fun back() {
        sendEvent(BaseEvent.Back)
    }

}
