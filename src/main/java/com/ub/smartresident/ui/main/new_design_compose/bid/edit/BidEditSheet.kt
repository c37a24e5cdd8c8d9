/*
 * Renders a sheet for adding a text message plus photo and PDF attachments to an existing bid,
 * then sending them. BidEditSheet reads Orbit state from BidEditViewModel (the attachment list and
 * the isSubmitting flag) and sends it picked documents through onPhotoAdded, removals through
 * onPhotoRemoved and the final send through submitSupplement. The message text is held in this
 * composable, not in the view model, and is handed over only when the button is pressed. Side
 * effects from the view model become toasts, and the success effect also calls onSupplemented. The
 * private helpers draw the counted text field, the add tile and one preview tile per attachment.
 */
package com.ub.smartresident.ui.main.new_design_compose.bid.edit

import android.widget.Toast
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
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Button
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
import com.ub.smartresident.ui.main.new_design_compose.bid.create.BidAttachmentItem
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardFonts
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.noRippleClickable
import org.orbitmvi.orbit.compose.collectAsState

/**
 * Upper bound on the message length, enforced in BidEditTextField's onValueChange and shown in its
 * counter, for example "12/500".
 */
private const val MAX_MESSAGE_LENGTH = 500

private val PrimaryText = Color(0xFFFAFAFA)
/**
 * Internal rather than private, so other files in the module can reuse this colour; the other
 * colours are private to this file.
 */
internal val SecondaryText = Color(0xFF969FA8)
private val PrimaryRed = Color(0xFFFF0032)
private val DividerColor = Color(0x597F8C99)
private val InputBg = Color(0x40626C77)
private val DashedBorder = Color(0xFF626C77)

@Composable
fun BidEditSheet(
    viewModel: BidEditViewModel,
    bidId: String,
    bidNumber: String = "",
    onCloseClick: () -> Unit,
    onSupplemented: () -> Unit
) {
    // Recomposes on every new state from the view model's container; only isSubmitting and
    // attachments are read here.
    val state by viewModel.collectAsState()
    val context = LocalContext.current

    // OpenMultipleDocuments gives back a list, which is empty when the user cancels, so nothing is
    // added then; each picked URI is forwarded on its own.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenMultipleDocuments()
    ) { uris ->
        uris.forEach { uri ->
            val type = context.contentResolver.getType(uri)
            // A substring test on the MIME type: "application/pdf" gives true, while a null type
            // from the resolver gives false, so that file is previewed as an image.
            val isPdf = type?.contains("pdf") == true
            // Uses the URI's last path segment, not a display name queried from the resolver;
            // "file" is used when the segment is null.
            val name = uri.lastPathSegment ?: "file"
            viewModel.onPhotoAdded(uri, name, isPdf)
        }
    }

    // Keyed on the view model, so collection restarts only when a different view model is passed,
    // and it stops when the sheet leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.container.sideEffectFlow.collect { effect ->
            when (effect) {
                is BidEditSideEffect.BidSupplemented -> {
                    // The toast is shown before onSupplemented runs, so it appears even if the
                    // caller closes the sheet in that callback.
                    Toast.makeText(context, "Заявка дополнена", Toast.LENGTH_SHORT).show()
                    onSupplemented()
                }
                is BidEditSideEffect.ShowToast -> Toast.makeText(context, effect.message, Toast.LENGTH_SHORT).show()
                is BidEditSideEffect.ShowError -> Toast.makeText(context, effect.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    // The sheet takes 85% of the available height, and the weighted spacer further down depends on
    // this bounded height.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.85f)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight lets the title column take the free width, which pushes the close icon to
            // the right edge.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = "Дополнить заявку",
                    color = PrimaryText,
                    fontSize = 20.sp,
                    fontFamily = DashboardFonts.WideMedium,
                    fontWeight = FontWeight.W500
                )
                // bidNumber defaults to an empty string, and a blank value hides the subtitle
                // line.
                if (bidNumber.isNotBlank()) {
                    Text(
                        text = bidNumber,
                        color = SecondaryText,
                        fontSize = 14.sp,
                        fontFamily = DashboardFonts.CompactRegular
                    )
                }
            }
            Icon(
                painter = painterResource(R.drawable.ic_cross_24dp),
                contentDescription = "Закрыть",
                modifier = Modifier
                    .size(24.dp)
                    .noRippleClickable(onClick = onCloseClick),
                tint = PrimaryText
            )
        }

        // Plain remember, so the text lives only while this composable stays in composition; the
        // effect below clears it when bidId changes.
        val messageText = remember { mutableStateOf("") }

        // Start with an empty message whenever another bid is shown
        LaunchedEffect(bidId) { messageText.value = "" }

        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
            // The field is disabled while submitting, so the text cannot change after it has been
            // handed to submitSupplement.
            BidEditTextField(text = messageText, enabled = !state.isSubmitting)
        }

        Spacer(modifier = Modifier.height(20.dp))

        Text(
            text = "Фото и документы для уточнения",
            fontFamily = DashboardFonts.CompactMedium,
            fontWeight = FontWeight.W500,
            fontSize = 14.sp,
            color = SecondaryText,
            modifier = Modifier.padding(horizontal = 20.dp)
        )
        Spacer(modifier = Modifier.height(8.dp))

        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            item {
                // The picker offers only images and PDFs, and taps are ignored while a submission
                // is running.
                AddPhotoButton(onClick = { if (!state.isSubmitting) launcher.launch(arrayOf("image/*", "application/pdf")) })
            }
            // The index is unused and no key is given, so items are matched by position in the
            // list.
            itemsIndexed(state.attachments) { _, attachment ->
                AttachmentPreview(
                    attachment = attachment,
                    onRemoveClick = { if (!state.isSubmitting) viewModel.onPhotoRemoved(attachment) }
                )
            }
        }

        // The weighted spacer takes the leftover height and pins the button to the bottom of the
        // sheet.
        Spacer(modifier = Modifier.weight(1f))

        // Sending needs a non-blank message; attachments alone do not enable it, so "   " with two
        // photos leaves the button disabled.
        val isSendEnabled = messageText.value.isNotBlank() && !state.isSubmitting

        // The text is passed explicitly because it lives only in this composable's state.
        Button(
            onClick = { viewModel.submitSupplement(bidId = bidId, messageText = messageText.value) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 12.dp)
                .navigationBarsPadding()
                .height(44.dp),
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = PrimaryRed,
                contentColor = Color.White,
                disabledBackgroundColor = DividerColor.copy(alpha = 0.6f),
                disabledContentColor = SecondaryText
            ),
            enabled = isSendEnabled
        ) {
            // While submitting, the button is disabled and a small spinner replaces its label.
            if (state.isSubmitting) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = Color.White,
                    strokeWidth = 2.dp
                )
            } else {
                Text(
                    text = "ОТПРАВИТЬ",
                    color = Color.White,
                    fontSize = 12.sp,
                    fontFamily = DashboardFonts.WideMedium,
                    fontWeight = FontWeight.W700,
                    letterSpacing = 0.05.sp
                )
            }
        }
    }
}

/**
 * Takes the caller's MutableState, so each accepted edit writes straight into BidEditSheet's
 * messageText.
 */
@Composable
private fun BidEditTextField(
    text: MutableState<String>,
    enabled: Boolean = true
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        TextField(
            value = text.value,
            onValueChange = { if (it.length <= MAX_MESSAGE_LENGTH) text.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .height(104.dp),
            enabled = enabled,
            textStyle = TextStyle(
                color = PrimaryText,
                fontSize = 14.sp,
                fontFamily = DashboardFonts.CompactRegular,
                lineHeight = 20.sp
            ),
            placeholder = {
                Text(
                    text = "Опишите, что нужно дополнить",
                    color = SecondaryText,
                    fontSize = 14.sp,
                    fontFamily = DashboardFonts.CompactRegular
                )
            },
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = InputBg,
                cursorColor = PrimaryRed,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            ),
            shape = RoundedCornerShape(16.dp)
        )
        // The count is String.length, which counts UTF-16 chars, so some emoji count as two.
        Text(
            text = "${text.value.length}/$MAX_MESSAGE_LENGTH",
            fontFamily = DashboardFonts.CompactRegular,
            fontSize = 12.sp,
            color = SecondaryText,
            modifier = Modifier.padding(top = 4.dp)
        )
    }
}

@Composable
private fun AddPhotoButton(onClick: () -> Unit) {
    // Same 101×112 dp size as AttachmentPreview, so the add tile lines up with the previews in the
    // row.
    Box(
        modifier = Modifier
            .width(101.dp)
            .height(112.dp)
            .clip(RoundedCornerShape(16.dp))
            .border(1.dp, DashedBorder, RoundedCornerShape(16.dp))
            .noRippleClickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_add),
            contentDescription = "Добавить фото",
            modifier = Modifier.size(24.dp),
            tint = SecondaryText
        )
    }
}

/**
 * Shows a PDF placeholder or the image loaded by Coil from the attachment's URI, with a remove
 * icon on top.
 */
@Composable
private fun AttachmentPreview(
    attachment: BidAttachmentItem,
    onRemoveClick: () -> Unit
) {
    Box(modifier = Modifier
        .width(101.dp)
        .height(112.dp)
        .clip(RoundedCornerShape(12.dp)), contentAlignment = Alignment.TopStart) {
        if (attachment.isPdf) {
            Column(
                modifier = Modifier.fillMaxSize().background(InputBg).border(1.dp, DividerColor, RoundedCornerShape(12.dp)),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                Icon(painter = painterResource(R.drawable.ic_attachment_pdf), contentDescription = "PDF", modifier = Modifier.size(32.dp), tint = SecondaryText)
                Spacer(modifier = Modifier.height(5.dp))
                // Keeps the end of the name so the extension stays visible:
                // "quarterly_summary.pdf" becomes "rly_summary.pdf".
                Text(text = attachment.name.takeLast(15), fontFamily = DashboardFonts.CompactRegular, fontSize = 14.sp, color = SecondaryText, maxLines = 1)
            }
        } else {
            // Crop fills the tile whatever the image's aspect ratio; the background shows while
            // the image is loading.
            AsyncImage(model = attachment.uri, contentDescription = null, modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(12.dp)).background(InputBg).border(1.dp, DividerColor, RoundedCornerShape(12.dp)), contentScale = ContentScale.Crop)
        }
        // Drawn last inside the Box, so the remove icon sits above the preview in the top-end
        // corner.
        Icon(painter = painterResource(R.drawable.ic_cross_24dp), contentDescription = "Удалить", modifier = Modifier.align(Alignment.TopEnd).padding(4.dp).size(20.dp).noRippleClickable(onClick = onRemoveClick), tint = PrimaryText)
    }
}
