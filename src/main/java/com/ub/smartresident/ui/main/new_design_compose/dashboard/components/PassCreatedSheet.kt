/*
 * Renders the confirmation sheet shown after a pass is created, choosing one of three
 * presentations from which of qr, pin and plate are present. PassCreatedSheet computes hasQr and
 * hasPin once, and the title, subtitle and code block all follow from them: QR when present, the
 * plate when both QR and PIN are missing, otherwise the PIN. The PIN field copies its value to the
 * clipboard and shows a success toast, while the plate block only displays text. Whenever qr
 * changes, buildQrShareFile runs in the background, and the share and secondary buttons hand their
 * clicks to caller-supplied callbacks. The colours and chip shape are file-private constants used
 * by all three composables.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardFonts
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.noRippleClickable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telvolin.design.MTSToast

/**
 * Bottom sheet content shown after a pass is successfully created.
 */
@Composable
fun PassCreatedSheet(
    pin: String?,
    qr: String?,
    plate: String?,
    endText: String?,
    onShare: () -> Unit,
    modifier: Modifier = Modifier,
    secondaryButtonText: String? = "к пропускам",
    onSecondaryClick: () -> Unit = {}
) {
    // The host view provides the context passed to buildQrShareFile and is also the view the copy
    // toast is built on.
    val view = LocalView.current
    val clipboard = LocalClipboardManager.current
    // isNullOrBlank treats whitespace-only input as missing, so qr = "  " gives hasQr = false,
    // just like null or "".
    val hasQr = !qr.isNullOrBlank()
    val hasPin = !pin.isNullOrBlank()
    // With neither a PIN nor a QR code, show a "pass is ready" header and the
    // plate value instead of an empty PIN-code field.
    val isPlatePassReady = !hasQr && !hasPin

    // Keyed on qr, so the effect runs again only when the qr value changes, not on every
    // recomposition. A changed qr cancels the earlier run. Blank values are skipped, and the IO
    // dispatcher keeps the work off the main thread.
    LaunchedEffect(qr) {
        if (!qr.isNullOrBlank()) {
            withContext(Dispatchers.IO) {
                buildQrShareFile(view.context, qr)
            }
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Success icon
        Image(
            painter = painterResource(R.drawable.ic_status_done),
            contentDescription = null,
            modifier = Modifier.size(64.dp)
        )
        Spacer(Modifier.height(12.dp))

        // If QR and PIN are both present, isPlatePassReady is false and hasQr wins, so the title
        // is "QR-код готов". Only a missing QR with a present PIN reaches the PIN title.
        Text(
            text = when {
                isPlatePassReady -> "Пропуск готов"
                hasQr -> "QR-код готов"
                else -> "Пин-код готов"
            },
            modifier = Modifier.fillMaxWidth(),
            color = TextPrimary,
            fontSize = 24.sp,
            fontWeight = FontWeight.W500,
            fontFamily = DashboardFonts.WideMedium,
            lineHeight = 28.sp,
            textAlign = TextAlign.Start
        )
        Spacer(Modifier.height(8.dp))

        // This uses the same branch order as the title so the heading and hint always describe the
        // same mode. The three when blocks must be changed together.
        Text(
            text = when {
                isPlatePassReady -> "Передайте номер гостю для проезда на территорию"
                hasQr -> "Отправьте этот код гостю, чтобы он смог сам открыть нужные двери"
                else -> "Передайте код гостю, он введёт его на домофоне"
            },
            modifier = Modifier.fillMaxWidth(),
            color = TextSecondary,
            fontSize = 17.sp,
            fontFamily = DashboardFonts.CompactRegular,
            lineHeight = 24.sp,
            textAlign = TextAlign.Start
        )
        Spacer(Modifier.height(16.dp))
        // Code block: the QR code if present, the plate when there is neither
        // a PIN nor a QR code, otherwise the PIN field.
        when {
            // hasQr is checked before isPlatePassReady here, unlike in the texts. The result is
            // the same because isPlatePassReady already requires !hasQr.
            hasQr -> PassQrCode(qr)
            // A null plate becomes an empty string, so the sheet still shows the value box, but
            // blank.
            isPlatePassReady -> CarPlateValue(plate.orEmpty())
            else -> PinCodeField(pin.orEmpty()) {
                // pin is read again from the closure when the icon is clicked, so the copied value
                // is the one from the latest composition.
                clipboard.setText(AnnotatedString(pin.orEmpty()))
                MTSToast.SuccessToastBuilder(view).apply { title("Код скопирован") }.build().show()
            }
        }

        // Only null hides this row. An empty endText still shows the clock and "Действует" with a
        // blank value on the right.
        if (endText != null) {
            Spacer(Modifier.height(12.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_pass_clock),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
                // weight(1f) takes all the free width, pushing the endText value to the right edge
                // of the row.
                Text(
                    text = "Действует",
                    modifier = Modifier.weight(1f),
                    color = TextPrimary,
                    fontSize = 17.sp,
                    fontFamily = DashboardFonts.CompactRegular,
                    lineHeight = 24.sp
                )
                Text(
                    text = endText,
                    color = TextSecondary,
                    fontSize = 17.sp,
                    fontFamily = DashboardFonts.CompactRegular,
                    lineHeight = 24.sp,
                    textAlign = TextAlign.End
                )
            }
        }

        // In the share button below, clip comes before background so the red fill gets the rounded
        // ChipShape corners. noRippleClickable comes before padding, so the whole button height
        // responds to taps.
        Spacer(Modifier.height(12.dp))
        // Primary CTA — "поделиться" (accent red)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(ChipShape)
                .background(AccentRed)
                .noRippleClickable { onShare() }
                .padding(vertical = 14.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "поделиться".uppercase(),
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.W700,
                fontFamily = DashboardFonts.WideMedium,
                letterSpacing = 0.05.sp,
                lineHeight = 16.sp
            )
        }
        // Secondary CTA — "к пропускам" (neutral surface)
        if (secondaryButtonText != null) {
            // Passing null hides the secondary button. The default text shows it, and an empty
            // string would show an empty grey button.
            Spacer(Modifier.height(8.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(ChipShape)
                    .background(ChipUnselectedBg)
                    .noRippleClickable { onSecondaryClick() }
                    .padding(vertical = 14.dp),
                contentAlignment = Alignment.Center
            ) {
                // secondaryButtonText is a parameter, so the null check above smart-casts it to
                // String inside this block.
                Text(
                    text = secondaryButtonText.uppercase(),
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W700,
                    fontFamily = DashboardFonts.WideMedium,
                    letterSpacing = 0.05.sp,
                    lineHeight = 16.sp
                )
            }
        }
    }
}

@Composable
private fun PinCodeField(pin: String, onCopy: () -> Unit) {
    // Only the copy icon is clickable. Tapping the PIN text itself does nothing, and the text
    // takes the row width left over after the 24dp icon.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color(0x26626C77))
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = pin,
            modifier = Modifier.weight(1f),
            color = TextSecondary,
            fontSize = 17.sp,
            fontFamily = DashboardFonts.CompactRegular,
            lineHeight = 24.sp
        )
        Image(
            painter = painterResource(R.drawable.ic_copy_24),
            contentDescription = "Скопировать код",
            modifier = Modifier
                .size(24.dp)
                .noRippleClickable { onCopy() }
        )
    }
}

/**
 * Plain text-field-style value block, shown when there is neither a PIN nor a
 * QR code. Same box as the PIN field, but without a copy icon.
 */
@Composable
private fun CarPlateValue(plate: String) {
    // Same height, corner radius and background as PinCodeField so the plate block lines up in the
    // same slot. It uses a Box with CenterStart alignment because there is no trailing icon.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(52.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color(0x26626C77))
            .padding(horizontal = 12.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        Text(
            text = plate,
            color = TextPrimary,
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = DashboardFonts.CompactRegular,
            lineHeight = 24.sp
        )
    }
}

/**
 * File-private colours shared by the sheet and both value blocks. Changing one restyles every
 * place that uses it in this file.
 */
private val TextPrimary = Color(0xFFFAFAFA)
private val TextSecondary = Color(0xFF969FA8)
private val AccentRed = Color(0xFFFF0032)
private val ChipUnselectedBg = Color(0x597F8C99)
/**
 * Both CTA buttons clip to this shape before drawing their background, so its radius sets the
 * corners of both buttons.
 */
private val ChipShape = RoundedCornerShape(16.dp)
