/*
 * Gives typed access to nineteen views inside R.layout.fragment_home, whose root is a ScrollView:
 * three EditTexts, seven TextViews, two Buttons, three ImageViews, a Spinner, two LinearLayouts
 * and a FrameLayout. inflate builds the tree and passes it to bind, which resolves all nineteen
 * children by ID before calling the private constructor. An instance therefore either has every
 * field set or is never created, and a NullPointerException names the first absent ID. The fields
 * are public and final: callers read and configure the views directly but cannot replace one with
 * another.
 */
package com.briravex.dca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briravex.dca.R;

public final class FragmentHomeBinding implements ViewBinding {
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
  public final LinearLayout amountLayout;

  @NonNull
  public final Button btnAddPosition;

  @NonNull
  public final Button btnCurrentPositions;

  @NonNull
  public final Spinner coinNameSpinner;

  @NonNull
  public final TextView currentprice;

  @NonNull
  public final ImageView exchangeButtonHomeFragment;

  @NonNull
  public final ImageView historyButton;

  @NonNull
  public final ImageView profileIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout toggleContainer;

  @NonNull
  public final LinearLayout valueLayout;

  /**
   * The constructor takes these views by position, and neighbouring parameters often share a type
   * (seven TextViews, three EditTexts). A misplaced argument in bind still compiles but wires the
   * wrong view to a field.
   */
  private FragmentHomeBinding(@NonNull ScrollView rootView, @NonNull EditText AmountinCoin,
      @NonNull EditText BuyPrice, @NonNull TextView TotalCurrentMoneyUsd,
      @NonNull TextView TotalFreeMoney, @NonNull TextView TotalMoneyInCrypto,
      @NonNull TextView TotalMoneyUsd, @NonNull TextView TotalProfitLoss,
      @NonNull EditText ValueinUSD, @NonNull LinearLayout amountLayout,
      @NonNull Button btnAddPosition, @NonNull Button btnCurrentPositions,
      @NonNull Spinner coinNameSpinner, @NonNull TextView currentprice,
      @NonNull ImageView exchangeButtonHomeFragment, @NonNull ImageView historyButton,
      @NonNull ImageView profileIcon, @NonNull TextView titleText,
      @NonNull FrameLayout toggleContainer, @NonNull LinearLayout valueLayout) {
    this.rootView = rootView;
    this.AmountinCoin = AmountinCoin;
    this.BuyPrice = BuyPrice;
    this.TotalCurrentMoneyUsd = TotalCurrentMoneyUsd;
    this.TotalFreeMoney = TotalFreeMoney;
    this.TotalMoneyInCrypto = TotalMoneyInCrypto;
    this.TotalMoneyUsd = TotalMoneyUsd;
    this.TotalProfitLoss = TotalProfitLoss;
    this.ValueinUSD = ValueinUSD;
    this.amountLayout = amountLayout;
    this.btnAddPosition = btnAddPosition;
    this.btnCurrentPositions = btnCurrentPositions;
    this.coinNameSpinner = coinNameSpinner;
    this.currentprice = currentprice;
    this.exchangeButtonHomeFragment = exchangeButtonHomeFragment;
    this.historyButton = historyButton;
    this.profileIcon = profileIcon;
    this.titleText = titleText;
    this.toggleContainer = toggleContainer;
    this.valueLayout = valueLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView itself, narrowing ViewBinding's View return type so callers can use
    // scroll methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout parameters are generated for the root, so any layout_ attributes
    // on the ScrollView are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the ScrollView root the layout
    // parameters parent would generate without adding it yet. The branch below does the adding and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      // Checks start with AmountinCoin and run down to valueLayout. When several views are absent,
      // only the first in this order is reported; for example, missing BuyPrice and titleText
      // yields a message naming BuyPrice.
      id = R.id.AmountinCoin;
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

      id = R.id.amountLayout;
      LinearLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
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

      id = R.id.coin_Name_spinner;
      // findChildViewById is generic, so a view under coin_Name_spinner that is not a Spinner is
      // not caught by the null check; it fails with a ClassCastException at this assignment
      // instead.
      Spinner coinNameSpinner = ViewBindings.findChildViewById(rootView, id);
      if (coinNameSpinner == null) {
        break missingId;
      }

      id = R.id.currentprice;
      TextView currentprice = ViewBindings.findChildViewById(rootView, id);
      if (currentprice == null) {
        break missingId;
      }

      id = R.id.exchangeButtonHomeFragment;
      ImageView exchangeButtonHomeFragment = ViewBindings.findChildViewById(rootView, id);
      if (exchangeButtonHomeFragment == null) {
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

      id = R.id.toggleContainer;
      FrameLayout toggleContainer = ViewBindings.findChildViewById(rootView, id);
      if (toggleContainer == null) {
        break missingId;
      }

      id = R.id.valueLayout;
      LinearLayout valueLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueLayout == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ScrollView. A root of any other type reaches this
      // line only after all nineteen lookups pass, and then fails with a ClassCastException.
      return new FragmentHomeBinding((ScrollView) rootView, AmountinCoin, BuyPrice,
          TotalCurrentMoneyUsd, TotalFreeMoney, TotalMoneyInCrypto, TotalMoneyUsd, TotalProfitLoss,
          ValueinUSD, amountLayout, btnAddPosition, btnCurrentPositions, coinNameSpinner,
          currentprice, exchangeButtonHomeFragment, historyButton, profileIcon, titleText,
          toggleContainer, valueLayout);
    }
    // getResourceName resolves id against rootView's resources, so the message carries the full
    // resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
