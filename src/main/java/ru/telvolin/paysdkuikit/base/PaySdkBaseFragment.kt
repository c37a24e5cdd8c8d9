package ru.telvolin.paysdkuikit.base

import android.content.Intent
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

/**
 * Базовый класс фрагментов
 */
abstract class PaySdkBaseFragment : Fragment {

    constructor() : super()
    constructor(contentLayoutId: Int) : super(contentLayoutId)

    /**
     * Обработчик обратного хода
     */
    open fun onBackPressed() {
        // no-op
    }

    /**
     * Сигнализирует о получение нового Intent
     * @param intent - полученный Intent
     *
     * @return Если true то фрагмент обработал Intent если нет то false
     */
    open fun onNewIntent(intent: Intent?): Boolean {
        return false
    }

    /**
     * Сигнализирует о получении Result Intent
     * @param requestCode - код запроса
     * @param resultCode - код ответа
     * @param intent - полученный Intent
     *
     */
    open fun onActivityResultIntent(requestCode: Int, resultCode: Int, intent: Intent?) {
        // no-op
    }

    /**
     * Created enabled, so once registered it always takes the back press; the default
     * onBackPressed does nothing.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }

    /**
     * регистрация обработчика обратного хода
     */
    fun registryOnBackPressedCallback() {
        // viewLifecycleOwner throws when the fragment has no view, so call this between
        // onCreateView and onDestroyView; the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, backPressedCallback
        )
    }

    /**
     * Null values are dropped; block receives only non-null values.
     */
    protected fun <T> LiveData<T>.observe(block: (T & Any) -> Unit) = observe(
        viewLifecycleOwner
    ) {
        when (it) {
            null -> Unit
            else -> block(it)
        }
    }

    @JvmName("observeLiveData")
    protected fun <T> observe(liveData: LiveData<T>, block: (T & Any) -> Unit) = liveData.observe(block)

    /**
     * Unlike observe, every value, including null, reaches block.
     */
    protected fun <T> LiveData<T>.observeNulls(block: (T?) -> Unit) = observe(viewLifecycleOwner) {
        when (it) {
            null -> block(it)
            else -> block(it)
        }
    }

}
