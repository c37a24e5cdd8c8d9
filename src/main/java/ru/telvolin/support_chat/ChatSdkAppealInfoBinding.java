package ru.telvolin.support_chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.telvolin.design.Button;
import ru.telvolin.design.IconButton;
import ru.telvolin.design.NavBar;
import ru_telvolin.chat_domain.R;

/**
 * Binding for chat_sdk_appeal_info: an appeal's details, banners and actions.
 */
public final class ChatSdkAppealInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button appealHistoryButton;

  @NonNull
  public final Button askInChatButton;

  @NonNull
  public final ConstraintLayout askInChatButtonContainer;

  @NonNull
  public final TextView closeDate;

  @NonNull
  public final LinearLayout closeDateContainer;

  @NonNull
  public final IconButton copyButton;

  @NonNull
  public final TextView createDate;

  @NonNull
  public final NavBar navbar;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView plannedSolveDate;

  @NonNull
  public final LinearLayout plannedSolveDateContainer;

  @NonNull
  public final Button recallAppealButton;

  @NonNull
  public final ConstraintLayout reopenBanner;

  @NonNull
  public final Button reopenButton;

  @NonNull
  public final ConstraintLayout resolvedBanner;

  @NonNull
  public final AppCompatTextView resolvedBannerText;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView terminationReason;

  @NonNull
  public final LinearLayout terminationReasonContainer;

  @NonNull
  public final TextView theme;

  @NonNull
  public final AppCompatTextView unreadCount;

  public ChatSdkAppealInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button appealHistoryButton, @NonNull Button askInChatButton, @NonNull ConstraintLayout askInChatButtonContainer, @NonNull TextView closeDate, @NonNull LinearLayout closeDateContainer, @NonNull IconButton copyButton, @NonNull TextView createDate, @NonNull NavBar navbar, @NonNull TextView number, @NonNull TextView plannedSolveDate, @NonNull LinearLayout plannedSolveDateContainer, @NonNull Button recallAppealButton, @NonNull ConstraintLayout reopenBanner, @NonNull Button reopenButton, @NonNull ConstraintLayout resolvedBanner, @NonNull AppCompatTextView resolvedBannerText, @NonNull TextView status, @NonNull TextView terminationReason, @NonNull LinearLayout terminationReasonContainer, @NonNull TextView theme, @NonNull AppCompatTextView unreadCount) {
    this.rootView = rootView;
    this.appealHistoryButton = appealHistoryButton;
    this.askInChatButton = askInChatButton;
    this.askInChatButtonContainer = askInChatButtonContainer;
    this.closeDate = closeDate;
    this.closeDateContainer = closeDateContainer;
    this.copyButton = copyButton;
    this.createDate = createDate;
    this.navbar = navbar;
    this.number = number;
    this.plannedSolveDate = plannedSolveDate;
    this.plannedSolveDateContainer = plannedSolveDateContainer;
    this.recallAppealButton = recallAppealButton;
    this.reopenBanner = reopenBanner;
    this.reopenButton = reopenButton;
    this.resolvedBanner = resolvedBanner;
    this.resolvedBannerText = resolvedBannerText;
    this.status = status;
    this.terminationReason = terminationReason;
    this.terminationReasonContainer = terminationReasonContainer;
    this.theme = theme;
    this.unreadCount = unreadCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSdkAppealInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSdkAppealInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_sdk_appeal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSdkAppealInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appealHistoryButton;
      Button appealHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (appealHistoryButton == null) {
        break missingId;
      }

      id = R.id.askInChatButton;
      Button askInChatButton = ViewBindings.findChildViewById(rootView, id);
      if (askInChatButton == null) {
        break missingId;
      }

      id = R.id.askInChatButtonContainer;
      ConstraintLayout askInChatButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (askInChatButtonContainer == null) {
        break missingId;
      }

      id = R.id.closeDate;
      TextView closeDate = ViewBindings.findChildViewById(rootView, id);
      if (closeDate == null) {
        break missingId;
      }

      id = R.id.closeDateContainer;
      LinearLayout closeDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (closeDateContainer == null) {
        break missingId;
      }

      id = R.id.copyButton;
      IconButton copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.createDate;
      TextView createDate = ViewBindings.findChildViewById(rootView, id);
      if (createDate == null) {
        break missingId;
      }

      id = R.id.navbar;
      NavBar navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.plannedSolveDate;
      TextView plannedSolveDate = ViewBindings.findChildViewById(rootView, id);
      if (plannedSolveDate == null) {
        break missingId;
      }

      id = R.id.plannedSolveDateContainer;
      LinearLayout plannedSolveDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (plannedSolveDateContainer == null) {
        break missingId;
      }

      id = R.id.recallAppealButton;
      Button recallAppealButton = ViewBindings.findChildViewById(rootView, id);
      if (recallAppealButton == null) {
        break missingId;
      }

      id = R.id.reopenBanner;
      ConstraintLayout reopenBanner = ViewBindings.findChildViewById(rootView, id);
      if (reopenBanner == null) {
        break missingId;
      }

      id = R.id.reopenButton;
      Button reopenButton = ViewBindings.findChildViewById(rootView, id);
      if (reopenButton == null) {
        break missingId;
      }

      id = R.id.resolvedBanner;
      ConstraintLayout resolvedBanner = ViewBindings.findChildViewById(rootView, id);
      if (resolvedBanner == null) {
        break missingId;
      }

      id = R.id.resolvedBannerText;
      AppCompatTextView resolvedBannerText = ViewBindings.findChildViewById(rootView, id);
      if (resolvedBannerText == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.terminationReason;
      TextView terminationReason = ViewBindings.findChildViewById(rootView, id);
      if (terminationReason == null) {
        break missingId;
      }

      id = R.id.terminationReasonContainer;
      LinearLayout terminationReasonContainer = ViewBindings.findChildViewById(rootView, id);
      if (terminationReasonContainer == null) {
        break missingId;
      }

      id = R.id.theme;
      TextView theme = ViewBindings.findChildViewById(rootView, id);
      if (theme == null) {
        break missingId;
      }

      id = R.id.unreadCount;
      AppCompatTextView unreadCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadCount == null) {
        break missingId;
      }

      return new ChatSdkAppealInfoBinding((ConstraintLayout) rootView, appealHistoryButton, askInChatButton, askInChatButtonContainer, closeDate, closeDateContainer, copyButton, createDate, navbar, number, plannedSolveDate, plannedSolveDateContainer, recallAppealButton, reopenBanner, reopenButton, resolvedBanner, resolvedBannerText, status, terminationReason, terminationReasonContainer, theme, unreadCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
