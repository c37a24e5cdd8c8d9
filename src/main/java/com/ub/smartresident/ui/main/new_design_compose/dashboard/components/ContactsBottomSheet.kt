/*
 * Renders a scrollable contacts sheet that shows placeholder bars while loading or when no company
 * is given, and otherwise shows the company name followed by one row per contact field. The
 * CompanyInfo is turned into an ordered list of ContactLine values by toContactLines, which hands
 * each public info item to toContactLine. A line that carries a dialPhone becomes a row with a
 * call button that passes that number to onDialPhone, and every other line becomes a plain label
 * and value row. Each phone string is normalized from its digits twice: once into a spaced display
 * form and once into a "+"-prefixed dialable form.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ub.smartresident.R
import com.ub.smartresident.data.model.CompanyInfo
import com.ub.smartresident.data.model.PublicInfoItem
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardColors
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardFonts
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardShapes
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.SkeletonBox
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.noRippleClickable

@Composable
fun ContactsBottomSheet(
    companyInfo: CompanyInfo?,
    isLoading: Boolean,
    onCloseClick: () -> Unit,
    onDialPhone: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Rebuilt only when companyInfo changes, not on every recomposition; a null company gives an
    // empty list, so the loop below never sees null.
    val contactLines = remember(companyInfo) {
        companyInfo?.toContactLines().orEmpty()
    }
    val columnScrollState = rememberScrollState()
    Column(
        modifier = modifier.fillMaxWidth()
            .fillMaxHeight()
            .background(DashboardColors.SheetBackground)
            .verticalScroll(columnScrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header sits outside the loading branch, so the close action stays reachable while
        // the skeleton is shown.
        SheetHeader(title = "Контакты", onCloseClick = onCloseClick)
        // A null company falls into the skeleton branch as well, which smart-casts companyInfo to
        // non-null in the else branch so its name can be read directly.
        if (isLoading || companyInfo == null) {
            ContactsSkeleton()
        } else {
            Column(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 10.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = companyInfo.name,
                    color = DashboardColors.SheetTextPrimary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.W500,
                    fontFamily = DashboardFonts.WideMedium,
                    lineHeight = 24.sp,
                )

                // Rows appear in the order toContactLines built them; a phone whose digits could
                // not be made dialable has a null dialPhone and so shows as plain text without a
                // call button.
                contactLines.forEach { line ->
                    if (line.dialPhone != null) {
                        PhoneContactRow(
                            label = line.label,
                            value = line.value,
                            onPhoneClick = { onDialPhone(line.dialPhone) },
                        )
                    } else {
                        TextContactRow(
                            label = line.label,
                            value = line.value,
                        )
                    }
                }
            }
        }
        // Sits inside the scrolling column, so it adds trailing space after the last row rather
        // than pinning to the bottom.
        Spacer(modifier = Modifier.height(32.dp))
    }
}

@Composable
private fun ContactsSkeleton() {
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        SkeletonBox(
            modifier = Modifier.fillMaxWidth(0.5f)
                .height(24.dp)
                .clip(DashboardShapes.skeletonRadius4),
        )
        // Draws five label and value placeholder pairs; the last one (index 4) is wider and 80dp
        // tall instead of 20dp.
        repeat(5) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                SkeletonBox(
                    modifier = Modifier.fillMaxWidth(if (it == 4) 0.4f else 0.35f)
                        .height(16.dp)
                        .clip(DashboardShapes.skeletonRadius4),
                )
                Spacer(modifier = Modifier.height(4.dp))
                SkeletonBox(
                    modifier = Modifier.fillMaxWidth(if (it == 4) 0.9f else 0.7f)
                        .height(if (it == 4) 80.dp else 20.dp)
                        .clip(DashboardShapes.skeletonRadius4),
                )
            }
        }
    }
}

@Composable
private fun TextContactRow(label: String, value: String) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = label,
            color = DashboardColors.ContactLabelColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.W400,
            fontFamily = DashboardFonts.CompactRegular,
            lineHeight = 16.sp,
        )
        Text(
            text = value,
            color = DashboardColors.SheetTextPrimary,
            fontSize = 14.sp,
            fontWeight = FontWeight.W400,
            fontFamily = DashboardFonts.CompactRegular,
            lineHeight = 20.sp,
        )
    }
}

@Composable
private fun PhoneContactRow(label: String, value: String, onPhoneClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = label,
            color = DashboardColors.ContactLabelColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.W400,
            fontFamily = DashboardFonts.CompactRegular,
            lineHeight = 16.sp,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight lets the number take the width left over after the spacer and the 32dp
            // button, so a long value wraps instead of pushing the button out of the row.
            Text(
                modifier = Modifier.weight(1f),
                text = value,
                color = DashboardColors.SheetTextPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.W400,
                fontFamily = DashboardFonts.CompactRegular,
                lineHeight = 20.sp,
            )
            Spacer(modifier = Modifier.width(8.dp))
            // Tapping this box runs onPhoneClick without a ripple; the caller's lambda dials that
            // row's dialPhone.
            Box(
                modifier = Modifier.size(32.dp)
                    .clip(DashboardShapes.buttonRadius12)
                    .background(DashboardColors.ContactPhoneButtonBackground)
                    .noRippleClickable(onPhoneClick),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_phone),
                    contentDescription = "Позвонить",
                    modifier = Modifier.size(18.dp),
                    tint = Color.White,
                )
            }
        }
    }
}

/**
 * Builds the rows in a fixed order: INN, legal address, phone, then public info items in list
 * order, then email. Null or blank fields are skipped entirely, so a company with only an email
 * yields a single line. The phone line stores the formatted text for display and the normalized
 * number for dialing separately.
 */
private fun CompanyInfo.toContactLines(): List<ContactLine> {
    return buildList {
        inn?.takeIf { it.isNotBlank() }?.let { add(ContactLine(label = "ИНН", value = it)) }
        legalAddress?.takeIf { it.isNotBlank() }?.let {
            add(ContactLine(label = "Юридический адрес", value = it))
        }
        phone?.takeIf { it.isNotBlank() }?.let {
            add(
                ContactLine(
                    label = "Контактный телефон",
                    value = it.formatPhoneForDisplay(),
                    dialPhone = it.extractDialablePhone(),
                )
            )
        }
        // mapNotNull drops items with blank values, for which toContactLine returns null.
        publicInfo.mapNotNull { it.toContactLine() }
            .forEach { add(it) }
        email?.takeIf { it.isNotBlank() }?.let { add(ContactLine(label = "Email", value = it)) }
    }
}

/**
 * The label falls back from the trimmed title, to the trimmed type, to "Информация" when both are
 * blank. Only a type equal to PHONE, ignoring case, gets phone formatting and a dial number; a
 * null type is not equal, so it stays plain text.
 */
private fun PublicInfoItem.toContactLine(): ContactLine? {
    val cleanValue = value.trim()
    if (cleanValue.isBlank()) return null
    val label = title.trim().ifBlank { type?.trim().orEmpty() }.ifBlank { "Информация" }
    val isPhone = type.equals("PHONE", ignoreCase = true)
    return ContactLine(
        label = label,
        value = if (isPhone) cleanValue.formatPhoneForDisplay() else cleanValue,
        dialPhone = if (isPhone) cleanValue.extractDialablePhone() else null,
    )
}

/**
 * Keeps only the digits and maps Russian forms to a leading 7. For example, "8 (912) 345-67-89"
 * gives "89123456789", which has 11 digits and starts with 8, so it becomes "+79123456789". A
 * 10-digit "9123456789" also becomes "+79123456789". Other lengths of six or more digits get a "+"
 * added in front unchanged, and fewer than six digits give null.
 */
private fun String.extractDialablePhone(): String? {
    val digits = filter { it.isDigit() }
    // digits already holds only digit characters, so this count equals digits.length.
    if (digits.count { it.isDigit() } < 6) return null
    val normalized = when {
        digits.length == 11 && (digits.startsWith("7") || digits.startsWith("8")) ->
            "7${digits.substring(1)}"
        digits.length == 10 -> "7$digits"
        else -> digits
    }
    return "+$normalized"
}

/**
 * Uses the same normalization as extractDialablePhone but returns the original string untouched
 * unless the result is exactly 11 digits starting with 7. For example, "79123456789" has the body
 * "9123456789", which is grouped as "+7 912 345-67-89".
 */
private fun String.formatPhoneForDisplay(): String {
    val digits = filter { it.isDigit() }
    val normalized = when {
        digits.length == 11 && (digits.startsWith("7") || digits.startsWith("8")) ->
            "7${digits.substring(1)}"
        digits.length == 10 -> "7$digits"
        else -> digits
    }
    // A 12-digit international number or a short extension therefore keeps whatever punctuation it
    // had in the input.
    if (normalized.length != 11 || !normalized.startsWith("7")) return this
    val body = normalized.substring(1)
    return "+7 ${body.substring(0, 3)} ${body.substring(3, 6)}-${body.substring(6, 8)}-${body.substring(8, 10)}"
}
