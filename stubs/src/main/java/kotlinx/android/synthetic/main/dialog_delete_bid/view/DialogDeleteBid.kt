// Stands in for the removed kotlin-android-extensions plugin: synthetic view properties of dialog_delete_bid.
package kotlinx.android.synthetic.main.dialog_delete_bid.view

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import com.ub.smartresident.R

val View.et_bid_message: EditText get() = findViewById(R.id.et_bid_message)
val View.rb_1: RadioButton get() = findViewById(R.id.rb_1)
val View.rb_2: RadioButton get() = findViewById(R.id.rb_2)
val View.rb_3: RadioButton get() = findViewById(R.id.rb_3)
val View.rb_4: RadioButton get() = findViewById(R.id.rb_4)
val View.rb_5: RadioButton get() = findViewById(R.id.rb_5)
val View.dialog_button_ok: Button get() = findViewById(R.id.dialog_button_ok)
val View.dialog_button_cancel: TextView get() = findViewById(R.id.dialog_button_cancel)
val View.close_dialog: ImageView get() = findViewById(R.id.close_dialog)
