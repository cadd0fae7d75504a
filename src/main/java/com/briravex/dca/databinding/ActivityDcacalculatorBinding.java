/*
 * Binds the calculator layout, whose root is a ScrollView, by looking up fifteen required child
 * views and storing them in public final fields. Callers can inflate the layout through either
 * inflate overload or pass an inflated view to bind. Both paths run the same ordered lookups, and
 * an instance is created only after every lookup has succeeded. Three EditTexts, seven TextViews,
 * two Buttons, a Spinner and two ImageViews are looked up, and several of them are found under
 * resource ids spelled differently from their field names.
 */
package com.briravex.dca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briravex.dca.R;

/**
 * A view binding class for the layout located at R.layout.activity_dcacalculator
 */
public final class ActivityDcacalculatorBinding implements ViewBinding {
  /**
   * Both getRoot and the cast in bind require the layout's root to be a ScrollView; any other root
   * type makes bind throw ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText AmountinCoin;

  @NonNull
  public final EditText BuyPrice;

  @NonNull
  public final TextView TotalCurrentMoneyUsd;

  @NonNull
  public final TextView TotalFreeMoney;

  @NonNull
  public final TextView TotalMoneyInCrypto;

  @NonNull
  public final TextView TotalMoneyUsd;

  @NonNull
  public final TextView TotalProfitLoss;

  @NonNull
  public final EditText ValueinUSD;

  @NonNull
  public final Button btnAddPosition;

  @NonNull
  public final Button btnCurrentPositions;

  /**
   * Found under R.id.coin_Name_spinner, not under an id matching this field name, so search the
   * layout for that id when changing it.
   */
  @NonNull
  public final Spinner coinNameSpinner;

  @NonNull
  public final TextView currentprice;

  /**
   * Found under R.id.history_button.
   */
  @NonNull
  public final ImageView historyButton;

  /**
   * Found under R.id.profile_icon.
   */
  @NonNull
  public final ImageView profileIcon;

  /**
   * Found under R.id.title_text.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Private, so the only way to obtain an instance is bind, which calls this only after every
   * lookup returned a view; that is why each public field can be marked non-null.
   */
  private ActivityDcacalculatorBinding(@NonNull ScrollView rootView,
      @NonNull EditText AmountinCoin, @NonNull EditText BuyPrice,
      @NonNull TextView TotalCurrentMoneyUsd, @NonNull TextView TotalFreeMoney,
      @NonNull TextView TotalMoneyInCrypto, @NonNull TextView TotalMoneyUsd,
      @NonNull TextView TotalProfitLoss, @NonNull EditText ValueinUSD,
      @NonNull Button btnAddPosition, @NonNull Button btnCurrentPositions,
      @NonNull Spinner coinNameSpinner, @NonNull TextView currentprice,
      @NonNull ImageView historyButton, @NonNull ImageView profileIcon,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.AmountinCoin = AmountinCoin;
    this.BuyPrice = BuyPrice;
    this.TotalCurrentMoneyUsd = TotalCurrentMoneyUsd;
    this.TotalFreeMoney = TotalFreeMoney;
    this.TotalMoneyInCrypto = TotalMoneyInCrypto;
    this.TotalMoneyUsd = TotalMoneyUsd;
    this.TotalProfitLoss = TotalProfitLoss;
    this.ValueinUSD = ValueinUSD;
    this.btnAddPosition = btnAddPosition;
    this.btnCurrentPositions = btnCurrentPositions;
    this.coinNameSpinner = coinNameSpinner;
    this.currentprice = currentprice;
    this.historyButton = historyButton;
    this.profileIcon = profileIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDcacalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDcacalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; addView below attaches, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_dcacalculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDcacalculatorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A break leaves id holding the resource id of the lookup that failed, and the lines after the
    // block build the exception from it.
    missingId: {
      id = R.id.AmountinCoin;
      // findChildViewById is generic, so the type here is fixed by the assignment; if the layout
      // used a different widget type under this id, the assignment would throw ClassCastException
      // rather than reporting a missing view.
      EditText AmountinCoin = ViewBindings.findChildViewById(rootView, id);
      if (AmountinCoin == null) {
        break missingId;
      }

      id = R.id.BuyPrice;
      EditText BuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (BuyPrice == null) {
        break missingId;
      }

      id = R.id.TotalCurrentMoneyUsd;
      TextView TotalCurrentMoneyUsd = ViewBindings.findChildViewById(rootView, id);
      if (TotalCurrentMoneyUsd == null) {
        break missingId;
      }

      id = R.id.TotalFreeMoney;
      TextView TotalFreeMoney = ViewBindings.findChildViewById(rootView, id);
      if (TotalFreeMoney == null) {
        break missingId;
      }

      id = R.id.TotalMoneyInCrypto;
      TextView TotalMoneyInCrypto = ViewBindings.findChildViewById(rootView, id);
      if (TotalMoneyInCrypto == null) {
        break missingId;
      }

      id = R.id.TotalMoneyUsd;
      TextView TotalMoneyUsd = ViewBindings.findChildViewById(rootView, id);
      if (TotalMoneyUsd == null) {
        break missingId;
      }

      id = R.id.TotalProfitLoss;
      TextView TotalProfitLoss = ViewBindings.findChildViewById(rootView, id);
      if (TotalProfitLoss == null) {
        break missingId;
      }

      id = R.id.ValueinUSD;
      EditText ValueinUSD = ViewBindings.findChildViewById(rootView, id);
      if (ValueinUSD == null) {
        break missingId;
      }

      id = R.id.btnAddPosition;
      Button btnAddPosition = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPosition == null) {
        break missingId;
      }

      id = R.id.btnCurrentPositions;
      Button btnCurrentPositions = ViewBindings.findChildViewById(rootView, id);
      if (btnCurrentPositions == null) {
        break missingId;
      }

      // Example of the order rule: if both BuyPrice and title_text were absent, the exception
      // would name BuyPrice's id, because its lookup runs earlier and stops the search.
      id = R.id.coin_Name_spinner;
      Spinner coinNameSpinner = ViewBindings.findChildViewById(rootView, id);
      if (coinNameSpinner == null) {
        break missingId;
      }

      id = R.id.currentprice;
      TextView currentprice = ViewBindings.findChildViewById(rootView, id);
      if (currentprice == null) {
        break missingId;
      }

      id = R.id.history_button;
      ImageView historyButton = ViewBindings.findChildViewById(rootView, id);
      if (historyButton == null) {
        break missingId;
      }

      id = R.id.profile_icon;
      ImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter order; many neighbouring arguments
      // share a type, such as the run of TextViews, so a swap would still compile but wire the
      // wrong views to the fields.
      return new ActivityDcacalculatorBinding((ScrollView) rootView, AmountinCoin, BuyPrice,
          TotalCurrentMoneyUsd, TotalFreeMoney, TotalMoneyInCrypto, TotalMoneyUsd, TotalProfitLoss,
          ValueinUSD, btnAddPosition, btnCurrentPositions, coinNameSpinner, currentprice,
          historyButton, profileIcon, titleText);
    }
    // Reached only through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
