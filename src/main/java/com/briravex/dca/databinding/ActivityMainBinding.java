/*
 * Binds the main layout, whose root is a LinearLayout, by finding seven required views: an add
 * button, a price label, three EditTexts, a RecyclerView and a profit or loss label. Either
 * inflate overload hands the inflated root to bind, which can also take an existing view. bind
 * checks the views in a fixed order and constructs the binding only when all seven are present, so
 * every public field refers to a live view from the same hierarchy.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briravex.dca.R;

/**
 * A view binding class for the layout located at R.layout.activity_main
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Must match the layout's root type; bind casts to LinearLayout and throws ClassCastException
   * for any other root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddPosition;

  @NonNull
  public final TextView currentprice;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etBuyPrice;

  @NonNull
  public final EditText etCoin;

  @NonNull
  public final RecyclerView rvPositions;

  @NonNull
  public final TextView tvTotalProfitLoss;

  /**
   * Private and reached only from bind after all lookups succeed, so no field is ever left null.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddPosition,
      @NonNull TextView currentprice, @NonNull EditText etAmount, @NonNull EditText etBuyPrice,
      @NonNull EditText etCoin, @NonNull RecyclerView rvPositions,
      @NonNull TextView tvTotalProfitLoss) {
    this.rootView = rootView;
    this.btnAddPosition = btnAddPosition;
    this.currentprice = currentprice;
    this.etAmount = etAmount;
    this.etBuyPrice = etBuyPrice;
    this.etCoin = etCoin;
    this.rvPositions = rvPositions;
    this.tvTotalProfitLoss = tvTotalProfitLoss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params here; the attachment happens below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this block with id set to the id that was missing, skipping
    // the return.
    missingId: {
      id = R.id.btnAddPosition;
      Button btnAddPosition = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPosition == null) {
        break missingId;
      }

      id = R.id.currentprice;
      TextView currentprice = ViewBindings.findChildViewById(rootView, id);
      if (currentprice == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etBuyPrice;
      EditText etBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (etBuyPrice == null) {
        break missingId;
      }

      id = R.id.etCoin;
      EditText etCoin = ViewBindings.findChildViewById(rootView, id);
      if (etCoin == null) {
        break missingId;
      }

      id = R.id.rvPositions;
      // The RecyclerView is only located, not configured; its adapter and layout manager are left
      // for the caller to set.
      RecyclerView rvPositions = ViewBindings.findChildViewById(rootView, id);
      if (rvPositions == null) {
        break missingId;
      }

      id = R.id.tvTotalProfitLoss;
      TextView tvTotalProfitLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalProfitLoss == null) {
        break missingId;
      }

      // Argument order must match the constructor; the three EditTexts sit next to each other, so
      // swapping them would compile yet bind the wrong inputs.
      return new ActivityMainBinding((LinearLayout) rootView, btnAddPosition, currentprice, etAmount,
          etBuyPrice, etCoin, rvPositions, tvTotalProfitLoss);
    }
    // Turns the integer id left by the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
