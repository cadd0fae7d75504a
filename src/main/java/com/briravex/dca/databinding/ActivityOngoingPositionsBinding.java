/*
 * Binds the ongoing positions layout, a LinearLayout root with one required RecyclerView beneath
 * it. Both inflate overloads pass the inflated root to bind, which finds the RecyclerView and also
 * exposes the root as the field main. If the RecyclerView is missing, bind throws a
 * NullPointerException naming its resource id instead of returning a binding.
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

import com.briravex.dca.R;

/**
 * A view binding class for the layout located at R.layout.activity_ongoing_positions
 */
public final class ActivityOngoingPositionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView PositionsRecyclerViewOnGoingPositions;

  @NonNull
  public final LinearLayout main;

  private ActivityOngoingPositionsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView PositionsRecyclerViewOnGoingPositions, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.PositionsRecyclerViewOnGoingPositions = PositionsRecyclerViewOnGoingPositions;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOngoingPositionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOngoingPositionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; the addView below attaches, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_ongoing_positions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOngoingPositionsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks out here with id still set, which the code after the block uses for
    // the error.
    missingId: {
      id = R.id.PositionsRecyclerViewOnGoingPositions;
      RecyclerView PositionsRecyclerViewOnGoingPositions = ViewBindings.findChildViewById(rootView, id);
      if (PositionsRecyclerViewOnGoingPositions == null) {
        break missingId;
      }

      // main is the root itself rather than a looked-up child, so it is never missing, but a root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivityOngoingPositionsBinding((LinearLayout) rootView,
          PositionsRecyclerViewOnGoingPositions, main);
    }
    // Converts the missing integer id to its resource name so the exception message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
