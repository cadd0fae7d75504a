/*
 * Holds typed references to the views of R.layout.fragment_history: three MaterialButtons, a
 * RecyclerView and two text views under a LinearLayout root. Callers get an instance through
 * inflate or bind and then read the public final fields; getRoot gives the view to hand to the
 * hosting container. bind checks the six children one at a time in a fixed order. It either
 * returns a complete instance or throws before any object is created, so a binding never holds a
 * null field.
 */
package com.briravex.dca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.briravex.dca.R;

public final class FragmentHistoryBinding implements ViewBinding {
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

  @NonNull
  public final TextView totalMinusPnl;

  @NonNull
  public final TextView totalPlusPnl;

  private FragmentHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton allPostions, @NonNull RecyclerView historyRecycler,
      @NonNull MaterialButton minusPnl, @NonNull MaterialButton pluspnl,
      @NonNull TextView totalMinusPnl, @NonNull TextView totalPlusPnl) {
    // Each field is assigned exactly once here, so the references stay tied to the tree that bind
    // inspected, even if views are later swapped in the hierarchy.
    this.rootView = rootView;
    this.allPostions = allPostions;
    this.historyRecycler = historyRecycler;
    this.minusPnl = minusPnl;
    this.pluspnl = pluspnl;
    this.totalMinusPnl = totalMinusPnl;
    this.totalPlusPnl = totalPlusPnl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the view returned here is the inflated layout root rather
    // than parent, which is what bind needs to receive.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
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

      id = R.id.total_minus_pnl;
      TextView totalMinusPnl = ViewBindings.findChildViewById(rootView, id);
      if (totalMinusPnl == null) {
        break missingId;
      }

      id = R.id.total_plus_pnl;
      TextView totalPlusPnl = ViewBindings.findChildViewById(rootView, id);
      if (totalPlusPnl == null) {
        break missingId;
      }

      return new FragmentHistoryBinding((LinearLayout) rootView, allPostions, historyRecycler,
          minusPnl, pluspnl, totalMinusPnl, totalPlusPnl);
    }
    // Reached only through a break. For example, when the first five lookups succeed and
    // total_plus_pnl is absent, id was last set to R.id.total_plus_pnl, so that is the name
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
