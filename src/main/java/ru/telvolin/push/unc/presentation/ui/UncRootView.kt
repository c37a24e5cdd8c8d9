package ru.telvolin.push.unc.presentation.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Корневой контейнер ленты: в него по очереди встают скелетон, лента и ссылка.
 */
internal class UncRootView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
