package ru.telvolin.support_chat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import ru.telvolin.design.Avatar;
import ru.telvolin.support_chat.ui.ChatSdkShadowFrameLayout;
import ru.telvolin.support_chat.ui.FileIconView;
import ru.telvolin.support_chat.ui.IncomingChatMessageView;

/**
 * Built from given views in two forms: the incoming text bubble (IncomingChatMessageView) and the
 * incoming document item (IncomingChatMessageViewHolder). Views a form does not have stay null.
 */
public final class ChatMessageBinding implements ViewBinding {
    public final View rootView;
    public final ConstraintLayout attachmentContainer;
    public final TextView date;
    public final IncomingChatMessageView deletedFileStub;
    public final FileIconView fileIcon;
    public final TextView fileName;
    public final View highlightOverlay;
    public final TextView name;
    public final Avatar operatorImg;
    public final CardView progressContainer;
    public final LinearLayoutCompat quoteContainer;
    public final ShapeableImageView quoteFilePreview;
    public final ShapeableImageView quoteImagePreview;
    public final AppCompatTextView reaction;
    public final ChatSdkShadowFrameLayout reactionShadowContainer;
    public final TextView status;
    public final TextView tvDate;
    public final TextView tvName;
    public final TextView tvQuoteName;
    public final TextView tvQuoteText;
    public final TextView tvText;

    public ChatMessageBinding(ConstraintLayout rootView, LinearLayoutCompat quoteContainer,
            ShapeableImageView quoteFilePreview, ShapeableImageView quoteImagePreview, TextView tvDate,
            TextView tvName, TextView tvQuoteName, TextView tvQuoteText, TextView tvText) {
        this(rootView, null, null, null, null, null, null, null, null, null, quoteContainer,
                quoteFilePreview, quoteImagePreview, null, null, null, tvDate, tvName, tvQuoteName,
                tvQuoteText, tvText);
    }

    public ChatMessageBinding(FrameLayout rootView, ConstraintLayout attachmentContainer, TextView date,
            IncomingChatMessageView deletedFileStub, FileIconView fileIcon, TextView fileName,
            View highlightOverlay, TextView name, Avatar operatorImg, CardView progressContainer,
            LinearLayoutCompat quoteContainer, ShapeableImageView quoteFilePreview,
            ShapeableImageView quoteImagePreview, AppCompatTextView reaction,
            ChatSdkShadowFrameLayout reactionShadowContainer, TextView status, TextView tvQuoteName,
            TextView tvQuoteText) {
        this(rootView, attachmentContainer, date, deletedFileStub, fileIcon, fileName, highlightOverlay,
                name, operatorImg, progressContainer, quoteContainer, quoteFilePreview, quoteImagePreview,
                reaction, reactionShadowContainer, status, null, null, tvQuoteName, tvQuoteText, null);
    }

    private ChatMessageBinding(View rootView, ConstraintLayout attachmentContainer, TextView date,
            IncomingChatMessageView deletedFileStub, FileIconView fileIcon, TextView fileName,
            View highlightOverlay, TextView name, Avatar operatorImg, CardView progressContainer,
            LinearLayoutCompat quoteContainer, ShapeableImageView quoteFilePreview,
            ShapeableImageView quoteImagePreview, AppCompatTextView reaction,
            ChatSdkShadowFrameLayout reactionShadowContainer, TextView status, TextView tvDate,
            TextView tvName, TextView tvQuoteName, TextView tvQuoteText, TextView tvText) {
        this.rootView = rootView;
        this.attachmentContainer = attachmentContainer;
        this.date = date;
        this.deletedFileStub = deletedFileStub;
        this.fileIcon = fileIcon;
        this.fileName = fileName;
        this.highlightOverlay = highlightOverlay;
        this.name = name;
        this.operatorImg = operatorImg;
        this.progressContainer = progressContainer;
        this.quoteContainer = quoteContainer;
        this.quoteFilePreview = quoteFilePreview;
        this.quoteImagePreview = quoteImagePreview;
        this.reaction = reaction;
        this.reactionShadowContainer = reactionShadowContainer;
        this.status = status;
        this.tvDate = tvDate;
        this.tvName = tvName;
        this.tvQuoteName = tvQuoteName;
        this.tvQuoteText = tvQuoteText;
        this.tvText = tvText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
