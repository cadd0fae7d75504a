/*
 * Gives typed access to a single RecyclerView inside a LinearLayout-rooted layout. inflate builds
 * the fragment_positions tree and hands it to bind, which looks up the list by id and throws if it
 * is absent. Otherwise bind returns an instance holding the root and that list.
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

public final class FragmentPositionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView PositionsRecyclerViewOnGoingPositions;

  private FragmentPositionsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView PositionsRecyclerViewOnGoingPositions) {
    this.rootView = rootView;
    this.PositionsRecyclerViewOnGoingPositions = PositionsRecyclerViewOnGoingPositions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPositionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPositionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_positions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPositionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one required view, the labeled block has a single exit. The break leaves id set to
    // PositionsRecyclerViewOnGoingPositions, and the code below turns that into a resource name
    // for the exception message.
    missingId: {
      id = R.id.PositionsRecyclerViewOnGoingPositions;
      RecyclerView PositionsRecyclerViewOnGoingPositions = ViewBindings.findChildViewById(rootView, id);
      if (PositionsRecyclerViewOnGoingPositions == null) {
        break missingId;
      }

      // Casting requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentPositionsBinding((LinearLayout) rootView,
          PositionsRecyclerViewOnGoingPositions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
