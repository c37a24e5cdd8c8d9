package ru.telvolin.support_chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import ru.telvolin.design.Button;
import ru.telvolin.design.Banner;
import ru.telvolin.design.NavBar;
import ru.telvolin.support_chat.threedotsanimation.LoadingBiggy;
import ru_telvolin.chat_domain.R;

/**
 * Binding for chat_sdk_fragment as ChatFragment inflates it.
 */
public final class ChatFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner alertBanner;

  @NonNull
  public final FrameLayout genericErrorView;

  @NonNull
  public final FrameLayout idTokenError;

  @NonNull
  public final IdTokenErrorBinding idTokenErrorContent;

  @NonNull
  public final ConstraintLayout inputPanel;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final FrameLayout noInternetView;

  @NonNull
  public final ConstraintLayout quotePanel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout replyLongTapButtonContainer;

  @NonNull
  public final FrameLayout shimmerView;

  @NonNull
  public final FrameLayout technicalWorksView;

  @NonNull
  public final LoadingBiggy typingIndicator;

  public ChatFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Banner alertBanner, @NonNull FrameLayout genericErrorView, @NonNull FrameLayout idTokenError, @NonNull IdTokenErrorBinding idTokenErrorContent, @NonNull ConstraintLayout inputPanel, @NonNull EditText messageInput, @NonNull NavBar navBar, @NonNull FrameLayout noInternetView, @NonNull ConstraintLayout quotePanel, @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout replyLongTapButtonContainer, @NonNull FrameLayout shimmerView, @NonNull FrameLayout technicalWorksView, @NonNull LoadingBiggy typingIndicator) {
    this.rootView = rootView;
    this.alertBanner = alertBanner;
    this.genericErrorView = genericErrorView;
    this.idTokenError = idTokenError;
    this.idTokenErrorContent = idTokenErrorContent;
    this.inputPanel = inputPanel;
    this.messageInput = messageInput;
    this.navBar = navBar;
    this.noInternetView = noInternetView;
    this.quotePanel = quotePanel;
    this.recyclerView = recyclerView;
    this.replyLongTapButtonContainer = replyLongTapButtonContainer;
    this.shimmerView = shimmerView;
    this.technicalWorksView = technicalWorksView;
    this.typingIndicator = typingIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_sdk_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alertBanner;
      Banner alertBanner = ViewBindings.findChildViewById(rootView, id);
      if (alertBanner == null) {
        break missingId;
      }

      id = R.id.genericErrorView;
      FrameLayout genericErrorView = ViewBindings.findChildViewById(rootView, id);
      if (genericErrorView == null) {
        break missingId;
      }

      id = R.id.idTokenError;
      FrameLayout idTokenError = ViewBindings.findChildViewById(rootView, id);
      if (idTokenError == null) {
        break missingId;
      }

      id = R.id.idTokenErrorContent;
      View idTokenErrorContentView = ViewBindings.findChildViewById(rootView, id);
      if (idTokenErrorContentView == null) {
        break missingId;
      }
      id = R.id.description;
      AppCompatTextView idTokenDescription = ViewBindings.findChildViewById(idTokenErrorContentView, id);
      if (idTokenDescription == null) {
        break missingId;
      }
      id = R.id.reloginButton;
      Button reloginButton = ViewBindings.findChildViewById(idTokenErrorContentView, id);
      if (reloginButton == null) {
        break missingId;
      }
      id = R.id.title;
      AppCompatTextView idTokenTitle = ViewBindings.findChildViewById(idTokenErrorContentView, id);
      if (idTokenTitle == null) {
        break missingId;
      }
      IdTokenErrorBinding idTokenErrorContent = new IdTokenErrorBinding(
          (ConstraintLayout) idTokenErrorContentView, idTokenDescription, reloginButton, idTokenTitle);

      id = R.id.inputPanel;
      ConstraintLayout inputPanel = ViewBindings.findChildViewById(rootView, id);
      if (inputPanel == null) {
        break missingId;
      }

      id = R.id.messageInput;
      EditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.navbar;
      NavBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.noInternetView;
      FrameLayout noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }

      id = R.id.quotePanel;
      ConstraintLayout quotePanel = ViewBindings.findChildViewById(rootView, id);
      if (quotePanel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.replyLongTapButtonContainer;
      ConstraintLayout replyLongTapButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (replyLongTapButtonContainer == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      FrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.technicalWorksView;
      FrameLayout technicalWorksView = ViewBindings.findChildViewById(rootView, id);
      if (technicalWorksView == null) {
        break missingId;
      }

      id = R.id.typingIndicator;
      LoadingBiggy typingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (typingIndicator == null) {
        break missingId;
      }

      return new ChatFragmentBinding((ConstraintLayout) rootView, alertBanner, genericErrorView, idTokenError, idTokenErrorContent, inputPanel, messageInput, navBar, noInternetView, quotePanel, recyclerView, replyLongTapButtonContainer, shimmerView, technicalWorksView, typingIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
