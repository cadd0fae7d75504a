/*
 * Binds the fragment_about_us layout, whose root is a ScrollView with no child exposed as a field,
 * so the binding carries only getRoot.
 */
package com.briravex.dca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.briravex.dca.R;

public final class FragmentAboutUsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private FragmentAboutUsBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutUsBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only validation: a null root throws
    // NullPointerException with the message rootView instead of producing a binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than ScrollView throws ClassCastException here.
    return new FragmentAboutUsBinding((ScrollView) rootView);
  }
}
