package ru.telvolin.support_chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Fragment that holds a view binding while its view exists. The binding comes from [inflate] when
 * one is given, else from [bindingInflater] over the view that onCreateView returns.
 */
abstract class BaseBindingFragment<B : ViewBinding>(
    private val inflate: ((LayoutInflater, ViewGroup?, Boolean) -> B)? = null
) : Fragment() {

    open val bindingInflater: ((View) -> B)? = null

    open val errorHandler: ((Throwable) -> Unit)? = null

    private var _binding: B? = null

    val binding: B
        get() = checkNotNull(_binding) { "Binding is only valid between onCreateView and onDestroyView" }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflate = inflate ?: return super.onCreateView(inflater, container, savedInstanceState)
        return inflate(inflater, container, false).also { _binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (_binding == null) _binding = bindingInflater?.invoke(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
