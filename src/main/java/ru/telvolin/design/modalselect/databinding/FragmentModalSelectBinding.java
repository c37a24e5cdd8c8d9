package ru.telvolin.design.modalselect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.recyclerview.widget.RecyclerView;
import ru.telvolin.design.Button;
import ru.telvolin.design.Search;
import ru.telvolin.design.Spinner;
import ru.telvolin.design.modalselect.R;


/** Binding for fragment_modal_select. */
public final class FragmentModalSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Search search;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final TextView noResult;

  @NonNull
  public final Spinner progressSearch;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final Button applyButton;

  private FragmentModalSelectBinding(@NonNull LinearLayout rootView, @NonNull Search search, @NonNull RecyclerView itemsRecyclerView, @NonNull TextView noResult, @NonNull Spinner progressSearch, @NonNull Button resetButton, @NonNull Button applyButton) {
    this.rootView = rootView;
    this.search = search;
    this.itemsRecyclerView = itemsRecyclerView;
    this.noResult = noResult;
    this.progressSearch = progressSearch;
    this.resetButton = resetButton;
    this.applyButton = applyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModalSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModalSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_modal_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModalSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.search;
      Search search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.itemsRecyclerView;
      RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.noResult;
      TextView noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }

      id = R.id.progressSearch;
      Spinner progressSearch = ViewBindings.findChildViewById(rootView, id);
      if (progressSearch == null) {
        break missingId;
      }

      id = R.id.resetButton;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.applyButton;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      return new FragmentModalSelectBinding((LinearLayout) rootView, search, itemsRecyclerView, noResult, progressSearch, resetButton, applyButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
