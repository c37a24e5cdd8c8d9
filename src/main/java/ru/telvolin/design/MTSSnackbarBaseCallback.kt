package ru.telvolin.design

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/**
 * Обёртка над [BaseTransientBottomBar.BaseCallback] с пустыми реализациями для расширения
 */
internal open class MTSSnackbarBaseCallback() : BaseTransientBottomBar.BaseCallback<Snackbar>() {

    /**
     * См. [here][BaseTransientBottomBar.BaseCallback.onDismissed]
     */
    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        // Для возможности расширения
    }

    /**
     * См. [here][BaseTransientBottomBar.BaseCallback.onShown]
     */
    override fun onShown(transientBottomBar: Snackbar?) {
        // Для возможности расширения
    }
}
