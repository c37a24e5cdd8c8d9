/*
 * Binds the nine views of the primary title layout, which is inflated straight into a parent the
 * caller supplies. inflate requires that parent, adds the layout's content to it, then calls bind
 * on the parent itself. As a result the parent becomes the binding root and getRoot returns it.
 * bind looks up each field's view by id in declaration order and throws a NullPointerException
 * naming the first id not found. If all nine are present, it returns an immutable binding holding
 * them.
 */
package ru.telvolin.design.divider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.IconButton;
import ru.telvolin.design.divider.R;

/**
 * A view binding helper for {@code mts_primary_title_layout.xml}.
 */
public final class MtsPrimaryTitleLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent the views were inflated into, or
   * whatever view was handed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final IconButton actionButton;

  @NonNull
  public final TextView actionLabel;

  /**
   * A positioning helper rather than visible content, yet bind still treats it as required and
   * throws if its id is absent.
   */
  @NonNull
  public final Barrier actionsBarrier;

  @NonNull
  public final TextView badgeCounter;

  @NonNull
  public final FrameLayout rightItemsTitle;

  /**
   * Текстовое поле вспомогательного текста элемента
   */
  @NonNull
  public final TextView subtitleView;

  /**
   * Текстовое поле внешнего счетчика на для текста заголовка
   */
  @NonNull
  public final TextView textCounter;

  /**
   * Текстовое поле заголовка элемента
   */
  @NonNull
  public final TextView titleView;

  /**
   * Контейнер заголовков
   */
  @NonNull
  public final ConstraintLayout titlesContainer;

  private MtsPrimaryTitleLayoutBinding(@NonNull View rootView,
      @NonNull IconButton actionButton, @NonNull TextView actionLabel,
      @NonNull Barrier actionsBarrier, @NonNull TextView badgeCounter,
      @NonNull FrameLayout rightItemsTitle, @NonNull TextView subtitleView,
      @NonNull TextView textCounter, @NonNull TextView titleView,
      @NonNull ConstraintLayout titlesContainer) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionLabel = actionLabel;
    this.actionsBarrier = actionsBarrier;
    this.badgeCounter = badgeCounter;
    this.rightItemsTitle = rightItemsTitle;
    this.subtitleView = subtitleView;
    this.textCounter = textCounter;
    this.titleView = titleView;
    this.titlesContainer = titlesContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload, because this method always inflates into the given
   * parent and binds against it.
   */
  @NonNull
  public static MtsPrimaryTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not checked at runtime; this turns a null parent into an immediate
    // NullPointerException named after the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent by itself, so nothing is added
    // afterwards and the returned view is ignored.
    inflater.inflate(R.layout.mts_primary_title_layout, parent);
    // Binding against parent means every id is searched for under the parent, and the parent
    // becomes the root that getRoot returns.
    return bind(parent);
  }

  @NonNull
  public static MtsPrimaryTitleLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each step overwrites id before testing the lookup, so after a break id names the failing
    // view. For example, if actionButton and actionLabel are found but actionsBarrier is null, id
    // is R.id.actionsBarrier and the message reports that name.
    missingId: {
      id = R.id.actionButton;
      IconButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.actionLabel;
      TextView actionLabel = ViewBindings.findChildViewById(rootView, id);
      if (actionLabel == null) {
        break missingId;
      }

      id = R.id.actionsBarrier;
      Barrier actionsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (actionsBarrier == null) {
        break missingId;
      }

      id = R.id.badgeCounter;
      TextView badgeCounter = ViewBindings.findChildViewById(rootView, id);
      if (badgeCounter == null) {
        break missingId;
      }

      id = R.id.rightItemsTitle;
      FrameLayout rightItemsTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightItemsTitle == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.textCounter;
      TextView textCounter = ViewBindings.findChildViewById(rootView, id);
      if (textCounter == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.titlesContainer;
      ConstraintLayout titlesContainer = ViewBindings.findChildViewById(rootView, id);
      if (titlesContainer == null) {
        break missingId;
      }

      // rootView is passed through uncast, so any View can serve as the root; all nine views are
      // known to be non-null at this point.
      return new MtsPrimaryTitleLayoutBinding(rootView, actionButton, actionLabel, actionsBarrier,
          badgeCounter, rightItemsTitle, subtitleView, textCounter, titleView, titlesContainer);
    }
    // Reached only through a break; getResourceName converts the integer id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
