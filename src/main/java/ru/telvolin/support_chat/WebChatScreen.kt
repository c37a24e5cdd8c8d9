package ru.telvolin.support_chat

import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ru.telvolin.design.compose.Granat
import ru.telvolin.design.compose.IconButton
import ru.telvolin.design.compose.Spinners
import ru.telvolin.design.compose.enums.IconButtonSize
import ru.telvolin.design.compose.enums.IconButtonType
import ru_telvolin.chat_domain.R
import ru.telvolin.support_chat.WebChatViewModel.ChatUiState

/**
 * Основное представление чат-окна с веб-видом и индикатором печатания.
 *
 * @param viewModel ViewModel экрана, предоставляющий состояние загрузки.
 * @param bridge Мост для взаимодействия с веб-видом.
 * */
@Composable
public fun renderWebChatScreen(
    modifier: Modifier = Modifier,
    viewModel: WebChatViewModel,
    bridge: JsBridge
) {
    val isDarkTheme = isSystemInDarkTheme() // Определяем тему устройства

    // Collection pauses while the lifecycle is below STARTED, so state changes in the background
    // are picked up on return.
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    // Извлекаем подстатус чата
    val subtitleState = when (val state = uiState) {
        is ChatUiState.Content -> state.subtitle
        is ChatUiState.Ready -> state.subtitle
        is ChatUiState.Loading -> SubtitleState("", false, false)
    }
    // Loading has no url, so no WebView is created until the state moves on.
    val chatUrl = when (val state = uiState) {
        is ChatUiState.Content -> state.chatUrl
        is ChatUiState.Ready -> state.chatUrl
        is ChatUiState.Loading -> null
    }

    // Основной контейнер
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Навбар с заголовком
        renderChatNavbar(
            title = stringResource(R.string.chat_sdk_chat),
            subtitleState = subtitleState,
            onBack = { viewModel.onBackPressed() },
        )

        // Контейнер для веб-вью
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // Рендерим WebView с ссылкой, если она доступна
            chatUrl?.let { url ->
                renderChatWebView(
                    url = url,
                    bridge = bridge,
                    viewModel = viewModel
                )
            }

            // Показываем экран загрузки, если состояние не Ready
            if (uiState !is ChatUiState.Ready) {
                // Drawn after the WebView in the same Box, so it covers it; in Content the page
                // already loads underneath and appears only once the state is Ready.
                renderLoadingScreen()
            }
        }
    }
    // Инициализация моста
    LaunchedEffect(Unit) {
        bridge.initialize()
    }
    // Передаем текущую тему устройства в состояние ViewModel
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once when the screen enters composition; a theme switch while
        // it stays composed is not sent again.
        viewModel.onAction(SetDarkThemeAction(isDarkTheme)) // Передаем искомую тему
        val newCss = buildThemeCss(isDark = isDarkTheme)
        // Only WebChatBridge can inject styles; other bridges get the theme through the view model
        // action alone.
        if (bridge is WebChatBridge) {
            // Styles are applied only if the bridge already holds a WebView.
            bridge.injectStylesIfWebViewExists(newCss)
        }
    }
}

/**
 * Представление с WebView чата.
 * */
@Composable
private fun renderChatWebView(
    modifier: Modifier = Modifier,
    url: String,
    bridge: JsBridge,
    viewModel: WebChatViewModel // Передаем ViewModel для доступа к состоянию и действиям
) {
    val context = LocalContext.current

    // Создание и настройка WebView
    val webView = remember(context) {
        // Keyed only on the context, so the WebView survives recomposition and a new url reloads
        // the same instance; the view model and bridge captured here are not rebound if different
        // ones are passed later.
        WebView(context).apply {
            // The page script can only call the interface registered under "Android" when
            // JavaScript is on.
            settings.javaScriptEnabled = true
            // Uses cached responses as the HTTP cache headers allow.
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            // Lets the page keep its own state in localStorage and sessionStorage.
            settings.domStorageEnabled = true

            // Настройка клиента WebView
            webViewClient = WebChatViewClient(viewModel)

            // Добавляем JavaScript интерфейс
            addJavascriptInterface(bridge, "Android")
        }
    }

    // Сохраняем WebView в мосте
    DisposableEffect(webView, bridge) {
        (bridge as? WebChatBridge)?.webView = webView
        // Runs when the WebView or bridge changes or the view leaves composition; on a key change
        // the old bridge is released before the new WebView is assigned.
        onDispose {
            (bridge as? WebChatBridge)?.release()
        }
    }

    // Рендерим WebView
    AndroidView(
        factory = { webView },
        modifier = Modifier.fillMaxSize()
    )

    // Загружаем URL при изменении
    LaunchedEffect(url, webView) {
        // Keyed on url and WebView, so recomposing with the same url does not reload the page.
        webView.loadUrl(url)
    }
}

/**
 * Экран загрузки для виджета чата.
 *
 * Этот экран отображается, когда состояние чата находится в процессе загрузки, например, при инициализации или переподключении.
 * */
@Composable
private fun renderLoadingScreen() {
    // Основной контейнер
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Granat.colors.backgroundPrimary),
        contentAlignment = Alignment.Center
    ) {
        Spinners.MediumDefault()
    }
}

/**
 * Разметка навбара чата с кастомным заголовком и подзаголовком.
 *
 * @param modifier Модификатор для навбара (по умолчанию пустой).
 * @param title Заголовок навбара (по умолчанию "Чат").
 * @param subtitleState Текст подзаголовка с деталями состояния.
 * @param onBack Колбэк для обработки нажатия на кнопку "Назад".
 * */
@Composable
private fun renderChatNavbar(
    modifier: Modifier = Modifier,
    title: String = "Чат",
    subtitleState: SubtitleState,
    onBack: () -> Unit,
) {
    // Основной контейнер
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Кастомный навбар
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 52.dp)
                .background(Granat.colors.backgroundPrimary),
            contentAlignment = Alignment.TopStart
        ) {
            // Кнопка "Назад"
            IconButton(
                onClick = onBack,
                iconButtonSize = IconButtonSize.SMALL,
                iconButtonType = IconButtonType.GHOST,
                modifier = Modifier
                    .padding(horizontal = 15.dp, vertical = 10.dp)
                    .align(Alignment.CenterStart),
                iconRes = R.drawable.chat_sdk_ic_navigation_back,
            )

            // Центрированный текст навбара
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 60.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Заголовок навбара
                Text(
                    text = title,
                    style = Granat.typography.p3.mediumCompact,
                    color = Granat.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )

                // Подзаголовок с анимированным появлением и исчезновением
                AnimatedVisibility(
                    visible = subtitleState.isVisible,
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    // Текст подзаголовка с индикатором набора
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = subtitleState.text,
                            style = Granat.typography.p4.regularCompact,
                            color = Granat.colors.textSecondary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                        // The dots and their infinite animation exist only while the other side is
                        // typing.
                        if (subtitleState.isTyping) {
                            renderTypingIndicator(
                                modifier = Modifier.padding(top = 3.dp),
                                dotSize = 4.dp,
                                color = Granat.colors.textSecondary,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Индикатор набора текста из трех анимированных точек.
 *
 * @param modifier Модификатор для всей строки с точками (по умолчанию пустой).
 * @param dotSize Размер каждой точки (по умолчанию 4dp).
 * @param color Цвет точек.
 * @param spacing Расстояние между точками (по умолчанию 3dp).
 * */
@Composable
private fun renderTypingIndicator(
    modifier: Modifier = Modifier,
    dotSize: Dp = 4.dp,
    color: Color,
    spacing: Dp = 3.dp
) {
    // One transition drives all three dots so their offsets stay on a shared clock and never drift
    // apart.
    val infiniteTransition = rememberInfiniteTransition("TypingIndicatorTransition")

    val scaleFactor1 = animateDotWave(infiniteTransition, 0)
    // The 200 ms steps between the three dots make the peaks travel left to right as a wave.
    val scaleFactor2 = animateDotWave(infiniteTransition, 200)
    val scaleFactor3 = animateDotWave(infiniteTransition, 400)

    // The leading padding equals the dot spacing, keeping the first dot as far from the subtitle
    // as the dots are from each other.
    Row(
        modifier = modifier.padding(start = spacing),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        renderDot(dotSize, color, scaleFactor1.value)
        renderDot(dotSize, color, scaleFactor2.value)
        renderDot(dotSize, color, scaleFactor3.value)
    }
}

/**
 * Анимация волны для точки индикатора печатания.
 *
 * @param infiniteTransition Переход для бесконечной анимации.
 * @param delay Задержка анимации для данной точки в миллисекундах.
 * */
@Composable
private fun animateDotWave(
    infiniteTransition: InfiniteTransition,
    delay: Int
): State<Float> {
    return infiniteTransition.animateFloat(
        initialValue = 0.7f,
        targetValue = 0.7f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = 1350 // Общая продолжительность анимации

                // Увеличение масштаба
                0.0f at delay using FastOutSlowInEasing
                // Each dot's keyframes sit inside the 1350 ms cycle: the second dot goes to 0.0 at
                // 200 ms, peaks at 1.3 at 600 ms and is back to 0.7 at 1000 ms; the third hits the
                // same points at 400, 800 and 1200 ms, then holds 0.7 until the cycle restarts.
                1.3f at delay + 400 using FastOutSlowInEasing

                // Уменьшение масштаба
                0.7f at delay + 800 using FastOutSlowInEasing
            },
            repeatMode = RepeatMode.Restart
        ),
        label = "DotWaveAnimation"
    )
}

/**
 * Точка для индикатора печатания с масштабированием.
 *
 * @param dotSize Размер точки.
 * @param color Цвет точки.
 * @param scaleFactor Коэффициент масштабирования для анимации.
 * */
@Composable
private fun renderDot(
    dotSize: Dp,
    color: Color,
    scaleFactor: Float
) {
    // The size is fixed before scaling, so the animation changes only what is drawn and neighbours
    // never shift.
    Box(
        modifier = Modifier
            .size(dotSize)
            .scale(scaleFactor)
            .background(color, CircleShape)
    )
}
