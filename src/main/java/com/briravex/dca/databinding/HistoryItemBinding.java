/*
 * Holds typed references to the ten child views of the history_item layout, whose root must be a
 * CardView. Both inflate overloads build that layout and pass its root to bind, which finds each
 * child by id once; bind can also wrap a view inflated elsewhere. Afterwards each final field
 * keeps pointing at the same view object.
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

public final class HistoryItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView DetailedStatus;

  @NonNull
  public final TextView buyDateHistory;

  @NonNull
  public final ImageView editPositionHistory;

  @NonNull
  public final TextView sellDateHistory;

  @NonNull
  public final TextView sellPriceHistory;

  @NonNull
  public final TextView tvAmountHistory;

  @NonNull
  public final TextView tvBuyPriceHistory;

  @NonNull
  public final TextView tvCoinHistory;

  @NonNull
  public final TextView tvProfitLossHistory;

  @NonNull
  public final TextView tvTotalUsdHistory;

  /**
   * Private so that bind is the only way in, and bind calls it only after all ten lookups have
   * succeeded, which is why every field can be marked NonNull.
   */
  private HistoryItemBinding(@NonNull CardView rootView, @NonNull TextView DetailedStatus,
      @NonNull TextView buyDateHistory, @NonNull ImageView editPositionHistory,
      @NonNull TextView sellDateHistory, @NonNull TextView sellPriceHistory,
      @NonNull TextView tvAmountHistory, @NonNull TextView tvBuyPriceHistory,
      @NonNull TextView tvCoinHistory, @NonNull TextView tvProfitLossHistory,
      @NonNull TextView tvTotalUsdHistory) {
    this.rootView = rootView;
    this.DetailedStatus = DetailedStatus;
    this.buyDateHistory = buyDateHistory;
    this.editPositionHistory = editPositionHistory;
    this.sellDateHistory = sellDateHistory;
    this.sellPriceHistory = sellPriceHistory;
    this.tvAmountHistory = tvAmountHistory;
    this.tvBuyPriceHistory = tvBuyPriceHistory;
    this.tvCoinHistory = tvCoinHistory;
    this.tvProfitLossHistory = tvProfitLossHistory;
    this.tvTotalUsdHistory = tvTotalUsdHistory;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root, while false keeps it
    // unattached, so the call returns the root itself, not the parent.
    View root = inflater.inflate(R.layout.history_item, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here; when attachToParent is true, parent must be non-null or
      // this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // On a failed lookup the break skips the constructor and leaves id holding the absent view's
    // id for the error path below. Because lookups run in field order, only the first of several
    // absent views is reported.
    missingId: {
      id = R.id.DetailedStatus;
      // findChildViewById searches below rootView, not rootView itself, and returns null for an
      // absent id; a view of another type throws ClassCastException on assignment.
      TextView DetailedStatus = ViewBindings.findChildViewById(rootView, id);
      if (DetailedStatus == null) {
        break missingId;
      }

      id = R.id.buyDateHistory;
      TextView buyDateHistory = ViewBindings.findChildViewById(rootView, id);
      if (buyDateHistory == null) {
        break missingId;
      }

      id = R.id.edit_position_history;
      ImageView editPositionHistory = ViewBindings.findChildViewById(rootView, id);
      if (editPositionHistory == null) {
        break missingId;
      }

      id = R.id.sellDateHistory;
      TextView sellDateHistory = ViewBindings.findChildViewById(rootView, id);
      if (sellDateHistory == null) {
        break missingId;
      }

      id = R.id.sellPriceHistory;
      TextView sellPriceHistory = ViewBindings.findChildViewById(rootView, id);
      if (sellPriceHistory == null) {
        break missingId;
      }

      id = R.id.tvAmountHistory;
      TextView tvAmountHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountHistory == null) {
        break missingId;
      }

      id = R.id.tvBuyPriceHistory;
      TextView tvBuyPriceHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPriceHistory == null) {
        break missingId;
      }

      id = R.id.tvCoinHistory;
      TextView tvCoinHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinHistory == null) {
        break missingId;
      }

      id = R.id.tvProfitLossHistory;
      TextView tvProfitLossHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitLossHistory == null) {
        break missingId;
      }

      id = R.id.tvTotalUsdHistory;
      TextView tvTotalUsdHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalUsdHistory == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type throws ClassCastException here even after
      // every child was found.
      return new HistoryItemBinding((CardView) rootView, DetailedStatus, buyDateHistory,
          editPositionHistory, sellDateHistory, sellPriceHistory, tvAmountHistory,
          tvBuyPriceHistory, tvCoinHistory, tvProfitLossHistory, tvTotalUsdHistory);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
