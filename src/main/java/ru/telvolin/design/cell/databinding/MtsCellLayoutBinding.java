package ru.telvolin.design.cell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Avatar;
import ru.telvolin.design.cell.R;


/** Binding for mts_cell_layout. */
public final class MtsCellLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleViewInverted;

  @NonNull
  public final TextView subtitleViewInverted;

  @NonNull
  public final ImageView addRemoveIcon;

  @NonNull
  public final ImageView editMode;

  @NonNull
  public final View separator;

  @NonNull
  public final Avatar leftAvatar;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final CardView appIconContainer;

  @NonNull
  public final FrameLayout leftIconBlock;

  @NonNull
  public final FrameLayout rightBlock;

  @NonNull
  public final FrameLayout leftBlock;

  private MtsCellLayoutBinding(@NonNull View rootView, @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView titleViewInverted, @NonNull TextView subtitleViewInverted, @NonNull ImageView addRemoveIcon, @NonNull ImageView editMode, @NonNull View separator, @NonNull Avatar leftAvatar, @NonNull ImageView leftIcon, @NonNull ImageView appIcon, @NonNull CardView appIconContainer, @NonNull FrameLayout leftIconBlock, @NonNull FrameLayout rightBlock, @NonNull FrameLayout leftBlock) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.titleViewInverted = titleViewInverted;
    this.subtitleViewInverted = subtitleViewInverted;
    this.addRemoveIcon = addRemoveIcon;
    this.editMode = editMode;
    this.separator = separator;
    this.leftAvatar = leftAvatar;
    this.leftIcon = leftIcon;
    this.appIcon = appIcon;
    this.appIconContainer = appIconContainer;
    this.leftIconBlock = leftIconBlock;
    this.rightBlock = rightBlock;
    this.leftBlock = leftBlock;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MtsCellLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.mts_cell_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MtsCellLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.titleViewInverted;
      TextView titleViewInverted = ViewBindings.findChildViewById(rootView, id);
      if (titleViewInverted == null) {
        break missingId;
      }

      id = R.id.subtitleViewInverted;
      TextView subtitleViewInverted = ViewBindings.findChildViewById(rootView, id);
      if (subtitleViewInverted == null) {
        break missingId;
      }

      id = R.id.addRemoveIcon;
      ImageView addRemoveIcon = ViewBindings.findChildViewById(rootView, id);
      if (addRemoveIcon == null) {
        break missingId;
      }

      id = R.id.editMode;
      ImageView editMode = ViewBindings.findChildViewById(rootView, id);
      if (editMode == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.leftAvatar;
      Avatar leftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (leftAvatar == null) {
        break missingId;
      }

      id = R.id.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.appIcon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.appIconContainer;
      CardView appIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (appIconContainer == null) {
        break missingId;
      }

      id = R.id.leftIconBlock;
      FrameLayout leftIconBlock = ViewBindings.findChildViewById(rootView, id);
      if (leftIconBlock == null) {
        break missingId;
      }

      id = R.id.rightBlock;
      FrameLayout rightBlock = ViewBindings.findChildViewById(rootView, id);
      if (rightBlock == null) {
        break missingId;
      }

      id = R.id.leftBlock;
      FrameLayout leftBlock = ViewBindings.findChildViewById(rootView, id);
      if (leftBlock == null) {
        break missingId;
      }

      return new MtsCellLayoutBinding(rootView, titleView, subtitleView, titleViewInverted, subtitleViewInverted, addRemoveIcon, editMode, separator, leftAvatar, leftIcon, appIcon, appIconContainer, leftIconBlock, rightBlock, leftBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
