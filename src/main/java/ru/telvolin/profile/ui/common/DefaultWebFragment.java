/*
 * Declares a final ProfileBaseFragment subclass exposed through one eagerly created shared
 * instance.
 */
package ru.telvolin.profile.ui.common;

public final class DefaultWebFragment extends ProfileBaseFragment {
    public static final DefaultWebFragment INSTANCE = new DefaultWebFragment();
}
