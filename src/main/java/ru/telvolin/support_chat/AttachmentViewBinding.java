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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import ru.telvolin.support_chat.ui.ChatSdkShadowFrameLayout;
import ru_telvolin.chat_domain.R;

/**
 * Binding for chat_sdk_client_image_attachment_preview_item: a client's image with its preview, quote and reaction views.
 */
public final class AttachmentViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout attachmentContainer;

  @NonNull
  public final FrameLayout chatSdkMsgInputContainer;

  @NonNull
  public final TextView date;

  @NonNull
  public final FrameLayout downloadContainer;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final View highlightOverlay;

  @NonNull
  public final ShapeableImageView imgPreview;

  @NonNull
  public final FrameLayout imgPreviewContainer;

  @NonNull
  public final FrameLayout loaderContainer;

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
  public final AppCompatImageView sentAttachmentErrorIcon;

  @NonNull
  public final FrameLayout stubLoaderContainer;

  @NonNull
  public final TextView tvQuoteName;

  @NonNull
  public final TextView tvQuoteText;

  public AttachmentViewBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout attachmentContainer, @NonNull FrameLayout chatSdkMsgInputContainer, @NonNull TextView date, @NonNull FrameLayout downloadContainer, @NonNull TextView fileName, @NonNull TextView fileSize, @NonNull View highlightOverlay, @NonNull ShapeableImageView imgPreview, @NonNull FrameLayout imgPreviewContainer, @NonNull FrameLayout loaderContainer, @NonNull LinearLayoutCompat quoteContainer, @NonNull ShapeableImageView quoteFilePreview, @NonNull ShapeableImageView quoteImagePreview, @NonNull AppCompatTextView reaction, @NonNull ChatSdkShadowFrameLayout reactionShadowContainer, @NonNull AppCompatImageView sentAttachmentErrorIcon, @NonNull FrameLayout stubLoaderContainer, @NonNull TextView tvQuoteName, @NonNull TextView tvQuoteText) {
    this.rootView = rootView;
    this.attachmentContainer = attachmentContainer;
    this.chatSdkMsgInputContainer = chatSdkMsgInputContainer;
    this.date = date;
    this.downloadContainer = downloadContainer;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.highlightOverlay = highlightOverlay;
    this.imgPreview = imgPreview;
    this.imgPreviewContainer = imgPreviewContainer;
    this.loaderContainer = loaderContainer;
    this.quoteContainer = quoteContainer;
    this.quoteFilePreview = quoteFilePreview;
    this.quoteImagePreview = quoteImagePreview;
    this.reaction = reaction;
    this.reactionShadowContainer = reactionShadowContainer;
    this.sentAttachmentErrorIcon = sentAttachmentErrorIcon;
    this.stubLoaderContainer = stubLoaderContainer;
    this.tvQuoteName = tvQuoteName;
    this.tvQuoteText = tvQuoteText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_sdk_client_image_attachment_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentViewBinding bind(@NonNull View rootView) {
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

      id = R.id.downloadContainer;
      FrameLayout downloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (downloadContainer == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.fileSize;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.highlightOverlay;
      View highlightOverlay = ViewBindings.findChildViewById(rootView, id);
      if (highlightOverlay == null) {
        break missingId;
      }

      id = R.id.imgPreview;
      ShapeableImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.imgPreviewContainer;
      FrameLayout imgPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgPreviewContainer == null) {
        break missingId;
      }

      id = R.id.loaderContainer;
      FrameLayout loaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainer == null) {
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

      id = R.id.sentAttachmentErrorIcon;
      AppCompatImageView sentAttachmentErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (sentAttachmentErrorIcon == null) {
        break missingId;
      }

      id = R.id.stubLoaderContainer;
      FrameLayout stubLoaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (stubLoaderContainer == null) {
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

      return new AttachmentViewBinding((FrameLayout) rootView, attachmentContainer, chatSdkMsgInputContainer, date, downloadContainer, fileName, fileSize, highlightOverlay, imgPreview, imgPreviewContainer, loaderContainer, quoteContainer, quoteFilePreview, quoteImagePreview, reaction, reactionShadowContainer, sentAttachmentErrorIcon, stubLoaderContainer, tvQuoteName, tvQuoteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
