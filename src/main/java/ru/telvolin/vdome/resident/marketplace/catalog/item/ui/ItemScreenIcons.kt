package ru.telvolin.vdome.resident.marketplace.catalog.item.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.telvolin.vdome.resident.marketplace.catalog.item.R

@Composable
fun BackArrowIcon() {
    Image(painter = painterResource(id = R.drawable.ic_back), contentDescription = null)
}

@Composable
fun CopyIdIcon() {
    Image(painter = painterResource(id = R.drawable.ic_copy_24), contentDescription = null)
}

@Composable
fun MinusIcon() {
    Image(painter = painterResource(id = R.drawable.ic_cells_action_remove), contentDescription = null)
}

@Composable
fun PlusIcon() {
    Image(painter = painterResource(id = R.drawable.ic_cells_action_add), contentDescription = null)
}
