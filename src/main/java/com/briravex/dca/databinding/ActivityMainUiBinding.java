/*
 * Binds the main UI layout, a ConstraintLayout root holding a FragmentContainerView and a
 * BottomNavigationView. Inflation in either overload feeds the root to bind, which looks up the
 * two children in order and exposes the root again as the field main. Any missing child stops
 * binding with a NullPointerException that names its id.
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

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.briravex.dca.R;

public final class ActivityMainUiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView FragmentContainerViewMainUI;

  @NonNull
  public final BottomNavigationView bottomNavigationUI;

  @NonNull
  public final ConstraintLayout main;

  private ActivityMainUiBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView FragmentContainerViewMainUI,
      @NonNull BottomNavigationView bottomNavigationUI, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.FragmentContainerViewMainUI = FragmentContainerViewMainUI;
    this.bottomNavigationUI = bottomNavigationUI;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; addView below does the attaching, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainUiBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // The container is looked up before the navigation view, so if both are missing the message
    // names the container's id.
    missingId: {
      id = R.id.FragmentContainerViewMainUI;
      FragmentContainerView FragmentContainerViewMainUI = ViewBindings.findChildViewById(rootView, id);
      if (FragmentContainerViewMainUI == null) {
        break missingId;
      }

      // The field bottomNavigationUI is found under R.id.bottom_navigationUI, whose spelling
      // differs from the field name.
      id = R.id.bottom_navigationUI;
      BottomNavigationView bottomNavigationUI = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationUI == null) {
        break missingId;
      }

      // main needs no lookup because it is the root itself; both constructor arguments below
      // therefore refer to the same object.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityMainUiBinding((ConstraintLayout) rootView, FragmentContainerViewMainUI,
          bottomNavigationUI, main);
    }
    // Only reached through a break, with id holding the first id that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
