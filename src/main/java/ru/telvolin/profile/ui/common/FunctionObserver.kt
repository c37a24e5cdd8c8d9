/*
 * Adapts a plain function into a LiveData Observer whose equality and hash code follow the wrapped
 * function, so two wrappers of one function count as the same observer.
 */
package ru.telvolin.profile.ui.common

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

	override fun equals(other: Any?): Boolean {
		// Only observers that also implement FunctionAdapter can compare equal; any other object
		// is unequal.
		if (other is Observer<*> && other is FunctionAdapter) {
			return getFunctionDelegate() == other.getFunctionDelegate()
		}
		return false
	}

	override fun getFunctionDelegate(): Function<*> = function

	override fun hashCode(): Int = getFunctionDelegate().hashCode()

	override fun onChanged(value: Any?) = function(value)

}
