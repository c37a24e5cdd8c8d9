/*
 * View binding whose root is the FileIconView itself, with an image view held alongside it.
 */
package ru.telvolin.support_chat;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.support_chat.ui.FileIconView;

public final class FileIconBinding implements ViewBinding {
    public final FileIconView fileIcon;
    public final AppCompatImageView imageView;

    public FileIconBinding(FileIconView fileIconView, AppCompatImageView appCompatImageView) {
        this.fileIcon = fileIconView;
        this.imageView = appCompatImageView;
    }

    /**
     * Because the icon view is the root, the binding has no separate container, and the image view
     * is reached only through its own field.
     */
    @Override
    public final View getRoot() {
        return this.fileIcon;
    }
}
