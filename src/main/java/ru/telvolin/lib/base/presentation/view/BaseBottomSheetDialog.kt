/*
 * Bottom-sheet dialog base whose content comes from the layout in its @FragmentLayout annotation.
 * onCreate sets the sheet theme, and onCreateDialog builds a BottomSheetDialog with that theme.
 * setupDialog then inflates the layout, sets it as the dialog's content and passes it to the
 * subclass's init.
 */
package ru.telvolin.lib.base.presentation.view

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.telvolin.lib.base.R
import ru.telvolin.lib.base.presentation.utils.FragmentLayout

abstract class BaseBottomSheetDialog : AppCompatDialogFragment() {

    abstract fun init(view: View)

    private lateinit var contentView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, R.style.AppBottomSheetDialogTheme)
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        // contentView is assigned only here, so it must not be read before setupDialog runs.
        contentView = View.inflate(context, viewLayout, null).also {
            dialog.setContentView(it)
        }
        init(contentView)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    private val viewLayout: Int
        get() {
            javaClass.getAnnotation(FragmentLayout::class.java)?.value.takeIf { it != 0 }?.let { return it }
                    ?: throw AssertionError("Layout for fragment ${javaClass.simpleName} wasn't declared")
        }
}
