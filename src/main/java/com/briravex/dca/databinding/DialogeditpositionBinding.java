/*
 * Binds the dialogeditposition layout, a LinearLayout root holding two Buttons, three EditTexts
 * and a TextView, as public final fields. bind fetches them by id in the order btnCancel, btnSave,
 * etNewAmount, etNewPrice, etNewTotalUsd, tvDialogTitle. It calls the private constructor only
 * after all six are found, so the fields of a returned binding are never null. The class sets no
 * text or listeners on these views.
 */
package com.briravex.dca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briravex.dca.R;

public final class DialogeditpositionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etNewAmount;

  @NonNull
  public final EditText etNewPrice;

  @NonNull
  public final EditText etNewTotalUsd;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Stores references only. The parameter order matches the order in which bind passes the views,
   * so adding a view means changing both together.
   */
  private DialogeditpositionBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull EditText etNewAmount, @NonNull EditText etNewPrice,
      @NonNull EditText etNewTotalUsd, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etNewAmount = etNewAmount;
    this.etNewPrice = etNewPrice;
    this.etNewTotalUsd = etNewTotalUsd;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogeditpositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogeditpositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout parameters but attach false; the addView below is
    // the only attach step.
    View root = inflater.inflate(R.layout.dialogeditposition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogeditpositionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, id holds the first absent id. For example, without etNewPrice, btnCancel,
    // btnSave and etNewAmount are found, then the exception names id/etNewPrice.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etNewAmount;
      EditText etNewAmount = ViewBindings.findChildViewById(rootView, id);
      if (etNewAmount == null) {
        break missingId;
      }

      id = R.id.etNewPrice;
      EditText etNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (etNewPrice == null) {
        break missingId;
      }

      id = R.id.etNewTotalUsd;
      EditText etNewTotalUsd = ViewBindings.findChildViewById(rootView, id);
      if (etNewTotalUsd == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new DialogeditpositionBinding((LinearLayout) rootView, btnCancel, btnSave, etNewAmount,
          etNewPrice, etNewTotalUsd, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
