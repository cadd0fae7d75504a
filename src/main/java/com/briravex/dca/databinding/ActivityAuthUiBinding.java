/*
 * Binds the auth layout by either inflating it or taking an existing view, then finding the single
 * required FragmentContainerView beneath the ConstraintLayout root. Both inflate overloads
 * delegate to bind, so a layout without that container fails as soon as it is bound rather than on
 * first use.
 */
package com.briravex.dca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briravex.dca.R;

public final class ActivityAuthUiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView FragmentContainerViewAuth;

  private ActivityAuthUiBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView FragmentContainerViewAuth) {
    this.rootView = rootView;
    this.FragmentContainerViewAuth = FragmentContainerViewAuth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below does the attaching, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_auth_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthUiBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the resource id that
    // was not found, and the code after the block turns that id into the error.
    missingId: {
      id = R.id.FragmentContainerViewAuth;
      FragmentContainerView FragmentContainerViewAuth = ViewBindings.findChildViewById(rootView, id);
      if (FragmentContainerViewAuth == null) {
        break missingId;
      }

      return new ActivityAuthUiBinding((ConstraintLayout) rootView, FragmentContainerViewAuth);
    }
    // getResourceName yields the readable resource name instead of the raw integer, so the message
    // identifies which view id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
