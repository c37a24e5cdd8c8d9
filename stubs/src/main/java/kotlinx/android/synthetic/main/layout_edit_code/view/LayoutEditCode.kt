// Stands in for the removed kotlin-android-extensions plugin: synthetic view properties of layout_edit_code.
package kotlinx.android.synthetic.main.layout_edit_code.view

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import com.ub.smartresident.R

val View.edit_code_text: AppCompatEditText get() = findViewById<AppCompatEditText>(R.id.edit_code_text)!!
val View.edit_code_chars_container: LinearLayout get() = findViewById<LinearLayout>(R.id.edit_code_chars_container)!!
