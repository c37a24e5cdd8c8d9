package ru.telvolin.support_chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import ru.telvolin.support_chat.ui.ChatSdkShadowFrameLayout;
import ru.telvolin.support_chat.ui.FileIconView;
import ru_telvolin.chat_domain.R;

/**
 * Binding for chat_sdk_client_document_attachment_item: a client's document with its progress, quote and reaction views.
 */
public final class AttachmentMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout attachmentContainer;

  @NonNull
  public final FrameLayout chatSdkMsgInputContainer;

  @NonNull
  public final TextView date;

  @NonNull
  public final AppCompatImageView errorIcon;

  @NonNull
  public final FileIconView fileIcon;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final View highlightOverlay;

  @NonNull
  public final CardView progressContainer;

  @NonNull
  public final LinearLayoutCompat quoteContainer;

  @NonNull
  public final ShapeableImageView quoteFilePreview;

  @NonNull
  public final ShapeableImageView quoteImagePreview;

  @NonNull
  public final AppCompatTextView reaction;

  @NonNull
  public final ChatSdkShadowFrameLayout reactionShadowContainer;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tvQuoteName;

  @NonNull
  public final TextView tvQuoteText;

  public AttachmentMessageBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout attachmentContainer, @NonNull FrameLayout chatSdkMsgInputContainer, @NonNull TextView date, @NonNull AppCompatImageView errorIcon, @NonNull FileIconView fileIcon, @NonNull TextView fileName, @NonNull View highlightOverlay, @NonNull CardView progressContainer, @NonNull LinearLayoutCompat quoteContainer, @NonNull ShapeableImageView quoteFilePreview, @NonNull ShapeableImageView quoteImagePreview, @NonNull AppCompatTextView reaction, @NonNull ChatSdkShadowFrameLayout reactionShadowContainer, @NonNull TextView status, @NonNull TextView tvQuoteName, @NonNull TextView tvQuoteText) {
    this.rootView = rootView;
    this.attachmentContainer = attachmentContainer;
    this.chatSdkMsgInputContainer = chatSdkMsgInputContainer;
    this.date = date;
    this.errorIcon = errorIcon;
    this.fileIcon = fileIcon;
    this.fileName = fileName;
    this.highlightOverlay = highlightOverlay;
    this.progressContainer = progressContainer;
    this.quoteContainer = quoteContainer;
    this.quoteFilePreview = quoteFilePreview;
    this.quoteImagePreview = quoteImagePreview;
    this.reaction = reaction;
    this.reactionShadowContainer = reactionShadowContainer;
    this.status = status;
    this.tvQuoteName = tvQuoteName;
    this.tvQuoteText = tvQuoteText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_sdk_client_document_attachment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.attachmentContainer;
      ConstraintLayout attachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentContainer == null) {
        break missingId;
      }

      id = R.id.chatSdkMsgInputContainer;
      FrameLayout chatSdkMsgInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatSdkMsgInputContainer == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.errorIcon;
      AppCompatImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.fileIcon;
      FileIconView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.highlightOverlay;
      View highlightOverlay = ViewBindings.findChildViewById(rootView, id);
      if (highlightOverlay == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      CardView progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.quoteContainer;
      LinearLayoutCompat quoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (quoteContainer == null) {
        break missingId;
      }

      id = R.id.quoteFilePreview;
      ShapeableImageView quoteFilePreview = ViewBindings.findChildViewById(rootView, id);
      if (quoteFilePreview == null) {
        break missingId;
      }

      id = R.id.quoteImagePreview;
      ShapeableImageView quoteImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (quoteImagePreview == null) {
        break missingId;
      }

      id = R.id.reaction;
      AppCompatTextView reaction = ViewBindings.findChildViewById(rootView, id);
      if (reaction == null) {
        break missingId;
      }

      id = R.id.reactionShadowContainer;
      ChatSdkShadowFrameLayout reactionShadowContainer = ViewBindings.findChildViewById(rootView, id);
      if (reactionShadowContainer == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tvQuoteName;
      TextView tvQuoteName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteName == null) {
        break missingId;
      }

      id = R.id.tvQuoteText;
      TextView tvQuoteText = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteText == null) {
        break missingId;
      }

      return new AttachmentMessageBinding((FrameLayout) rootView, attachmentContainer, chatSdkMsgInputContainer, date, errorIcon, fileIcon, fileName, highlightOverlay, progressContainer, quoteContainer, quoteFilePreview, quoteImagePreview, reaction, reactionShadowContainer, status, tvQuoteName, tvQuoteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
