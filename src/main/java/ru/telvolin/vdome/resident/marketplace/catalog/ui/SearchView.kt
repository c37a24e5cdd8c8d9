package ru.telvolin.vdome.resident.marketplace.catalog.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.telvolin.design.compose.DesignSystemTheme
import ru.telvolin.vdome.resident.marketplace.catalog.R

/**
 * One-line search field with a clear button while it holds text; keepFocus asks for the keyboard
 * when the field enters composition.
 */
@Composable
fun SearchView(
    input: String,
    enabled: Boolean,
    onInputChange: (String) -> Unit,
    onClearClick: () -> Unit,
    modifier: Modifier = Modifier,
    keepFocus: Boolean = false,
) {
    val focusRequester = remember { FocusRequester() }
    Row(
        modifier = modifier
            .background(DesignSystemTheme.colors.backgroundSecondary, RoundedCornerShape(12.dp))
            .padding(start = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(modifier = Modifier.weight(1f).padding(vertical = 10.dp)) {
            BasicTextField(
                value = input,
                onValueChange = onInputChange,
                enabled = enabled,
                singleLine = true,
                textStyle = DesignSystemTheme.typography.p1.regular.copy(color = DesignSystemTheme.colors.textPrimary),
                modifier = Modifier.focusRequester(focusRequester),
            )
        }
        if (input.isNotEmpty()) {
            IconButton(onClick = onClearClick, modifier = Modifier.size(40.dp)) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_clear),
                    contentDescription = null,
                    tint = DesignSystemTheme.colors.iconsTertiary,
                )
            }
        }
    }
    if (keepFocus) {
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
    }
}
