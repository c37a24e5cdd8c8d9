/*
 * Declares an empty abstract base class, extended by DefaultWebFragment and ProfileWebFragment.
 */
package ru.telvolin.profile.ui.common;

public abstract class ProfileBaseFragment {

    
}
