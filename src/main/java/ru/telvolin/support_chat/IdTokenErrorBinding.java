package ru.telvolin.support_chat;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ru.telvolin.design.Button;

/**
 * Built by AppConfig from the chat's id-token error block.
 */
public final class IdTokenErrorBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView descriptionView;
    public final Button reloginButton;
    public final AppCompatTextView titleView;

    public IdTokenErrorBinding(ConstraintLayout rootView, AppCompatTextView descriptionView, Button reloginButton, AppCompatTextView titleView) {
        this.rootView = rootView;
        this.descriptionView = descriptionView;
        this.reloginButton = reloginButton;
        this.titleView = titleView;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return rootView;
    }
}
