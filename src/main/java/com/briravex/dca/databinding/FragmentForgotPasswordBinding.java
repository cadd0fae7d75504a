/*
 * Binds the views of R.layout.fragment_forgot_password (a text input, a button and two text views)
 * to final fields. inflate builds the view tree and hands it to bind. bind looks up the four
 * children in declaration order, stops at the first one that is absent and reports its resource
 * name in a NullPointerException. A successful bind casts the root to ConstraintLayout, so a
 * layout with a different root type fails with a ClassCastException instead.
 */
package com.briravex.dca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.briravex.dca.R;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText ForgotPassEmailEditText;

  @NonNull
  public final Button ForgotPassSendBtn;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  private FragmentForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText ForgotPassEmailEditText, @NonNull Button ForgotPassSendBtn,
      @NonNull TextView textView2, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.ForgotPassEmailEditText = ForgotPassEmailEditText;
    this.ForgotPassSendBtn = ForgotPassSendBtn;
    this.textView2 = textView2;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and no attachment, so layout attributes
    // meant for a parent container are not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      // The ID is stored before each lookup; that ordering is what lets the code after the block
      // report exactly which view failed.
      id = R.id.ForgotPass_email_editText;
      TextInputEditText ForgotPassEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (ForgotPassEmailEditText == null) {
        break missingId;
      }

      id = R.id.ForgotPass_sendBtn;
      Button ForgotPassSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (ForgotPassSendBtn == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      return new FragmentForgotPasswordBinding((ConstraintLayout) rootView,
          ForgotPassEmailEditText, ForgotPassSendBtn, textView2, textView4);
    }
    // For example, if ForgotPass_sendBtn is absent, id still holds R.id.ForgotPass_sendBtn, and
    // getResourceName turns it into a full package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
