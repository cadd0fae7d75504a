/*
 * Binds the fragment_signup layout, whose root is a ConstraintLayout, to typed references for its
 * nine required child views. inflate creates the view tree and passes the root to bind, which
 * checks each child by id and builds the instance only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id. The references are public, final and set once
 * in the private constructor, and getRoot returns the layout's root.
 */
package com.briravex.dca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.briravex.dca.R;

public final class FragmentSignupBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it, so the layout's top element must
   * be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText SignupFragmentConfirmPassEditText;

  @NonNull
  public final Button SignupFragmentCreateAccountBtn;

  @NonNull
  public final TextInputEditText SignupFragmentEmailEditText;

  @NonNull
  public final TextInputEditText SignupFragmentFullnameEditText;

  @NonNull
  public final TextView SignupFragmentLoginAccountText;

  @NonNull
  public final TextInputEditText SignupFragmentPassEditText;

  @NonNull
  public final ProgressBar signupProgressBar;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  /**
   * Reachable only from bind, after every argument has passed its null check.
   */
  private FragmentSignupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText SignupFragmentConfirmPassEditText,
      @NonNull Button SignupFragmentCreateAccountBtn,
      @NonNull TextInputEditText SignupFragmentEmailEditText,
      @NonNull TextInputEditText SignupFragmentFullnameEditText,
      @NonNull TextView SignupFragmentLoginAccountText,
      @NonNull TextInputEditText SignupFragmentPassEditText, @NonNull ProgressBar signupProgressBar,
      @NonNull TextView textView2, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.SignupFragmentConfirmPassEditText = SignupFragmentConfirmPassEditText;
    this.SignupFragmentCreateAccountBtn = SignupFragmentCreateAccountBtn;
    this.SignupFragmentEmailEditText = SignupFragmentEmailEditText;
    this.SignupFragmentFullnameEditText = SignupFragmentFullnameEditText;
    this.SignupFragmentLoginAccountText = SignupFragmentLoginAccountText;
    this.SignupFragmentPassEditText = SignupFragmentPassEditText;
    this.signupProgressBar = signupProgressBar;
    this.textView2 = textView2;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and the caller is responsible for adding
    // getRoot to the view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches manually below, so the value bound is
    // the inflated root rather than parent.
    View root = inflater.inflate(R.layout.fragment_signup, parent, false);
    // Requires a non-null parent when true, since parent is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      // Assigning id before each lookup keeps it pointing at the view being checked; if, say, the
      // first four lookups pass but SignupFragment_login_account_text is absent, id holds that id
      // when the block is left.
      id = R.id.SignupFragment_confirm_pass_editText;
      // The lookup's generic result is cast to TextInputEditText on assignment, so a view of
      // another class at this id fails with ClassCastException rather than reaching the null
      // check.
      TextInputEditText SignupFragmentConfirmPassEditText = ViewBindings.findChildViewById(rootView, id);
      if (SignupFragmentConfirmPassEditText == null) {
        break missingId;
      }

      id = R.id.SignupFragment_create_account_btn;
      Button SignupFragmentCreateAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (SignupFragmentCreateAccountBtn == null) {
        break missingId;
      }

      id = R.id.SignupFragment_email_editText;
      TextInputEditText SignupFragmentEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (SignupFragmentEmailEditText == null) {
        break missingId;
      }

      id = R.id.SignupFragment_fullname_editText;
      TextInputEditText SignupFragmentFullnameEditText = ViewBindings.findChildViewById(rootView, id);
      if (SignupFragmentFullnameEditText == null) {
        break missingId;
      }

      id = R.id.SignupFragment_login_account_text;
      TextView SignupFragmentLoginAccountText = ViewBindings.findChildViewById(rootView, id);
      if (SignupFragmentLoginAccountText == null) {
        break missingId;
      }

      id = R.id.SignupFragment_pass_editText;
      TextInputEditText SignupFragmentPassEditText = ViewBindings.findChildViewById(rootView, id);
      if (SignupFragmentPassEditText == null) {
        break missingId;
      }

      id = R.id.signup_progressBar;
      ProgressBar signupProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (signupProgressBar == null) {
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

      // Only reached after all nine checks pass; the cast of rootView throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentSignupBinding((ConstraintLayout) rootView,
          SignupFragmentConfirmPassEditText, SignupFragmentCreateAccountBtn,
          SignupFragmentEmailEditText, SignupFragmentFullnameEditText,
          SignupFragmentLoginAccountText, SignupFragmentPassEditText, signupProgressBar, textView2,
          textView4);
    }
    // Converts the stored id to its resource name, e.g.
    // com.briravex.dca:id/SignupFragment_login_account_text in the case above, so the message says
    // which element the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
