package ru.telvolin.design.input.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.IconButton;

import ru.telvolin.design.input.R;


/** Binding for layout_mts_input. */
public final class LayoutMtsInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final IconButton actionButton;

  @NonNull
  public final IconButton stateButton;

  @NonNull
  public final TextView topLabelTextView;

  @NonNull
  public final TextView bottomLabelTextView;

  @NonNull
  public final IconButton editButton;

  @NonNull
  public final FrameLayout topLabelContainer;

  @NonNull
  public final TextView optionalLabelTextView;

  @NonNull
  public final ImageView disabledInputIcon;

  private LayoutMtsInputBinding(@NonNull FrameLayout rootView, @NonNull EditText editText, @NonNull IconButton actionButton, @NonNull IconButton stateButton, @NonNull TextView topLabelTextView, @NonNull TextView bottomLabelTextView, @NonNull IconButton editButton, @NonNull FrameLayout topLabelContainer, @NonNull TextView optionalLabelTextView, @NonNull ImageView disabledInputIcon) {
    this.rootView = rootView;
    this.editText = editText;
    this.actionButton = actionButton;
    this.stateButton = stateButton;
    this.topLabelTextView = topLabelTextView;
    this.bottomLabelTextView = bottomLabelTextView;
    this.editButton = editButton;
    this.topLabelContainer = topLabelContainer;
    this.optionalLabelTextView = optionalLabelTextView;
    this.disabledInputIcon = disabledInputIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMtsInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMtsInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mts_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMtsInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.actionButton;
      IconButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.stateButton;
      IconButton stateButton = ViewBindings.findChildViewById(rootView, id);
      if (stateButton == null) {
        break missingId;
      }

      id = R.id.topLabelTextView;
      TextView topLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (topLabelTextView == null) {
        break missingId;
      }

      id = R.id.bottomLabelTextView;
      TextView bottomLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLabelTextView == null) {
        break missingId;
      }

      id = R.id.editButton;
      IconButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.topLabelContainer;
      FrameLayout topLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (topLabelContainer == null) {
        break missingId;
      }

      id = R.id.optionalLabelTextView;
      TextView optionalLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionalLabelTextView == null) {
        break missingId;
      }

      id = R.id.disabledInputIcon;
      ImageView disabledInputIcon = ViewBindings.findChildViewById(rootView, id);
      if (disabledInputIcon == null) {
        break missingId;
      }

      return new LayoutMtsInputBinding((FrameLayout) rootView, editText, actionButton, stateButton, topLabelTextView, bottomLabelTextView, editButton, topLabelContainer, optionalLabelTextView, disabledInputIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
