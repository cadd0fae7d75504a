/*
 * Wraps the admin layout, whose root is a ConstraintLayout, so callers reach that root through
 * getRoot or through the field main. Both inflate methods end in bind, and bind can also take a
 * view that was inflated elsewhere.
 */
package com.briravex.dca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.briravex.dca.R;

public final class ActivityAdminUiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  private ActivityAdminUiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdminUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false gives the root layout params from parent without
    // adding it; the addView below does the attaching, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_admin_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdminUiBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root layout itself is the "main" view.
    ConstraintLayout main = (ConstraintLayout) rootView;
    // Because no child lookups happen here, this bind never reports a missing view; a root that is
    // not a ConstraintLayout fails with ClassCastException at the cast.
    return new ActivityAdminUiBinding((ConstraintLayout) rootView, main);
  }
}
