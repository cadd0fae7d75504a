/*
 * Exposes twelve views of a LinearLayout-rooted layout as public final fields: five TextViews,
 * four Buttons, one EditText and two ImageViews. Either inflate overload inflates
 * fragment_profile, adds it to the given parent only when attachToParent is true, and then relies
 * on bind, the one place the private constructor is used. bind checks each required id in a fixed
 * order and stops at the first one not found. So every returned instance has all twelve fields
 * set, and a failure yields no instance at all.
 */
package com.briravex.dca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briravex.dca.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView UserEmail;

  @NonNull
  public final TextView UserFullName;

  @NonNull
  public final TextView UserUID;

  @NonNull
  public final TextView balanceAmount;

  @NonNull
  public final TextView balanceTitle;

  @NonNull
  public final Button btnAdd10;

  @NonNull
  public final Button btnAdd20;

  @NonNull
  public final Button btnDepositBalance;

  @NonNull
  public final Button btnWithdrawBalance;

  @NonNull
  public final EditText editMoney;

  @NonNull
  public final ImageView editProfile;

  @NonNull
  public final ImageView profileImage;

  /**
   * Only bind calls this, passing views it has already checked for null. The fields are final, so
   * the binding keeps pointing at the same view objects even if the hierarchy later changes.
   */
  private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView UserEmail,
      @NonNull TextView UserFullName, @NonNull TextView UserUID, @NonNull TextView balanceAmount,
      @NonNull TextView balanceTitle, @NonNull Button btnAdd10, @NonNull Button btnAdd20,
      @NonNull Button btnDepositBalance, @NonNull Button btnWithdrawBalance,
      @NonNull EditText editMoney, @NonNull ImageView editProfile,
      @NonNull ImageView profileImage) {
    this.rootView = rootView;
    this.UserEmail = UserEmail;
    this.UserFullName = UserFullName;
    this.UserUID = UserUID;
    this.balanceAmount = balanceAmount;
    this.balanceTitle = balanceTitle;
    this.btnAdd10 = btnAdd10;
    this.btnAdd20 = btnAdd20;
    this.btnDepositBalance = btnDepositBalance;
    this.btnWithdrawBalance = btnWithdrawBalance;
    this.editMoney = editMoney;
    this.editProfile = editProfile;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards means the root is attached at most
    // once, and only by this method's own addView call. A null parent with attachToParent true
    // throws there.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order decides which id appears in the error. If both User_Email and edit_money
    // are missing, the break happens at User_Email, the first check, and edit_money is never
    // searched.
    missingId: {
      id = R.id.User_Email;
      TextView UserEmail = ViewBindings.findChildViewById(rootView, id);
      if (UserEmail == null) {
        break missingId;
      }

      id = R.id.User_FullName;
      TextView UserFullName = ViewBindings.findChildViewById(rootView, id);
      if (UserFullName == null) {
        break missingId;
      }

      id = R.id.User_UID;
      TextView UserUID = ViewBindings.findChildViewById(rootView, id);
      if (UserUID == null) {
        break missingId;
      }

      id = R.id.balance_amount;
      TextView balanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (balanceAmount == null) {
        break missingId;
      }

      id = R.id.balance_title;
      TextView balanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (balanceTitle == null) {
        break missingId;
      }

      id = R.id.btn_add_10;
      Button btnAdd10 = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd10 == null) {
        break missingId;
      }

      id = R.id.btn_add_20;
      Button btnAdd20 = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd20 == null) {
        break missingId;
      }

      id = R.id.btn_Deposit_balance;
      Button btnDepositBalance = ViewBindings.findChildViewById(rootView, id);
      if (btnDepositBalance == null) {
        break missingId;
      }

      id = R.id.btn_withdraw_balance;
      Button btnWithdrawBalance = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdrawBalance == null) {
        break missingId;
      }

      id = R.id.edit_money;
      // The EditText comes from the same generic lookup, where the declared type of the local
      // fixes the type returned. A view of another class under this id would therefore fail with
      // ClassCastException at this assignment, not with the missing-view exception.
      EditText editMoney = ViewBindings.findChildViewById(rootView, id);
      if (editMoney == null) {
        break missingId;
      }

      id = R.id.edit_profile;
      ImageView editProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // The root cast to LinearLayout is done last, so a root of another type is only detected
      // after all twelve lookups have succeeded.
      return new FragmentProfileBinding((LinearLayout) rootView, UserEmail, UserFullName, UserUID,
          balanceAmount, balanceTitle, btnAdd10, btnAdd20, btnDepositBalance, btnWithdrawBalance,
          editMoney, editProfile, profileImage);
    }
    // Reports the missing view by resource name, such as "com.briravex.dca:id/edit_money". It is
    // thrown as a NullPointerException, so callers that catch only other exception types will not
    // catch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
