/*
 * Binds the pushsdk_fragment_nspk layout under a ConstraintLayout root: two text views, a progress
 * indicator, a RecyclerView and three views typed only as View. inflate builds the tree and bind
 * checks all seven ids in the order of the fields. The binding is created only when each lookup
 * succeeds. Otherwise a NullPointerException names the first missing resource.
 */
package ru.telvolin.push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import ru.telvolin.push.R;

public final class PushsdkFragmentNspkBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView commissionNoteView;

  /**
   * dividerView, pimpaView and viewTranslucent are held as plain View, so any subclass feature
   * needs a cast by the caller.
   */
  public final View dividerView;

  public final View pimpaView;

  public final LinearProgressIndicator progressBar;

  public final RecyclerView recyclerViewBanks;

  public final TextView titleTextView;

  public final View viewTranslucent;

  private PushsdkFragmentNspkBinding(ConstraintLayout rootView,
      TextView commissionNoteView, View dividerView, View pimpaView,
      LinearProgressIndicator progressBar, RecyclerView recyclerViewBanks,
      TextView titleTextView, View viewTranslucent) {
    this.rootView = rootView;
    this.commissionNoteView = commissionNoteView;
    this.dividerView = dividerView;
    this.pimpaView = pimpaView;
    this.progressBar = progressBar;
    this.recyclerViewBanks = recyclerViewBanks;
    this.titleTextView = titleTextView;
    this.viewTranslucent = viewTranslucent;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PushsdkFragmentNspkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PushsdkFragmentNspkBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added only on request, so bind always gets the inflated
    // root. With attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.pushsdk_fragment_nspk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PushsdkFragmentNspkBinding bind(View rootView) {
    int id;
    // Each failed lookup leaves id set to the id that failed and jumps past the constructor call.
    // For example, a missing recycler_view_banks makes the message name that resource even if
    // later views are also missing.
    missingId: {
      id = R.id.commission_note_view;
      TextView commissionNoteView = ViewBindings.findChildViewById(rootView, id);
      if (commissionNoteView == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.pimpa_view;
      View pimpaView = ViewBindings.findChildViewById(rootView, id);
      if (pimpaView == null) {
        break missingId;
      }

      // R.id.progress_bar is also used by the player layout, but this lookup searches only under
      // this root, so the two layouts do not clash.
      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view_banks;
      RecyclerView recyclerViewBanks = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBanks == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.view_translucent;
      View viewTranslucent = ViewBindings.findChildViewById(rootView, id);
      if (viewTranslucent == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all seven children are found.
      return new PushsdkFragmentNspkBinding((ConstraintLayout) rootView, commissionNoteView,
          dividerView, pimpaView, progressBar, recyclerViewBanks, titleTextView, viewTranslucent);
    }
    // getResourceName turns the integer id into its package-qualified name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
