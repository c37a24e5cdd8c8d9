/*
 * View binding that holds one CustomFlexBoxLayout, which getRoot also returns as the root view.
 */
package ru.telvolin.support_chat;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import ru.telvolin.support_chat.customviews.CustomFlexBoxLayout;

public final class FlexBoxBinding implements ViewBinding {
    public final CustomFlexBoxLayout flexBoxLayout;
    public FlexBoxBinding(CustomFlexBoxLayout flexBoxLayout, CustomFlexBoxLayout layout) {
        this.flexBoxLayout = flexBoxLayout;
    }

    @Override
    public final View getRoot() {
        // The root is the same flex box layout exposed by the field.
        return flexBoxLayout;
    }
}
