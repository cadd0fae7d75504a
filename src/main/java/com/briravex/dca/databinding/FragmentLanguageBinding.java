/*
 * Wraps the R.layout.fragment_language view tree, whose FrameLayout root has no child views bound,
 * so the binding exposes only getRoot.
 */
package com.briravex.dca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briravex.dca.R;

public final class FragmentLanguageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentLanguageBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View rootView) {
    // No child lookups dereference rootView here, so this explicit check is the only thing that
    // stops a null root. Casting null to FrameLayout succeeds, and without the check the binding
    // would hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentLanguageBinding((FrameLayout) rootView);
  }
}
