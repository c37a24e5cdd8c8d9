package ru.telvolin.support_chat

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.system.ErrnoException
import android.system.Os
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.android.awaitFrame
import okhttp3.Request
import ru_telvolin.chat_domain.R
import java.io.FileDescriptor
import java.io.IOException
import kotlin.math.abs

/**
 * Fades the view in over 100 ms, holds it fully opaque for 200 ms (the middle animator runs from 1
 * to 1), then fades it out over 100 ms, for 400 ms in all.
 */
/**
 * Shows the view when visible is true, else hides it (GONE).
 */
internal fun View.setVisible(visible: Boolean) {
    isVisible = visible
}

public fun View.playFadeInOut() {
    // The view is made visible but transparent first, so it does not show at full opacity before
    // the fade-in starts.
    alpha = 0f
    visibility = View.VISIBLE
    val fadeIn = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).apply {
        duration = 100
    }
    val fadeOut = ObjectAnimator.ofFloat(this, "alpha", 1f, 1f).apply {
        duration = 200
    }
    ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).apply {
        duration = 100
    }.let { fadeOutResult ->
        AnimatorSet().run {
            playSequentially(fadeIn, fadeOut, fadeOutResult)
            addListener(ViewFadeAnimatorListener(this@playFadeInOut))
            start()
        }
    }
}

/**
 * The colour changes only with no owner, or with an owner at least INITIALIZED. In Lifecycle order
 * only DESTROYED fails that check, so a destroyed owner gets no change and no observer.
 */
public fun Window.setStatusBarColorWithRestore(lifecycleOwner: LifecycleOwner?) {
    if (lifecycleOwner == null || lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
        // The current colour is read before it is overwritten so the observer can restore it. With
        // a null owner nothing restores it.
        val originColor = statusBarColor
        val backgroundPrimary = ContextCompat.getColor(context, R.color.background_primary)
        statusBarColor = backgroundPrimary
        lifecycleOwner?.lifecycle?.addObserver(
            StatusBarColorObserver(
                window = this,
                originColor = originColor,
            ),
        )
    }
}

public fun Context.isTablet(): Boolean {
    val smallestScreenWidthDp = resources.configuration.smallestScreenWidthDp
    // Uses a 600dp smallest-width threshold: a 411dp phone gives false and a 600dp device gives
    // true.
    return smallestScreenWidthDp >= 600
}

internal fun Context.isDarkTheme(): Boolean {
    // Masking keeps only the night bits of uiMode, so UI_MODE_NIGHT_UNDEFINED counts as not dark.
    val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return currentNightMode == Configuration.UI_MODE_NIGHT_YES
}

public fun Window.applyNavigationBarStyle(lifecycleOwner: LifecycleOwner?) {
    // Below API 27 the window is left untouched and no observer is added.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
        return
    }
    if (lifecycleOwner != null && !lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
        return
    }
    val backgroundResId = R.color.background_primary
    val windowInsetsController = WindowCompat.getInsetsController(this, decorView)
    // Both the light-bar flag and the colour are captured before either changes, so the observer
    // can put both back.
    val navigationBarLightMode = windowInsetsController.isAppearanceLightNavigationBars
    val navigationBarOriginColor = navigationBarColor
    // A light appearance means dark icons, which suit the light background in a day theme.
    windowInsetsController.isAppearanceLightNavigationBars = !context.isDarkTheme()
    navigationBarColor = ContextCompat.getColor(context, backgroundResId)
    lifecycleOwner?.lifecycle?.addObserver(
        NavigationBarColorObserver(
            windowInsetsController = windowInsetsController,
            navigationBarLightMode = navigationBarLightMode,
            window = this,
            navigationBarColor = navigationBarOriginColor,
        ),
    )
}

internal fun Resources.dpToPx(dp: Int): Int {
    // The result is truncated toward zero: 5dp at density 2.625 is 13.125, which becomes 13.
    return (dp * displayMetrics.density).toInt()
}

/** Добавляет bundle с аргументами в текущий фрагмент, или создает новый */
public fun Fragment.withArguments(vararg arguments: Pair<String, Any?>): Fragment {
    val newArgs = bundleOf(*arguments)
    val currentArgs = this.arguments
    // Existing arguments are merged, not replaced. New keys overwrite equal keys and all other
    // keys are kept.
    if (currentArgs != null) {
        currentArgs.putAll(newArgs)
    } else {
        this.arguments = newArgs
    }
    return this
}

internal fun Context.getAppName(): String {
    return applicationInfo.loadLabel(packageManager).toString()
}

internal fun Request.describeRequest() = "Request: $method $url"

/**
 * Осуществляет плавную прокрутку по RecyclerView до самого верха
 *
 * @param itemJumpThreshold количество позиций, после которых производится мгновенная прокрутка
 * @param scrollDurationMsPerPixel скорость прокрутки (мс/пиксель)
 */
internal suspend fun RecyclerView.smoothScrollToTop(
    itemJumpThreshold: Int,
    scrollDurationMsPerPixel: Float,
) {
    // Throws when the layout manager is null or of another type.
    val layoutManager = this.layoutManager as? LinearLayoutManager
        ?: throw IllegalStateException("Must be used with a LinearLayoutManager")

    // A running smooth scroll is never interrupted, and this call does nothing.
    if (layoutManager.isSmoothScrolling) {
        return
    }
    val scroller = ScrollToTopScroller(
        millisecondsPerInch = scrollDurationMsPerPixel,
        context = context,
    )

    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
    // This covers positions 0 and 1, and NO_POSITION (-1) for an empty list.
    if (firstVisibleItemPosition <= 1) {
        // Список уже почти наверху: достаточно мгновенного перехода без плавной прокрутки
        layoutManager.scrollToPositionWithOffset(0, 0)
        // Waits one frame so the jump is laid out before returning.
        awaitFrame()
        return
    } else if (firstVisibleItemPosition > itemJumpThreshold) {
        // With a threshold of 10 and the first visible item at 50, the list jumps to 10, so the
        // smooth scroll starts at most 10 items away.
        layoutManager.scrollToPositionWithOffset(itemJumpThreshold, 0)
        awaitFrame()
    }
    layoutManager.startSmoothScroll(scroller)
}

/**
 * Осуществляет плавную или мгновенную прокрутку по RecyclerView к определенной позиции
 *
 * Если позиция находится в пределах itemJumpThreshold элементов от первого видимого элемента, для перехода используется плавная прокрутка.
 * Если позиция находится за этим порогом, для перехода используется мгновенный переход на itemJumpThreshold позиций от первого видимого элемента и плавный скролл до целевой позиции
 *
 * @param itemJumpThreshold количество позиций, после которых производится мгновенная прокрутка
 * @param scrollDurationMsPerPixel скорость прокрутки (мс/пиксель)
 */
internal suspend fun RecyclerView.smoothScrollToPosition(
    position: Int,
    itemJumpThreshold: Int,
    scrollDurationMsPerPixel: Float,
    onScrollFinished: (() -> Unit)?,
) {
    val layoutManager = this.layoutManager as? LinearLayoutManager
        ?: throw IllegalStateException("Must be used with a LinearLayoutManager")

    if (layoutManager.isSmoothScrolling) {
        return
    }
    val scroller = ScrollToPositionScroller(
        millisecondsPerInch = scrollDurationMsPerPixel,
        context = context,
    ).apply { targetPosition = position }
    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
    // Distance is measured from the first visible item, not from the nearer edge.
    val distance = abs(position - firstVisibleItemPosition)
    /*Если позиция видна, то просто вызываем onScrollFinished*/
    if (firstVisibleItemPosition <= position && position <= lastVisibleItemPosition) {
        onScrollFinished?.invoke()
        return
    } else if (distance > 1) {
        /**
         * Если позиция не видна и расстояние от первого видимого элемента до требуемого больше 1,
         * то мгновенно промотаем список на itemJumpThreshold.
         * При этом учитываем, в какую сторону крутит пользователь, вверх с учетом itemJumpThreshold или вниз
         */
        if (distance > itemJumpThreshold) {
            // With the first visible item at 40 and a threshold of 10, target 100 jumps to 50 and
            // target 5 jumps to 30. The result is clamped to a valid index.
            val jumpPosition = if (position > firstVisibleItemPosition) {
                firstVisibleItemPosition + itemJumpThreshold
            } else {
                firstVisibleItemPosition - itemJumpThreshold
            }.coerceIn(0, layoutManager.itemCount - 1)
            layoutManager.scrollToPositionWithOffset(jumpPosition, 0)
            awaitFrame()
        }
    } else {
        /**
         * Если позиция вне видимости и она рядом, просто перемещаемся на нее без всяких скроллов
         */
        layoutManager.scrollToPositionWithOffset(position, 0)
        awaitFrame()
        onScrollFinished?.invoke()
        return
    }
    // The listener is registered before the scroll starts so the final IDLE is not missed. It
    // removes itself on the first IDLE, so the callback runs once.
    onScrollFinished?.let { action ->
        /**
         * Вызываем onScrollFinished, когда плавная прокрутка остановится
         */
        addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        this@smoothScrollToPosition.removeOnScrollListener(this)
                        action.invoke()
                    }
                }
            },
        )
    }
    layoutManager.startSmoothScroll(scroller)
}

@Throws(IOException::class)
internal fun FileDescriptor.seekFileDescriptor(whence: SeekWhence, offset: Long): Long {
    try {
        // Returns the resulting offset. ErrnoException is wrapped so callers handle only
        // IOException.
        return Os.lseek(this, offset, whence.value)
    } catch (errnoException: ErrnoException) {
        throw IOException(errnoException)
    }
}

internal fun ContentResolver.getFileSize(uri: Uri): Long {
    // A null descriptor becomes an IOException. use closes the descriptor even when the seek
    // throws.
    val pfd = openFileDescriptor(uri, "r") ?: throw IOException("Failed to open file descriptor")
    return pfd.use {
        // Seeking to the end with offset 0 yields the file length in bytes. A non-seekable source
        // makes lseek fail with IOException.
        pfd.fileDescriptor.seekFileDescriptor(SeekWhence.END, 0)
    }
}

/**
 * Получает высоту статус-бара
 *
 * @return высоту статус-бара
 */
internal fun Activity.getStatusBarHeight(): Int {
    val height = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        window.decorView.rootWindowInsets?.getInsets(WindowInsets.Type.statusBars())?.top
    } else {
        ViewCompat.getRootWindowInsets(window.decorView)?.getInsets(WindowInsetsCompat.Type.statusBars())?.top
    }
    // Insets are null before the decor view is attached, and the height is then reported as 0.
    return height ?: 0
}

/**
 * Clicks closer than [intervalMillis] to the last accepted one are dropped.
 */
internal fun View.setDebouncedClickListener(intervalMillis: Long, listener: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClickTime > intervalMillis) {
            lastClickTime = now
            listener(it)
        }
    }
}

/**
 * A click on this view calls [action] with it; on a ConstraintLayout Group a click on any view that
 * the group refers to does, with the group, so the caller can check the group's visibility.
 */
internal fun View.setOnVisibleClickListener(action: (View) -> Unit) {
    if (this !is Group) {
        setOnClickListener(action)
        return
    }
    val parent = parent as? ViewGroup ?: return
    referencedIds.forEach { id -> parent.findViewById<View>(id)?.setOnClickListener { action(this) } }
}
