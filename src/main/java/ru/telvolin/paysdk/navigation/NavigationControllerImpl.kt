/*
 * Shows fragments in a single container with one FragmentManager transaction per call, and keeps
 * the tag of the last requested fragment so the next call can detach that fragment;
 * getLastFragmentTag returns this tag.
 */
package ru.telvolin.paysdk.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Роутер между фрагментами. Реализация транзакции, с поддержкой анимации перехода при необходимости.
 */
internal class NavigationControllerImpl(
    private val supportFragmentManager: FragmentManager,
    private val containerId: Int,
    private var currentTag: String? = null
) : NavigationController {

    override fun showFragment(
        tag: String,
        fragmentClass: Class<*>,
        resAnimExit: Int?,
        resAnimEnter: Int?,
        arguments: Bundle?
    ) {
        // The old tag is saved before currentTag is overwritten, because the fragment to detach is
        // looked up by it.
        val currentTagBefore: String? = this.currentTag
        this.currentTag = tag

        val transaction = supportFragmentManager.beginTransaction()

        val currentFragment = supportFragmentManager.findFragmentByTag(currentTagBefore)
        // If the same tag is requested again, the detach is skipped and that fragment stays on
        // screen.
        if (currentFragment != null && tag != currentTagBefore) {
            transaction.detach(currentFragment)
        }
        // Animations are set only when both resources are given.
        if (resAnimEnter != null && resAnimExit != null) {
            transaction.setCustomAnimations(resAnimEnter, resAnimExit)
        }

        var fragment = supportFragmentManager.findFragmentByTag(tag)

        if (null == fragment) {
            // A new fragment is built by reflection, so its class needs a no-argument constructor.
            fragment = fragmentClass.newInstance() as Fragment
            transaction.replace(containerId, fragment, tag)
        } else {
            if (fragment.isDetached) transaction.attach(fragment)
        }

        // New arguments are merged over existing ones: {a=1} plus {a=2, b=3} gives {a=2, b=3}.
        arguments?.let { args ->
            val resultArguments = Bundle()
            fragment.arguments?.let { resultArguments.putAll(it) }
            resultArguments.putAll(args)
            fragment.arguments = resultArguments
        }
        transaction.commit()
    }

    override fun getLastFragmentTag(): String? {
        return currentTag
    }
}
