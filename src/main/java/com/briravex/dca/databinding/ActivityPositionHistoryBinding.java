/*
 * Binds the activity_position_history layout: a LinearLayout root holding three MaterialButtons
 * and one RecyclerView, each exposed as a public final field. Both inflate overloads lead into
 * bind, which finds the four children by id in a fixed order. It builds the binding only when all
 * four are present; otherwise it throws, naming the first absent id.
 */
package com.briravex.dca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.briravex.dca.R;

public final class ActivityPositionHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton allPostions;

  @NonNull
  public final RecyclerView historyRecycler;

  @NonNull
  public final MaterialButton minusPnl;

  @NonNull
  public final MaterialButton pluspnl;

  private ActivityPositionHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton allPostions, @NonNull RecyclerView historyRecycler,
      @NonNull MaterialButton minusPnl, @NonNull MaterialButton pluspnl) {
    this.rootView = rootView;
    this.allPostions = allPostions;
    this.historyRecycler = historyRecycler;
    this.minusPnl = minusPnl;
    this.pluspnl = pluspnl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPositionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPositionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout parameters; attaching is left to the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_position_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPositionHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the current lookup, so breaking out leaves the missing one in it.
    // For example, a layout without minusPnl fails after allPostions and history_recycler are
    // found, and the message reports id/minusPnl.
    missingId: {
      id = R.id.allPostions;
      MaterialButton allPostions = ViewBindings.findChildViewById(rootView, id);
      if (allPostions == null) {
        break missingId;
      }

      id = R.id.history_recycler;
      RecyclerView historyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (historyRecycler == null) {
        break missingId;
      }

      id = R.id.minusPnl;
      MaterialButton minusPnl = ViewBindings.findChildViewById(rootView, id);
      if (minusPnl == null) {
        break missingId;
      }

      id = R.id.pluspnl;
      MaterialButton pluspnl = ViewBindings.findChildViewById(rootView, id);
      if (pluspnl == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed in is not a LinearLayout.
      return new ActivityPositionHistoryBinding((LinearLayout) rootView, allPostions,
          historyRecycler, minusPnl, pluspnl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
