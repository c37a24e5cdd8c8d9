/*
 * Typed holder for the about-app screen whose constructor takes both views directly, with no
 * inflate or bind step in this class, and whose getRoot returns aboutAppView itself while menuList
 * is exposed through its own field.
 */
package ru.telvolin.profile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.profile.view.MtsProfileAboutAppView;
import ru.telvolin.profile.view.MtsProfileMenuList;

public final class AboutAppBinding implements ViewBinding {

    @NonNull
    public final MtsProfileAboutAppView aboutAppView;

    @NonNull
    public final MtsProfileMenuList menuList;

    public AboutAppBinding(@NonNull final MtsProfileAboutAppView aboutAppView, @NonNull final MtsProfileMenuList menuList) {
        this.aboutAppView = aboutAppView;
        this.menuList = menuList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return aboutAppView;
    }
}
