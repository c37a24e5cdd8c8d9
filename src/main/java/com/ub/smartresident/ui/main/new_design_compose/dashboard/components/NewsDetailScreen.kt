/*
 * Renders the detail page of one news item in Compose. It asks the view model to load the item for
 * the given id, then shows one of three things: a spinner, an error with a retry button, or a
 * stack of cards for the loaded item. Taps on the image, the attachments and the back arrow are
 * forwarded to the view model. The view model answers through a side-effect flow, which the screen
 * turns into navigation callbacks, toasts, or opening a downloaded file through a FileProvider URI
 * and a chooser. Links in the message become tappable spans opened in a Custom Tab, with a plain
 * view intent as fallback, and a deeplink button routes to the browser or to the call-settings
 * callback.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.FileProvider
import coil.compose.AsyncImage
import com.ub.smartresident.R
import com.ub.smartresident.backend.models.answer.FileDto
import com.ub.smartresident.ui.main.new_design_compose.dashboard.news_detail.NewsDetailSideEffect
import com.ub.smartresident.ui.main.new_design_compose.dashboard.news_detail.NewsDetailViewModel
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardShapes
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.noRippleClickable
import ru.telvolin.vdome.core.utils.kotlin.extensions.getSmartWordDate
import org.orbitmvi.orbit.compose.collectAsState
import java.io.File
import java.util.regex.Pattern

private val BackgroundBlack = Color(0xFF000000)
private val SurfaceDark = Color(0xFF1D2023)
private val TextPrimary = Color(0xFFFAFAFA)
private val TextSecondary = Color(0xFF969FA8)
private val LinkColor = Color(0xFF2B7DE9)

private val URL_REGEX = Pattern.compile("(https?://[^\\s<>\"']+[^\\s<>\"'.;,)!])")

/**
 * Each pattern needs a whole name with no whitespace, ending in a dot and one of the listed
 * extensions. The (?i) flag makes only the extension case-insensitive, and the escaped dollar sign
 * is a literal end anchor in the Kotlin string.
 */
private const val IMG_REGEX_PATTERN = "([^\\s]+(\\.(?i)(jpe?g|png|gif))\$)"
private const val PDF_REGEX_PATTERN = "([^\\s]+(\\.(?i)(pdf))\$)"
private const val DOC_REGEX_PATTERN = "([^\\s]+(\\.(?i)(docx?|xlsx?|txt))\$)"

@Composable
fun NewsDetailScreen(
    viewModel: NewsDetailViewModel,
    newsId: String,
    onOpenImage: (toolbarTitle: String) -> Unit,
    onOpenPdf: (toolbarTitle: String, downloadRef: String) -> Unit,
    onCallSettings: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // The state is read through a delegate, so every read in the branches below sees the current
    // snapshot but is not smart-cast.
    val state by viewModel.collectAsState()
    val context = LocalContext.current
    // The labels are resolved here because stringResource is composable and cannot be called
    // inside the side-effect collector below.
    val downloadLabel = stringResource(R.string.dashboard_news_download)
    val openFileErrorMessage = stringResource(R.string.dashboard_news_open_file_error)
    val openFailedMessage = stringResource(R.string.dashboard_news_open_failed)

    // Keyed on newsId, so a new id relaunches the load, while recomposition with the same id does
    // not.
    LaunchedEffect(newsId) { viewModel.loadNews(newsId) }
    // Keyed on the view model, so the collector lives as long as this screen keeps the same view
    // model and restarts only if it changes.
    LaunchedEffect(viewModel) {
        viewModel.container.sideEffectFlow.collect { effect ->
            when (effect) {
                is NewsDetailSideEffect.OpenImage -> onOpenImage(effect.url)
                is NewsDetailSideEffect.OpenPdf -> onOpenPdf(effect.name, effect.url)
                is NewsDetailSideEffect.ShowMessage -> showToast(context, effect.message)
                is NewsDetailSideEffect.OpenDownloadedFile -> openLocalFile(
                    context = context,
                    localPath = effect.localPath,
                    mimeType = effect.mimeType,
                    openErrorMessage = openFileErrorMessage,
                    openFailedMessage = openFailedMessage,
                )
                else -> Unit
            }
        }
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(BackgroundBlack)
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        NewsDetailNavbar(onBackClick = viewModel::onBackClick)

        // The branches are checked in order. A state still holding another id always shows the
        // spinner, so a previous item never flashes while the new one loads.
        when {
            state.newsId != newsId -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = TextPrimary)
            }
            state.news == null && state.error == null -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = TextPrimary)
            }
            // Retry calls loadNews again with the same id that the first effect used.
            state.news == null && state.error != null -> NewsDetailErrorState(
                message = state.error.toString(),
                onRetry = { viewModel.loadNews(newsId) },
            )
            state.news != null -> {
                // The double-bang is backed by the branch condition, because the delegated state
                // cannot be smart-cast.
                val news = state.news!!
                // Weight 1f gives the scrolling column the height left under the navbar, so
                // verticalScroll gets bounded constraints.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                        .padding(vertical = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Card 1 — theme + date
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(DashboardShapes.cardOuterRadius20)
                            .background(SurfaceDark)
                            .padding(horizontal = 20.dp, vertical = 10.dp),
                    ) {
                        Text(
                            text = news.theme,
                            color = TextPrimary,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Medium,
                            lineHeight = 24.sp,
                        )
                        Spacer(modifier = Modifier.height(6.dp))
                        Text(
                            text = news.createdAt.getSmartWordDate(),
                            color = TextSecondary,
                            fontSize = 14.sp,
                            lineHeight = 20.sp,
                        )
                    }

                    // Image
                    if (!news.imageUrl.isNullOrEmpty()) {
                        AsyncImage(
                            model = news.imageUrl,
                            contentDescription = news.theme,
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(1.8028846f)
                                .clip(DashboardShapes.cardOuterRadius20)
                                .noRippleClickable { viewModel.onImageClick() },
                            contentScale = ContentScale.Crop,
                        )
                    }

                    // Card 3 (message) — with clickable URLs
                    val message = news.message
                    if (!message.isNullOrBlank()) {
                        // Keyed on the message, so the regex scan runs once per distinct text
                        // instead of on every recomposition.
                        val annotated = remember(message) {
                            buildMessageWithClickableUrls(message)
                        }
                        ClickableText(
                            text = annotated,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(DashboardShapes.cardOuterRadius20)
                                .background(SurfaceDark)
                                .padding(horizontal = 20.dp, vertical = 10.dp),
                            style = TextStyle(
                                color = TextPrimary,
                                fontSize = 17.sp,
                                lineHeight = 24.sp,
                            ),
                            onClick = { offset ->
                                annotated.getStringAnnotations(
                                    tag = "URL",
                                    start = offset,
                                    end = offset,
                                ).firstOrNull()?.let { annotation ->
                                    openUrlInBrowser(context, annotation.item)
                                }
                            },
                        )
                    }

                    // Card 4+ — attachments
                    if (news.attachments.isNotEmpty()) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(DashboardShapes.cardOuterRadius20)
                                .background(SurfaceDark)
                                .padding(horizontal = 20.dp, vertical = 10.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                        ) {
                            // Each row gets its own lambda that passes the exact FileDto, so the
                            // view model decides whether to download it, open an image, or open a
                            // pdf.
                            news.attachments.forEach { attachment ->
                                NewsAttachmentRow(
                                    file = attachment,
                                    downloadLabel = downloadLabel,
                                    onClick = { viewModel.onAttachmentClick(attachment) },
                                )
                            }
                        }
                    }

                    // Deeplink button
                    if (!news.deeplink.isNullOrBlank() && !news.deeplinkText.isNullOrBlank()) {
                        Button(
                            onClick = { handleDeeplink(context, news.deeplink!!, onCallSettings) },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 20.dp),
                            shape = RoundedCornerShape(12.dp),
                            colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFFE30411)),
                        ) {
                            Text(
                                text = news.deeplinkText!!,
                                modifier = Modifier.padding(vertical = 8.dp),
                                color = Color.White,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium,
                            )
                        }
                    }
                }
            }
        }
    }
}

// ── Top bar ────────────────────────────────────────────────────────────────

@Composable
private fun NewsDetailNavbar(onBackClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(BackgroundBlack)
            .padding(horizontal = 20.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_arrow_back),
            contentDescription = stringResource(R.string.dashboard_cd_back),
            modifier = Modifier.size(24.dp).noRippleClickable(onBackClick),
            colorFilter = ColorFilter.tint(TextPrimary),
        )
        Text(
            text = "Новость",
            modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
            color = TextPrimary,
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
        )
        // Balance the back arrow on the right so title stays centered
        Spacer(modifier = Modifier.width(24.dp))
    }
}

// ── Error state ────────────────────────────────────────────────────────────

@Composable
private fun NewsDetailErrorState(message: String, onRetry: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(message, color = TextPrimary, fontSize = 16.sp)
            Spacer(modifier = Modifier.height(16.dp))
            TextButton(onClick = onRetry) { Text("Повторить") }
        }
    }
}


/**
 * Shows one attachment as an icon, the file name on a single line, and an underlined download
 * label. Only these three elements take the tap, not the space between them, and a null name shows
 * as empty text.
 */
@Composable
private fun NewsAttachmentRow(file: FileDto, downloadLabel: String, onClick: () -> Unit) {
    // The icon is chosen by extension through attachmentIconRes, so an unknown or missing
    // extension falls back to the generic icon.
    val iconRes = attachmentIconRes(file.name)
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(32.dp).noRippleClickable(onClick),
        )
        Column(modifier = Modifier.weight(1f).padding(start = 8.dp)) {
            Text(
                text = file.name ?: "",
                modifier = Modifier.noRippleClickable(onClick),
                color = TextPrimary,
                fontSize = 14.sp,
                lineHeight = 20.sp,
                maxLines = 1,
            )
            Text(
                text = downloadLabel,
                modifier = Modifier.noRippleClickable(onClick),
                color = TextSecondary,
                fontSize = 12.sp,
                lineHeight = 16.sp,
                textDecoration = TextDecoration.Underline,
            )
        }
    }
}

// ── File helpers ───────────────────────────────────────────────────────────

internal fun openLocalFile(
    context: Context,
    localPath: String,
    mimeType: String,
    openErrorMessage: String,
    openFailedMessage: String,
) {
    // Starting an activity and building the FileProvider URI both use an activity found by
    // unwrapping the context. If no activity is found, the "open failed" message is shown instead.
    val activity = context.findComponentActivity()
    if (activity == null) {
        showToast(context, message = openFailedMessage)
        return
    }

    val file = File(localPath)
    // A path the view model reported can still be missing on disk, and in that case the user gets
    // the open-error toast and no intent is built.
    if (!file.exists()) {
        showToast(context, message = openErrorMessage)
        return
    }

    // The authority passed here is the package name, so a FileProvider must be declared with that
    // authority and a path covering this file, or getUriForFile throws.
    val uri = FileProvider.getUriForFile(
        activity,
        activity.packageName,
        file,
    )

    val intent = Intent(Intent.ACTION_VIEW).apply {
        setDataAndType(uri, mimeType)
        // The read grant lets the app chosen in the chooser open the content URI, which it could
        // not read through this app's private path.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    // Wrapped so that a failure to start the chooser shows the open-error toast instead of
    // crashing.
    runCatching {
        activity.startActivity(
            Intent.createChooser(intent, null),
        )
    }.onFailure {
        showToast(context, message = openErrorMessage)
    }
}
private fun showToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}


/**
 * Walks down the ContextWrapper chain through baseContext until it reaches a ComponentActivity. It
 * returns null as soon as a context is neither an activity nor a wrapper, for example at the
 * bottom of an application context's chain.
 */
private fun Context.findComponentActivity(): ComponentActivity? {
    var ctx: Context = this
    while (ctx !is ComponentActivity) {
        if (ctx !is ContextWrapper) return null
        ctx = ctx.baseContext
    }
    return ctx
}



// ── URL helpers ────────────────────────────────────────────────────────────

private fun buildMessageWithClickableUrls(message: String): AnnotatedString {
    val matcher = URL_REGEX.matcher(message)
    // lastEnd marks how far the message has been copied, so the text between two matches is
    // appended exactly once.
    var lastEnd = 0
    return buildAnnotatedString {
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            append(message.substring(lastEnd, start))
            val url = matcher.group() ?: continue
            pushStringAnnotation(tag = "URL", annotation = url)
            pushStyle(
                SpanStyle(
                    color = LinkColor,
                    textDecoration = TextDecoration.Underline,
                ),
            )
            append(message.substring(start, end))
            // The two pops close the style and the annotation in reverse push order, so the span
            // covers only the link text.
            pop()
            pop()
            lastEnd = end
        }
        // Copies any text after the last match. With no matches at all, this appends the whole
        // message.
        if (lastEnd < message.length) {
            append(message.substring(lastEnd))
        }
    }
}

/**
 * Tries a Custom Tab with the page title shown first. If that throws, it tries a plain view
 * intent, and only if both fail does it show a fixed Russian error toast.
 */
private fun openUrlInBrowser(context: Context, url: String) {
    runCatching {
        CustomTabsIntent.Builder().setShowTitle(true).build()
            .launchUrl(context, Uri.parse(url))
    }.onFailure {
        runCatching {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }.onFailure {
            showToast(context, message = "Не удалось открыть ссылку")
        }
    }
}

// ── Deeplink helper ────────────────────────────────────────────────────────

private fun handleDeeplink(
    context: Context,
    deeplink: String,
    onCallSettings: () -> Unit,
) {
    // Checked in order, so an http or https link always opens in the browser even if it contains
    // "call-settings". Only non-web strings with that marker reach the callback, and anything else
    // gets a fixed Russian toast.
    when {
        deeplink.startsWith("http://") || deeplink.startsWith("https://") -> {
            openUrlInBrowser(context, deeplink)
        }
        deeplink.contains("call-settings") -> onCallSettings()
        else -> showToast(context, message = "Неизвестный тип ссылки")
    }
}

/**
 * Spaces are stripped before matching, because the patterns reject whitespace. "my photo.JPG"
 * becomes "myphoto.JPG" and gets the image icon.
 */
private fun attachmentIconRes(fileName: String?): Int {
    val docRegex = Pattern.compile(DOC_REGEX_PATTERN)
    val pdfRegex = Pattern.compile(PDF_REGEX_PATTERN)
    val imgRegex = Pattern.compile(IMG_REGEX_PATTERN)
    val name = fileName?.replace(" ", "") ?: ""
    // Image is tested first, then pdf, then document types. A null or empty name matches none of
    // them and gets the no-document icon.
    return when {
        imgRegex.matcher(name).matches() -> R.drawable.ic_attachment_image
        pdfRegex.matcher(name).matches() -> R.drawable.ic_attachment_pdf
        docRegex.matcher(name).matches() -> R.drawable.ic_attachment_document
        else -> R.drawable.ic_news_attachment_nodoc
    }
}
