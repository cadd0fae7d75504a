/*
 * Wraps the view tree of R.layout.fragment_delete_account and holds direct references to its
 * button and two text views, so callers read fields instead of repeating ID lookups. Both inflate
 * overloads end in bind. bind resolves every required child in a fixed order and builds the
 * instance only when all of them are present; otherwise it throws a NullPointerException naming
 * the first absent ID. The root must be a LinearLayout because bind casts it, and the stored
 * references are final once set.
 */
package com.briravex.dca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briravex.dca.R;

public final class FragmentDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDeleteAccount;

  @NonNull
  public final TextView deleteAccountDescription;

  @NonNull
  public final TextView deleteAccountTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private FragmentDeleteAccountBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDeleteAccount, @NonNull TextView deleteAccountDescription,
      @NonNull TextView deleteAccountTitle) {
    this.rootView = rootView;
    this.btnDeleteAccount = btnDeleteAccount;
    this.deleteAccountDescription = deleteAccountDescription;
    this.deleteAccountTitle = deleteAccountTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout parameters from it, while false keeps the
    // view detached so attachment is decided separately below.
    View root = inflater.inflate(R.layout.fragment_delete_account, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnDeleteAccount;
      Button btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.deleteAccountDescription;
      TextView deleteAccountDescription = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountDescription == null) {
        break missingId;
      }

      id = R.id.deleteAccountTitle;
      TextView deleteAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountTitle == null) {
        break missingId;
      }

      return new FragmentDeleteAccountBinding((LinearLayout) rootView, btnDeleteAccount,
          deleteAccountDescription, deleteAccountTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
