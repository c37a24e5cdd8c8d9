package ru.telvolin.support_chat;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Built by OutgoingChatMessageView from its inflated bubble layout.
 */
public final class MessageBubbleBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LinearLayoutCompat quoteContainer;
    public final ShapeableImageView quoteFilePreview;
    public final ShapeableImageView quoteImagePreview;
    public final TextView tvDate;
    public final TextView tvQuoteName;
    public final TextView tvQuoteText;
    public final TextView tvText;

    public MessageBubbleBinding(ConstraintLayout rootView, LinearLayoutCompat quoteContainer, ShapeableImageView quoteFilePreview, ShapeableImageView quoteImagePreview, TextView tvDate, TextView tvQuoteName, TextView tvQuoteText, TextView tvText) {
        this.rootView = rootView;
        this.quoteContainer = quoteContainer;
        this.quoteFilePreview = quoteFilePreview;
        this.quoteImagePreview = quoteImagePreview;
        this.tvDate = tvDate;
        this.tvQuoteName = tvQuoteName;
        this.tvQuoteText = tvQuoteText;
        this.tvText = tvText;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return rootView;
    }
}
