/*
 * Holds four fixed Compose content lambdas for the bid creation screen. Each one draws a single
 * Text with hard-coded copy and styling. The receiver type decides which slot a lambda fits. The
 * two LazyItemScope lambdas go into lazy list items, the RowScope one goes into row-scoped content
 * such as a button's, and the receiverless hint fits any plain composable slot. Because they are
 * vals in an object, each lambda is created once and the same instance is passed again on every
 * recomposition.
 */
@file:Suppress("FunctionName")

package com.ub.smartresident.ui.main.new_design_compose.bid.create

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardColors
import com.ub.smartresident.ui.main.new_design_compose.dashboard.theme.DashboardFonts

/**
 * The object only exposes read-only fields. Text sizes are in sp, so they follow the user's font
 * scale, while paddings are in dp and do not.
 */
internal object ComposableSingletonsBidCreateScreen {
    // Заголовок «Что случилось?».
    val whatHappenedTitle: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Что случилось?",
            fontFamily = DashboardFonts.WideMedium,
            fontSize = 20.sp,
            lineHeight = 24.sp,
            fontWeight = FontWeight.W500,
            color = PrimaryText,
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 36.dp),
        )
    }

    // Заголовок блока с фото и документами.
    val photoDocsLabel: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Фото и документы для уточнения",
            fontFamily = DashboardFonts.CompactMedium,
            fontWeight = FontWeight.W500,
            fontSize = 14.sp,
            color = SecondaryText,
            modifier = Modifier.padding(start = 20.dp, end = 20.dp, top = 20.dp, bottom = 8.dp),
        )
    }

    // Подсказка для описания проблемы.
    val describeHint: @Composable () -> Unit = {
        Text(
            text = "Опишите, что произошло, и где это находится",
            fontFamily = DashboardFonts.CompactRegular,
            fontSize = 14.sp,
            lineHeight = 20.sp,
            color = SecondaryText,
        )
    }

    // Текст кнопки повтора.
    val retryLabel: @Composable RowScope.() -> Unit = {
        Text(text = "Повторить", color = DashboardColors.SheetTextPrimary)
    }
}
