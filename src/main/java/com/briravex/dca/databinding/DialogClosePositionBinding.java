/*
 * Binds the dialog_close_position layout, whose LinearLayout root holds one EditText and one
 * Button, both exposed as public final fields. bind checks editTextPrice first and internalButton
 * second. The binding exists only when both are found; otherwise a NullPointerException names the
 * missing id.
 */
package com.briravex.dca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briravex.dca.R;

public final class DialogClosePositionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextPrice;

  @NonNull
  public final Button internalButton;

  private DialogClosePositionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextPrice, @NonNull Button internalButton) {
    this.rootView = rootView;
    this.editTextPrice = editTextPrice;
    this.internalButton = internalButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClosePositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClosePositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and is added to parent only when attachToParent is true, in
    // which case parent must not be null.
    View root = inflater.inflate(R.layout.dialog_close_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClosePositionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.editTextPrice;
      EditText editTextPrice = ViewBindings.findChildViewById(rootView, id);
      if (editTextPrice == null) {
        break missingId;
      }

      // Reached only after editTextPrice was found; if this lookup fails, id is
      // R.id.internalButton and the message ends with id/internalButton.
      id = R.id.internalButton;
      Button internalButton = ViewBindings.findChildViewById(rootView, id);
      if (internalButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new DialogClosePositionBinding((LinearLayout) rootView, editTextPrice,
          internalButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
