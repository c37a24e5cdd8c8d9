/*
 * Bottom sheet offering to import a bundled contact card. Confirm runs blockShow, then copies the
 * card and launches a viewer; cancel runs nextShow and dismisses. Each callback comes from the
 * dialog's creator and runs before the handler's own work.
 */
package com.ub.smartresident.ui.main.dashboard.dialogs

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import com.ub.smartresident.R
import java.io.File
import java.io.FileOutputStream
import ru.telvolin.design.Button
import ru.telvolin.lib.base.presentation.utils.FragmentLayout
import ru.telvolin.lib.base.presentation.view.BaseBottomSheetDialog

@FragmentLayout(R.layout.dialog_add_phone)
class AddPhoneNumberDialog(private val blockShow: () -> Unit, private val nextShow: () -> Unit) : BaseBottomSheetDialog() {

    override fun init(view: View) {
        val btn_confirm:Button=view.findViewById(R.id.btn_confirm)
        val tv_confirm_deletion_cancel : TextView = view.findViewById(R.id.tv_confirm_deletion_cancel)
        btn_confirm.setOnClickListener {
            blockShow()
            insert()
        }

        tv_confirm_deletion_cancel.setOnClickListener {
            nextShow()
            dismiss()
        }
    }

    // Copies the bundled vCard to app storage and opens it so the contact can be imported
    private fun insert() {
        val input  = requireContext().resources.openRawResource(R.raw.contacts)
        val path = requireContext().getExternalFilesDir("cache")
        // Each confirm overwrites the same contacts.vcf file, since the stream is opened without
        // append.
        val file = File(path, "contacts.vcf")
        val out = FileOutputStream(file)
        val buf = ByteArray(4 * 1024)
        var len: Int
        // read returns -1 at end of stream; only len bytes are written because the last chunk can
        // be shorter than the 4 KiB buffer.
        while ((input.read(buf).also { len = it }) != -1) {
            out.write(buf, 0, len)
        }
        input.close()
        out.close()
        val intent = Intent(Intent.ACTION_VIEW)
        // Lets the opened viewer read the content URI; the authority passed next must match a
        // FileProvider declared for this package.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val contentUri = FileProvider.getUriForFile(requireContext(), requireContext().packageName, file)
        intent.setDataAndType(contentUri, "text/x-vcard")
        startActivity(intent)
        dismiss()
    }
}
