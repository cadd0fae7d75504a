/*
 * Holds typed references to five child views of the positiondetailitem layout: a LinearLayout and
 * four TextViews under a CardView root. The inflate overloads create the layout and hand its root
 * to bind, which resolves each child once by id and throws if any is absent.
 */
package com.briravex.dca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briravex.dca.R;

public final class PositiondetailitemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as LinearLayout, not TextView, so bind's lookup fails with ClassCastException if that id
   * is on any other view type.
   */
  @NonNull
  public final LinearLayout tradeHistoryLayout;

  @NonNull
  public final TextView tvBuyPriceitem;

  @NonNull
  public final TextView tvTradeAmountitem;

  @NonNull
  public final TextView tvTradePriceitem;

  @NonNull
  public final TextView tvTradeType;

  private PositiondetailitemBinding(@NonNull CardView rootView,
      @NonNull LinearLayout tradeHistoryLayout, @NonNull TextView tvBuyPriceitem,
      @NonNull TextView tvTradeAmountitem, @NonNull TextView tvTradePriceitem,
      @NonNull TextView tvTradeType) {
    this.rootView = rootView;
    this.tradeHistoryLayout = tradeHistoryLayout;
    this.tvBuyPriceitem = tvBuyPriceitem;
    this.tvTradeAmountitem = tvTradeAmountitem;
    this.tvTradePriceitem = tvTradePriceitem;
    this.tvTradeType = tvTradeType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PositiondetailitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PositiondetailitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and only when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.positiondetailitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PositiondetailitemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // Lookups start with tradeHistoryLayout and follow field order; the first absent id leaves
    // this block and skips construction.
    missingId: {
      id = R.id.tradeHistoryLayout;
      LinearLayout tradeHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeHistoryLayout == null) {
        break missingId;
      }

      id = R.id.tvBuyPriceitem;
      TextView tvBuyPriceitem = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPriceitem == null) {
        break missingId;
      }

      id = R.id.tvTradeAmountitem;
      TextView tvTradeAmountitem = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeAmountitem == null) {
        break missingId;
      }

      id = R.id.tvTradePriceitem;
      TextView tvTradePriceitem = ViewBindings.findChildViewById(rootView, id);
      if (tvTradePriceitem == null) {
        break missingId;
      }

      id = R.id.tvTradeType;
      TextView tvTradeType = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeType == null) {
        break missingId;
      }

      // Every lookup succeeded here; the cast still throws ClassCastException if the root view is
      // not a CardView.
      return new PositiondetailitemBinding((CardView) rootView, tradeHistoryLayout, tvBuyPriceitem,
          tvTradeAmountitem, tvTradePriceitem, tvTradeType);
    }
    // Converts the failed numeric id into its package:type/entry resource name so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
