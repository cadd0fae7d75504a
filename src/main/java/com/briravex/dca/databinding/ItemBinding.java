/*
 * Holds typed references to the eight child views of the item layout: seven TextViews and the
 * closeorder ImageView under a CardView root. The inflate overloads build the layout and pass its
 * root to bind, the single place that resolves ids; bind also accepts a view inflated elsewhere,
 * as long as its root is a CardView.
 */
package com.briravex.dca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briravex.dca.R;

public final class ItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView closePositionat;

  @NonNull
  public final ImageView closeorder;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBuyPrice;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCoinCurrent;

  @NonNull
  public final TextView tvProfitLoss;

  @NonNull
  public final TextView tvTotalUsd;

  /**
   * Reached only from bind once all eight views were found, so no field is ever null.
   */
  private ItemBinding(@NonNull CardView rootView, @NonNull TextView closePositionat,
      @NonNull ImageView closeorder, @NonNull TextView tvAmount, @NonNull TextView tvBuyPrice,
      @NonNull TextView tvCoin, @NonNull TextView tvCoinCurrent, @NonNull TextView tvProfitLoss,
      @NonNull TextView tvTotalUsd) {
    this.rootView = rootView;
    this.closePositionat = closePositionat;
    this.closeorder = closeorder;
    this.tvAmount = tvAmount;
    this.tvBuyPrice = tvBuyPrice;
    this.tvCoin = tvCoin;
    this.tvCoinCurrent = tvCoinCurrent;
    this.tvProfitLoss = tvProfitLoss;
    this.tvTotalUsd = tvTotalUsd;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params while false prevents attaching, so inflate returns the
    // root view; attachToParent with a null parent makes the next addView throw.
    View root = inflater.inflate(R.layout.item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // A failed lookup jumps past the constructor with id still set to that view's id;
    // closePositionat is checked first, and only the first absent view is named.
    missingId: {
      id = R.id.closePositionat;
      TextView closePositionat = ViewBindings.findChildViewById(rootView, id);
      if (closePositionat == null) {
        break missingId;
      }

      id = R.id.closeorder;
      // closeorder is looked up as an ImageView; if that id belongs to a view of another type, the
      // assignment throws ClassCastException.
      ImageView closeorder = ViewBindings.findChildViewById(rootView, id);
      if (closeorder == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBuyPrice;
      TextView tvBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPrice == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvCoinCurrent;
      TextView tvCoinCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCurrent == null) {
        break missingId;
      }

      id = R.id.tvProfitLoss;
      TextView tvProfitLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitLoss == null) {
        break missingId;
      }

      id = R.id.tvTotalUsd;
      TextView tvTotalUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalUsd == null) {
        break missingId;
      }

      // Casting the root to CardView throws if the layout root is any other type, even though
      // every child exists.
      return new ItemBinding((CardView) rootView, closePositionat, closeorder, tvAmount,
          tvBuyPrice, tvCoin, tvCoinCurrent, tvProfitLoss, tvTotalUsd);
    }
    // Only a break gets here; the numeric id becomes its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
