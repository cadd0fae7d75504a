/*
 * Wraps the view tree of the activity_position_detail layout, a LinearLayout root holding a close
 * ImageView, buy and sell Buttons, a RecyclerView and ten TextViews, and exposes each as a typed
 * public field. Callers either inflate the layout through one of the two inflate methods or pass
 * an already inflated tree to bind. Both paths end in bind, which looks up every view by id and is
 * the only caller of the private constructor. A binding is returned only with all fourteen child
 * fields filled; otherwise bind throws.
 */
package com.briravex.dca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briravex.dca.R;

public final class ActivityPositionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView PositionDetailCloseButton;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final Button btnSell;

  @NonNull
  public final TextView currentprice;

  /**
   * Filled from R.id.rv_trades_recycler_View; the layout must hold a RecyclerView under that id or
   * bind fails before any field is set.
   */
  @NonNull
  public final RecyclerView rvTradesRecyclerView;

  @NonNull
  public final TextView tvAvailableCoinAmount;

  @NonNull
  public final TextView tvAvailableUsdAmount;

  @NonNull
  public final TextView tvAvergaeBuyPrice;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvCurrentCoinAmount;

  @NonNull
  public final TextView tvInitialBuyPrice;

  @NonNull
  public final TextView tvInitialCoinAmount;

  @NonNull
  public final TextView tvTotalPnl;

  @NonNull
  public final TextView tvTradeStatusName;

  /**
   * Only stores references and runs no checks, so the non-null promise on the public fields rests
   * on bind, its sole caller.
   */
  private ActivityPositionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView PositionDetailCloseButton, @NonNull Button btnBuy, @NonNull Button btnSell,
      @NonNull TextView currentprice, @NonNull RecyclerView rvTradesRecyclerView,
      @NonNull TextView tvAvailableCoinAmount, @NonNull TextView tvAvailableUsdAmount,
      @NonNull TextView tvAvergaeBuyPrice, @NonNull TextView tvCoinName,
      @NonNull TextView tvCurrentCoinAmount, @NonNull TextView tvInitialBuyPrice,
      @NonNull TextView tvInitialCoinAmount, @NonNull TextView tvTotalPnl,
      @NonNull TextView tvTradeStatusName) {
    this.rootView = rootView;
    this.PositionDetailCloseButton = PositionDetailCloseButton;
    this.btnBuy = btnBuy;
    this.btnSell = btnSell;
    this.currentprice = currentprice;
    this.rvTradesRecyclerView = rvTradesRecyclerView;
    this.tvAvailableCoinAmount = tvAvailableCoinAmount;
    this.tvAvailableUsdAmount = tvAvailableUsdAmount;
    this.tvAvergaeBuyPrice = tvAvergaeBuyPrice;
    this.tvCoinName = tvCoinName;
    this.tvCurrentCoinAmount = tvCurrentCoinAmount;
    this.tvInitialBuyPrice = tvInitialBuyPrice;
    this.tvInitialCoinAmount = tvInitialCoinAmount;
    this.tvTotalPnl = tvTotalPnl;
    this.tvTradeStatusName = tvTradeStatusName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPositionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPositionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and attaches afterwards by hand, so the returned root is
    // the layout's own LinearLayout rather than the parent. The parent is still passed so the
    // root's layout parameters are built for it.
    View root = inflater.inflate(R.layout.activity_position_detail, parent, false);
    // attachToParent true needs a non-null parent; with null, parent.addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPositionDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id it is about to search for in id before the lookup, so on a break id
    // names the first view that was not found, and views found earlier are dropped.
    missingId: {
      id = R.id.PositionDetailCloseButton;
      // findChildViewById searches below rootView and returns null when no descendant carries the
      // id.
      ImageView PositionDetailCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (PositionDetailCloseButton == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_sell;
      Button btnSell = ViewBindings.findChildViewById(rootView, id);
      if (btnSell == null) {
        break missingId;
      }

      id = R.id.currentprice;
      TextView currentprice = ViewBindings.findChildViewById(rootView, id);
      if (currentprice == null) {
        break missingId;
      }

      // Example: if the layout lacks rv_trades_recycler_View, the four views above are found, id
      // is left at R.id.rv_trades_recycler_View, and the exception message ends with
      // id/rv_trades_recycler_View.
      id = R.id.rv_trades_recycler_View;
      RecyclerView rvTradesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvTradesRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_available_coin_amount;
      TextView tvAvailableCoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableCoinAmount == null) {
        break missingId;
      }

      id = R.id.tv_available_usd_amount;
      TextView tvAvailableUsdAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableUsdAmount == null) {
        break missingId;
      }

      id = R.id.tv_avergae_buy_price;
      TextView tvAvergaeBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAvergaeBuyPrice == null) {
        break missingId;
      }

      id = R.id.tv_coin_name;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tv_current_coin_amount;
      TextView tvCurrentCoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCoinAmount == null) {
        break missingId;
      }

      id = R.id.tv_initial_buy_price;
      TextView tvInitialBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialBuyPrice == null) {
        break missingId;
      }

      id = R.id.tv_initial_coin_amount;
      TextView tvInitialCoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialCoinAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_pnl;
      TextView tvTotalPnl = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPnl == null) {
        break missingId;
      }

      id = R.id.tv_tradeStatus_name;
      TextView tvTradeStatusName = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeStatusName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, even though every
      // child was found.
      return new ActivityPositionDetailBinding((LinearLayout) rootView, PositionDetailCloseButton,
          btnBuy, btnSell, currentprice, rvTradesRecyclerView, tvAvailableCoinAmount,
          tvAvailableUsdAmount, tvAvergaeBuyPrice, tvCoinName, tvCurrentCoinAmount,
          tvInitialBuyPrice, tvInitialCoinAmount, tvTotalPnl, tvTradeStatusName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even if later ones are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
