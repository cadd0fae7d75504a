/*
 * Holds typed references to the views of R.layout.fragment_login: two TextInputEditTexts, a
 * Button, a ProgressBar and four TextViews under a ConstraintLayout root. inflate builds the tree
 * and delegates to bind. bind looks up the eight children in turn and leaves the labeled block at
 * the first absent one, throwing a NullPointerException with its resource name. Only when all
 * eight exist does it cast the root and call the private constructor; the fields are final, so the
 * same view objects serve the binding's whole life.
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

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText LoginEditTextEmail;

  @NonNull
  public final TextView LoginFragmentForgotPasswordText;

  @NonNull
  public final Button LoginFragmentLoginButton;

  @NonNull
  public final TextView LoginFragmentRegisterText;

  @NonNull
  public final TextInputEditText LoginPasswordEdittext;

  @NonNull
  public final ProgressBar loginProgressBar;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  /**
   * Several parameters share a type (four TextViews, two TextInputEditTexts), so the argument
   * order in bind is the only thing that matches each view to its field; swapping two of them
   * compiles without error.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText LoginEditTextEmail,
      @NonNull TextView LoginFragmentForgotPasswordText, @NonNull Button LoginFragmentLoginButton,
      @NonNull TextView LoginFragmentRegisterText, @NonNull TextInputEditText LoginPasswordEdittext,
      @NonNull ProgressBar loginProgressBar, @NonNull TextView textView2,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.LoginEditTextEmail = LoginEditTextEmail;
    this.LoginFragmentForgotPasswordText = LoginFragmentForgotPasswordText;
    this.LoginFragmentLoginButton = LoginFragmentLoginButton;
    this.LoginFragmentRegisterText = LoginFragmentRegisterText;
    this.LoginPasswordEdittext = LoginPasswordEdittext;
    this.loginProgressBar = loginProgressBar;
    this.textView2 = textView2;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the ConstraintLayout itself. With true it
    // would return parent, and bind would then search from and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      id = R.id.Login_editText_email;
      // A subclass of TextInputEditText under this ID also passes, but a plain EditText would get
      // through findChildViewById and then throw a ClassCastException on this assignment.
      TextInputEditText LoginEditTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (LoginEditTextEmail == null) {
        break missingId;
      }

      id = R.id.LoginFragment_Forgot_password_text;
      TextView LoginFragmentForgotPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (LoginFragmentForgotPasswordText == null) {
        break missingId;
      }

      id = R.id.LoginFragment_Login_Button;
      Button LoginFragmentLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (LoginFragmentLoginButton == null) {
        break missingId;
      }

      id = R.id.LoginFragment_register_text;
      TextView LoginFragmentRegisterText = ViewBindings.findChildViewById(rootView, id);
      if (LoginFragmentRegisterText == null) {
        break missingId;
      }

      id = R.id.Login_password_edittext;
      TextInputEditText LoginPasswordEdittext = ViewBindings.findChildViewById(rootView, id);
      if (LoginPasswordEdittext == null) {
        break missingId;
      }

      id = R.id.login_progressBar;
      ProgressBar loginProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loginProgressBar == null) {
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

      return new FragmentLoginBinding((ConstraintLayout) rootView, LoginEditTextEmail,
          LoginFragmentForgotPasswordText, LoginFragmentLoginButton, LoginFragmentRegisterText,
          LoginPasswordEdittext, loginProgressBar, textView2, textView4);
    }
    // For example, a layout without login_progressBar passes the first five checks and breaks at
    // the sixth with id set to R.id.login_progressBar; this line then resolves that ID to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
