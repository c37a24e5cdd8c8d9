// Stands in for the removed kotlin-android-extensions plugin: synthetic view properties of layout_error_info_control.
package kotlinx.android.synthetic.main.layout_error_info_control.view

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.ub.smartresident.R
import ru.telvolin.design.Button

val View.error_info_button: Button get() = findViewById<Button>(R.id.error_info_button)!!
val View.error_info_text: TextView get() = findViewById<TextView>(R.id.error_info_text)!!
val View.error_info_title: TextView get() = findViewById<TextView>(R.id.error_info_title)!!
val View.error_icon: AppCompatImageView get() = findViewById<AppCompatImageView>(R.id.error_icon)!!
