/*
 * Binds the dialogeiglogo layout, a LinearLayout root with one ImageView exposed as
 * qrCodeImageViewa. Both inflate overloads end in bind, which returns a binding only when that
 * view is found under the root.
 */
package com.briravex.dca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briravex.dca.R;

public final class DialogeiglogoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView qrCodeImageViewa;

  private DialogeiglogoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView qrCodeImageViewa) {
    this.rootView = rootView;
    this.qrCodeImageViewa = qrCodeImageViewa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogeiglogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogeiglogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. It is added to parent only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialogeiglogo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogeiglogoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.qrCodeImageViewa;
      ImageView qrCodeImageViewa = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageViewa == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogeiglogoBinding((LinearLayout) rootView, qrCodeImageViewa);
    }
    // There is only one lookup, so the message always names id/qrCodeImageViewa.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
