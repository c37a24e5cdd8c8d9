/*
 * Declares an empty final subclass of ProfileBaseFragment with no added members.
 */
package ru.telvolin.profile.ui.common;

public final class ProfileWebFragment extends ProfileBaseFragment {

}
