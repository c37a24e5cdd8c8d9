/*
 * A parcelable argument that carries a list of picked object addresses as strings.
 */
package com.ub.smartresident.ui.main.more.fragments.fragments.dialogs.pickObject

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.telvolin.lib.base.presentation.utils.BaseArgument

@Parcelize
data class PickObjectArgument(
    val pickedObjectsAddresses: List<String>
) : BaseArgument(), Parcelable
