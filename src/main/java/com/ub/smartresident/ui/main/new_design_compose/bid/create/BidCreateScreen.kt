/*
 * Renders a two-step screen for creating a bid: the user first picks a category from a loaded
 * list, then writes a message, attaches images or PDFs and submits. BidCreateScreen collects state
 * from the view model's Orbit container and picks the step composable by state.step. It turns each
 * user action into a view-model call. The view model answers through new state and through side
 * effects, which a LaunchedEffect maps to navigation callbacks or toasts. The message text lives
 * only in local Compose state inside the form step and reaches the view model solely as the
 * argument of submitBid. While state.isSubmitting is true, the form disables typing, the picker,
 * attachment removal and the submit button.
 */
package com.ub.smartresident.ui.main.new_design_compose.bid.create

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardColors
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardFonts
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardShapes
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.SkeletonBox
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.noRippleClickable
import org.orbitmvi.orbit.compose.collectAsState

/**
 * Upper bound on message length. The text field's onValueChange enforces it, and the counter under
 * the field shows it.
 */
private const val MAX_MESSAGE_LENGTH = 500

private val ScreenBackground = Color(0xFF1D2023)

/**
 * PrimaryText and SecondaryText are internal and so visible across the module; the other colors
 * are private to this file.
 */
internal val PrimaryText = Color(0xFFFAFAFA)

internal val SecondaryText = Color(0xFF969FA8)

private val PrimaryButton = Color(0xFFFF0032)

private val TextareaBorder = Color(0x597F8C99)

private val DashedBorder = Color(0xFF626C77)

private val IconBg = Color(0x597F8C99)

private val InputBg = Color(0x40626C77)

/**
 * Width and height in dp shared by the add button and every attachment preview, so all tiles in
 * the attachment row have the same size.
 */
private const val MAX_ATTACHMENT_WIDTH = 101

private const val ATTACHMENT_HEIGHT = 112

@Composable
fun BidCreateScreen(
    viewModel: BidCreateViewModel,
    onBackClick: () -> Unit,
    onBidCreated: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Orbit's collectAsState subscribes to the container's state flow, so every state emission
    // recomposes the screen.
    val state by viewModel.collectAsState()
    val context = LocalContext.current

    // The launcher lets the user pick several documents at once; the MIME filter is passed at
    // launch time from the form step. When the user cancels, the callback receives an empty list
    // and nothing is added.
    val launcher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.OpenMultipleDocuments(),
        ) { uris ->
            uris.forEach { uri ->
                val isPdf =
                    context.contentResolver.getType(uri)?.contains("pdf") == true
                // The name is the URI's last path segment, with "file" used when the URI has none;
                // the PDF tile later shows only its last 15 characters.
                val name = uri.lastPathSegment ?: "file"
                // Each picked URI is forwarded separately, so picking three files makes three
                // onAttachmentAdded calls in the picker's order.
                viewModel.onAttachmentAdded(uri, name, isPdf)
            }
        }

    // System back is always intercepted and goes to the view model, just like the top-bar arrow.
    // The screen leaves only when the view model emits NavigateBack.
    BackHandler(enabled = true) {
        viewModel.onBackClick()
    }

    // Keyed on viewModel, so collection starts once and restarts only if a different view model
    // instance is passed in.
    LaunchedEffect(viewModel) {
        viewModel.container.sideEffectFlow.collect { effect ->
            when (effect) {
                is BidCreateSideEffect.NavigateBack -> onBackClick()
                is BidCreateSideEffect.NavigateToMyBids, is BidCreateSideEffect.BidCreated -> onBidCreated()
                is BidCreateSideEffect.ShowError -> {
                    // ShowError and ShowToast are handled identically, as a long toast with the
                    // effect's message.
                    Toast.makeText(context, effect.message, Toast.LENGTH_LONG).show()
                }
                is BidCreateSideEffect.ShowToast -> {
                    Toast.makeText(context, effect.message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    // The caller's modifier is applied first. The screen then fills the space it leaves, paints
    // the background and pads below the status bar.
    Column(
        modifier =
            modifier
                .then(Modifier.fillMaxSize())
                .background(ScreenBackground)
                .statusBarsPadding(),
    ) {
        // The subtitle is read from the current step, so it changes as soon as state.step changes.
        BidCreateTopBar(
            stepSubtitle = state.step.subtitle,
            onBackClick = { viewModel.onBackClick() },
        )

        when (state.step) {
            BidCreateStep.CATEGORY ->
                BidCategoryStep(
                    state = state,
                    onCategoryClick = { viewModel.selectCategory(it) },
                    onRetry = { viewModel.retryLoad() },
                )
            BidCreateStep.FORM ->
                BidFormStep(
                    state = state,
                    onAddPhotoClick = { if (!state.isSubmitting) launcher.launch(arrayOf("image/*", "application/pdf")) },
                    onRemoveAttachment = { if (!state.isSubmitting) viewModel.onAttachmentRemoved(it) },
                    onSubmitClick = { viewModel.submitBid(it) },
                )
        }
    }

    // Both dialogs are drawn after the Column, on top of the screen, and depend only on state
    // flags. Closing them therefore needs the view model to clear the flags through the dismiss or
    // retry calls.
    if (state.showSuccessDialog) {
        BidSuccessDialog(
            onDismiss = { viewModel.dismissSuccessDialog() },
        )
    }

    if (state.showErrorDialog) {
        BidErrorDialog(
            onRetry = { viewModel.retrySubmit() },
            onCancel = { viewModel.dismissErrorDialog() },
        )
    }
}

@Composable
private fun BidCreateTopBar(
    stepSubtitle: String,
    onBackClick: () -> Unit,
) {
    // The back button is aligned to the start and the title column to the centre of the same Box.
    // This keeps the title centred on the screen whatever the button's width.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 6.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Box(
            modifier =
                Modifier
                    .align(Alignment.CenterStart)
                    .size(32.dp)
                    .clip(DashboardShapes.buttonRadius12)
                    .noRippleClickable(onBackClick),
            contentAlignment = Alignment.Center,
        ) {
            // The icon sits in a 32dp clipped box, so the tap target is larger than the 24dp
            // glyph.
            Icon(
                painter = painterResource(R.drawable.ic_chevron_left),
                contentDescription = "Назад",
                modifier = Modifier.size(24.dp),
                tint = PrimaryText,
            )
        }

        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = "Новая заявка",
                color = PrimaryText,
                fontSize = 17.sp,
                fontWeight = FontWeight.W500,
                fontFamily = DashboardFonts.CompactMedium,
                lineHeight = 24.sp,
            )
            Text(
                text = stepSubtitle,
                color = SecondaryText,
                fontSize = 14.sp,
                fontFamily = DashboardFonts.CompactRegular,
                lineHeight = 20.sp,
            )
        }
    }
}

@Composable
private fun BidCategoryStep(
    state: BidCreateState,
    onCategoryClick: (BidCategoryItem) -> Unit,
    onRetry: () -> Unit,
) {
    // One UI per screenState: skeleton rows while loading, a message with a retry button on error,
    // and the category list for content.
    when (state.screenState) {
        BidCreateState.ScreenState.Loading ->
            Column(modifier = Modifier.fillMaxSize().padding(20.dp)) {
                // A fixed six placeholder rows of 48dp with 12dp gaps, not tied to how many
                // categories will arrive.
                repeat(6) {
                    SkeletonBox(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .height(48.dp)
                                .clip(DashboardShapes.buttonRadius12),
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                }
            }

        BidCreateState.ScreenState.Error ->
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("Ошибка загрузки", color = PrimaryText, fontSize = 16.sp)
                    Spacer(modifier = Modifier.height(16.dp))
                    // The button's onRetry is wired to viewModel.retryLoad by the caller.
                    Button(
                        onClick = onRetry,
                        colors = ButtonDefaults.buttonColors(backgroundColor = DashboardColors.SheetSurface),
                    ) {
                        Text("Повторить")
                    }
                }
            }

        BidCreateState.ScreenState.Content ->
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(bottom = 32.dp),
            ) {
                item {
                    Text(
                        text = "Выберите категорию вашего обращения",
                        modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
                        color = SecondaryText,
                        fontSize = 14.sp,
                        fontFamily = DashboardFonts.CompactRegular,
                        lineHeight = 20.sp,
                    )
                }

                // All categories go into a single lazy item as a plain Column, so every cell is
                // composed at once. A null title shows as an empty row through orEmpty.
                item {
                    Column(modifier = Modifier.padding(horizontal = 20.dp)) {
                        state.categories.forEach { category ->
                            CategoryCell(title = category.title.orEmpty(), onClick = { onCategoryClick(category) })
                        }
                    }
                }
            }
    }
}

@Composable
private fun CategoryCell(
    title: String,
    onClick: () -> Unit,
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .noRippleClickable(onClick)
                .padding(vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = PrimaryText,
            fontSize = 17.sp,
            fontFamily = DashboardFonts.CompactRegular,
            lineHeight = 24.sp,
        )
        Spacer(modifier = Modifier.width(12.dp))
        Icon(
            painter = painterResource(R.drawable.ic_bid_right),
            contentDescription = null,
            modifier =
                Modifier
                    .size(24.dp)
                    .clip(RoundedCornerShape(50)),
            tint = SecondaryText,
        )
    }
}

@Composable
private fun BidFormStep(
    state: BidCreateState,
    onAddPhotoClick: () -> Unit,
    onRemoveAttachment: (BidAttachmentItem) -> Unit,
    onSubmitClick: (String) -> Unit,
) {
    // The message is held in remember, not rememberSaveable. It is lost on activity recreation and
    // whenever the form step leaves composition, for example when state.step switches back to
    // CATEGORY.
    val messageText = remember { mutableStateOf("") }

    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) gives the scrolling content only the height left after the submit button,
        // which stays pinned at the bottom.
        LazyColumn(
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(bottom = 20.dp),
        ) {
            item {
                Text(
                    text = state.selectedCategory?.title.orEmpty(),
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 36.dp),
                    color = PrimaryText,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.W500,
                    fontFamily = DashboardFonts.WideMedium,
                    lineHeight = 24.sp,
                )
            }
            item {
                Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
                    // Passing the MutableState itself lets the field write straight into this
                    // step's message state, which canSubmit and the submit click then read.
                    BidCreateTextField(messageText, enabled = !state.isSubmitting)
                }
            }
            item { Spacer(modifier = Modifier.height(24.dp)) }
            item {
                LazyRowAttachments(
                    attachments = state.attachments,
                    onAddClick = onAddPhotoClick,
                    onRemoveClick = onRemoveAttachment,
                )
            }
        }

        // Submitting needs non-blank text; attachments alone do not enable it. For example, "   "
        // gives false even with three files attached.
        val canSubmit = messageText.value.isNotBlank() && !state.isSubmitting
        BidSubmitButton(
            isEnabled = canSubmit,
            isSubmitting = state.isSubmitting,
            onClick = { onSubmitClick(messageText.value) },
        )
    }
}

@Composable
private fun BidCreateTextField(
    text: MutableState<String>,
    enabled: Boolean = true,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(104.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(InputBg)
                    .border(1.dp, TextareaBorder, RoundedCornerShape(16.dp))
                    .padding(horizontal = 12.dp, vertical = 14.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // An edit that would exceed MAX_MESSAGE_LENGTH is dropped whole rather than cut.
            // Pasting into a 490-character message so it would reach 510 leaves the 490-character
            // value unchanged instead of keeping 500.
            TextField(
                value = text.value,
                onValueChange = { newValue ->
                    if (newValue.length <= MAX_MESSAGE_LENGTH) {
                        text.value = newValue
                    }
                },
                modifier = Modifier.fillMaxSize(),
                enabled = enabled,
                textStyle =
                    TextStyle(
                        color = PrimaryText,
                        fontSize = 14.sp,
                        fontFamily = DashboardFonts.CompactRegular,
                        lineHeight = 20.sp,
                    ),
                placeholder = {
                    Text(
                        text = "Сообщение...",
                        color = SecondaryText,
                        fontSize = 14.sp,
                        fontFamily = DashboardFonts.CompactRegular,
                        lineHeight = 20.sp,
                    )
                },
                colors =
                    TextFieldDefaults.textFieldColors(
                        backgroundColor = Color.Transparent,
                        cursorColor = PrimaryButton,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                    ),
            )
        }
        // The counter shows the current length over the maximum, e.g. "42/500". Length counts
        // UTF-16 chars, so some emoji count as two.
        Text(
            text = "${text.value.length}/$MAX_MESSAGE_LENGTH",
            modifier = Modifier.padding(top = 4.dp),
            color = SecondaryText,
            fontSize = 12.sp,
            fontFamily = DashboardFonts.CompactRegular,
        )
    }
}

@Composable
private fun LazyRowAttachments(
    attachments: List<BidAttachmentItem>,
    onAddClick: () -> Unit,
    onRemoveClick: (BidAttachmentItem) -> Unit,
) {
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The add button is always the first item, before the attachments. This composable sets no
        // limit on how many attachments follow.
        item {
            AddPhotoButton(onClick = onAddClick)
        }
        // No key is given, so items are identified by their position in the list.
        itemsIndexed(attachments) { _, attachment ->
            AttachmentPreview(
                attachment = attachment,
                onRemoveClick = { onRemoveClick(attachment) },
            )
        }
    }
}

@Composable
private fun AddPhotoButton(onClick: () -> Unit) {
    Box(
        modifier =
            Modifier
                .width(MAX_ATTACHMENT_WIDTH.dp)
                .height(ATTACHMENT_HEIGHT.dp)
                .clip(RoundedCornerShape(16.dp))
                .border(
                    width = 1.dp,
                    color = DashedBorder,
                    shape = RoundedCornerShape(16.dp),
                )
                .noRippleClickable(onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_add),
            contentDescription = "Добавить фото",
            modifier = Modifier.size(24.dp),
            tint = SecondaryText,
        )
    }
}

@Composable
internal fun AttachmentPreview(
    attachment: BidAttachmentItem,
    onRemoveClick: () -> Unit,
) {
    Box(
        modifier =
            Modifier
                .width(MAX_ATTACHMENT_WIDTH.dp)
                .height(ATTACHMENT_HEIGHT.dp)
                .clip(RoundedCornerShape(12.dp)),
        contentAlignment = Alignment.TopStart,
    ) {
        // PDFs get an icon and one line of the name's last 15 characters. For
        // "quarterly_invoice_final.pdf" the tile shows "voice_final.pdf".
        if (attachment.isPdf) {
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(IconBg)
                        .border(1.dp, TextareaBorder, RoundedCornerShape(12.dp)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_attachment_pdf),
                    contentDescription = "PDF",
                    modifier = Modifier.size(32.dp),
                    tint = SecondaryText,
                )
                Spacer(modifier = Modifier.height(5.dp))
                Text(
                    text = attachment.name.takeLast(15),
                    color = SecondaryText,
                    fontSize = 14.sp,
                    fontFamily = DashboardFonts.CompactRegular,
                    maxLines = 1,
                )
            }
        } else {
            // Other attachments are loaded from their URI by Coil and cropped to fill the whole
            // tile.
            AsyncImage(
                model = attachment.uri,
                contentDescription = null,
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(InputBg)
                        .border(1.dp, TextareaBorder, RoundedCornerShape(12.dp)),
                contentScale = ContentScale.Crop,
            )
        }

        // The remove icon comes after the content, so it is drawn on top in the top-end corner.
        // Because the clickable follows size(20.dp), only the 20dp icon responds to taps, not the
        // 4dp padding around it.
        Icon(
            painter = painterResource(R.drawable.ic_cross_24dp),
            contentDescription = "Удалить",
            modifier =
                Modifier
                    .align(Alignment.TopEnd)
                    .padding(4.dp)
                    .size(20.dp)
                    .noRippleClickable(onRemoveClick),
            tint = PrimaryText,
        )
    }
}

@Composable
private fun BidSubmitButton(
    isEnabled: Boolean,
    isSubmitting: Boolean,
    onClick: () -> Unit,
) {
    // The bar repeats the screen background and adds navigation-bar padding, so the button sits
    // above the system navigation area while the list scrolls behind it.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(ScreenBackground)
                .padding(horizontal = 20.dp, vertical = 8.dp)
                .navigationBarsPadding(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The button is enabled only when the caller allows it and no submission is running.
        val effectivelyEnabled = isEnabled && !isSubmitting
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth().height(44.dp),
            enabled = effectivelyEnabled,
            shape = RoundedCornerShape(16.dp),
            colors =
                ButtonDefaults.buttonColors(
                    backgroundColor = PrimaryButton,
                    contentColor = Color.White,
                    disabledBackgroundColor = PrimaryButton.copy(alpha = 0.4f),
                    disabledContentColor = Color.White,
                ),
        ) {
            // During submission a spinner replaces the label. The button is disabled then, so it
            // is drawn with the 40% alpha background.
            if (isSubmitting) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = Color.White,
                    strokeWidth = 2.dp,
                )
            } else {
                Text(
                    text = "создать".uppercase(),
                    color = Color.White,
                    fontSize = 12.sp,
                    fontFamily = DashboardFonts.WideMedium,
                    fontWeight = FontWeight.W700,
                    letterSpacing = 0.05.sp,
                    lineHeight = 16.sp,
                )
            }
        }
    }
}
