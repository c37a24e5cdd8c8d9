/*
 * Binds the dialog_counters_not_connected layout, collecting a Button from the ru.telvolin.design
 * package, an ImageView and a RecyclerView under a LinearLayout root. Both inflate overloads end
 * in bind, which looks up the three ids in order. It throws NullPointerException naming the first
 * absent one, so a returned instance holds every view.
 */
package com.ub.smartresident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ub.smartresident.R;

import ru.telvolin.design.Button;

public final class DialogCountersNotConnectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This Button is the ru.telvolin.design type imported above, not android.widget.Button, so its
   * API is that library's.
   */
  @NonNull
  public final Button btnCounterNotConnectedSend;

  @NonNull
  public final ImageView ivCountersNotConnectedClose;

  @NonNull
  public final RecyclerView rvCountersNotConnected;

  private DialogCountersNotConnectedBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCounterNotConnectedSend,
      @NonNull ImageView ivCountersNotConnectedClose,
      @NonNull RecyclerView rvCountersNotConnected) {
    this.rootView = rootView;
    this.btnCounterNotConnectedSend = btnCounterNotConnectedSend;
    this.ivCountersNotConnectedClose = ivCountersNotConnectedClose;
    this.rvCountersNotConnected = rvCountersNotConnected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountersNotConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container, so the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountersNotConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_counters_not_connected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountersNotConnectedBinding bind(@NonNull View rootView) {
    // A missing view breaks out with the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_counter_not_connected_send;
      // findChildViewById returns null rather than throwing when the id is absent, which is what
      // lets each check below break out.
      Button btnCounterNotConnectedSend = ViewBindings.findChildViewById(rootView, id);
      if (btnCounterNotConnectedSend == null) {
        break missingId;
      }

      id = R.id.iv_counters_not_connected_close;
      ImageView ivCountersNotConnectedClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCountersNotConnectedClose == null) {
        break missingId;
      }

      id = R.id.rv_counters_not_connected;
      RecyclerView rvCountersNotConnected = ViewBindings.findChildViewById(rootView, id);
      if (rvCountersNotConnected == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type makes it throw
      // ClassCastException.
      return new DialogCountersNotConnectedBinding((LinearLayout) rootView,
          btnCounterNotConnectedSend, ivCountersNotConnectedClose, rvCountersNotConnected);
    }
    // Reached only through a break; for example, if the button and ImageView exist but
    // rv_counters_not_connected does not, id holds R.id.rv_counters_not_connected here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
