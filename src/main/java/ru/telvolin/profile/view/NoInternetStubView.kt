/*
 * Offline placeholder view that inflates its layout into itself under a ThemedContext and checks
 * that each required child exists. Callers can only reach the update button's clicks.
 */
package ru.telvolin.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import ru.telvolin.design.Button
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.profile.R
import ru.telvolin.profile.databinding.NoInternetBinding
import ru.telvolin.profile.utils.ThemedContext

internal class NoInternetStubView @JvmOverloads constructor(
    c: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(ThemedContext(c), attrs) {

    private val noInternetStub: NoInternetBinding

    init {
        // инит вью
        LayoutInflater.from(context).inflate(R.layout.mts_profile_no_internet_view, this)

        // берем вью, все они обязательны
        var missingId = R.id.btn_update
        // missingId always holds the id most recently looked up, so the thrown message names the
        // first absent child; for example, a missing iv_stub is reported even though btn_update
        // was found.
        val btnUpdate = ViewBindings.findChildViewById<Button>(this, missingId)
        var binding: NoInternetBinding? = null
        if (btnUpdate != null) {
            missingId = R.id.iv_stub
            if (ViewBindings.findChildViewById<AppCompatImageView>(this, missingId) != null) {
                missingId = R.id.tv_subtitle
                if (ViewBindings.findChildViewById<AppCompatTextView>(this, missingId) != null) {
                    missingId = R.id.tv_title
                    if (ViewBindings.findChildViewById<AppCompatTextView>(this, missingId) != null) {
                        // Only the button goes into the binding; the image and the two texts are
                        // checked for presence but not stored.
                        binding = NoInternetBinding(this, btnUpdate)
                    }
                }
            }
        }
        // binding stays null whenever any check fails, and construction then ends with
        // NullPointerException. A finished init therefore guarantees the button for
        // setOnUpdateClickListener.
        noInternetStub = binding
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }

    /**
     * Routes update-button clicks through setOnSingleClickListener and passes the clicked view on
     * to listener.
     */
    fun setOnUpdateClickListener(listener: View.OnClickListener) {
        noInternetStub.button.setOnSingleClickListener { listener.onClick(it) }
    }
}
