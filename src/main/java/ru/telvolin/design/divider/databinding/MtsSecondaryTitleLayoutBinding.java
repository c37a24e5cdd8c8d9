/*
 * Holds the four views of the secondary title layout after it is inflated into a parent. inflate
 * adds the layout to a required parent and binds against that parent, so getRoot returns the
 * parent rather than a separate layout root. bind checks actionLabel, textCounter, titleView and
 * titlesContainer in that order and throws on the first one missing.
 */
package ru.telvolin.design.divider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.divider.R;

/**
 * A view binding helper for {@code mts_secondary_title_layout.xml}.
 */
public final class MtsSecondaryTitleLayoutBinding implements ViewBinding {
  /**
   * Plain View type: it is the parent given to inflate or the view given to bind, never cast to a
   * layout class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView actionLabel;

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

  private MtsSecondaryTitleLayoutBinding(@NonNull View rootView, @NonNull TextView actionLabel,
      @NonNull TextView textCounter, @NonNull TextView titleView,
      @NonNull ConstraintLayout titlesContainer) {
    this.rootView = rootView;
    this.actionLabel = actionLabel;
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
   * A parent is mandatory because the layout's content is inflated directly into it; no parentless
   * overload is offered.
   */
  @NonNull
  public static MtsSecondaryTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards at runtime what @NonNull only declares, failing before any inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This attaches the inflated content to parent immediately, so no separate addView step is
    // needed.
    inflater.inflate(R.layout.mts_secondary_title_layout, parent);
    // bind is given the parent, not the inflated layout, so the ids must be found under the parent
    // and the parent becomes the root.
    return bind(parent);
  }

  @NonNull
  public static MtsSecondaryTitleLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that returned null.
    // For example, if only titlesContainer is missing, id ends as R.id.titlesContainer.
    missingId: {
      id = R.id.actionLabel;
      TextView actionLabel = ViewBindings.findChildViewById(rootView, id);
      if (actionLabel == null) {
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

      return new MtsSecondaryTitleLayoutBinding(rootView, actionLabel, textCounter, titleView,
          titlesContainer);
    }
    // Only a break reaches this point; the message carries the resource name of the first view
    // that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
