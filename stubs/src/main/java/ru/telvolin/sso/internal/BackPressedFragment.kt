// Stand-in for the sign-in SDK's missing internal BackPressedFragment.
package ru.telvolin.sso.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import ru.telvolin.sso.R

/** Tells that the web-via-app sign-in did not go through; back closes the screen. */
internal class BackPressedFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { setText(R.string.sdk_sso_login_error) }
}
