/*
 * Binds the activity_user_profile layout, a LinearLayout root whose ten named children (three
 * TextViews, four Buttons, an EditText and two ImageViews) become public final fields. inflate
 * produces the tree and bind pulls each child out by id. The returned object keeps only references
 * and does no further lookups. Its fields are final, so views added or replaced in the tree later
 * are not reflected in them.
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

public final class ActivityUserProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final TextView userNickname;

  /**
   * Private and check-free; bind is its only caller and supplies views it has already confirmed to
   * be non-null.
   */
  private ActivityUserProfileBinding(@NonNull LinearLayout rootView,
      @NonNull TextView balanceAmount, @NonNull TextView balanceTitle, @NonNull Button btnAdd10,
      @NonNull Button btnAdd20, @NonNull Button btnDepositBalance,
      @NonNull Button btnWithdrawBalance, @NonNull EditText editMoney,
      @NonNull ImageView editProfile, @NonNull ImageView profileImage,
      @NonNull TextView userNickname) {
    this.rootView = rootView;
    this.balanceAmount = balanceAmount;
    this.balanceTitle = balanceTitle;
    this.btnAdd10 = btnAdd10;
    this.btnAdd20 = btnAdd20;
    this.btnDepositBalance = btnDepositBalance;
    this.btnWithdrawBalance = btnWithdrawBalance;
    this.editMoney = editMoney;
    this.editProfile = editProfile;
    this.profileImage = profileImage;
    this.userNickname = userNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent and is not attached, so the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The false argument keeps inflate returning
    // the layout root itself, which bind then needs as a LinearLayout.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order from balance_amount to user_nickname, and each sets id first, so
    // a break leaves id at the first one not found. Example: with edit_money absent, the six views
    // before it are found and dropped, and the thrown message names id/edit_money.
    missingId: {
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

      // findChildViewById's result is cast to the declared type at this assignment, so a widget
      // other than an EditText under edit_money fails with ClassCastException.
      id = R.id.edit_money;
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

      id = R.id.user_nickname;
      TextView userNickname = ViewBindings.findChildViewById(rootView, id);
      if (userNickname == null) {
        break missingId;
      }

      return new ActivityUserProfileBinding((LinearLayout) rootView, balanceAmount, balanceTitle,
          btnAdd10, btnAdd20, btnDepositBalance, btnWithdrawBalance, editMoney, editProfile,
          profileImage, userNickname);
    }
    // Reached only through a break; getResourceName gives the package:type/entry name of that id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
