/*
 * Binds the fragment_theme layout, rooted at a LinearLayout, to typed references for its nine
 * required child views, including two RadioButton views. inflate produces the view tree and passes
 * its root to bind, which looks up each child by id and builds the instance through the private
 * constructor only if none is missing. A missing child ends binding with a NullPointerException
 * naming its resource id, so every public field of a returned binding refers to a view.
 */
package com.briravex.dca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briravex.dca.R;

public final class FragmentThemeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root to LinearLayout, so the layout
   * must use that as its top element.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView SettingThemeBackArrow;

  @NonNull
  public final RadioButton SettingThemeDarkThemeRadio;

  @NonNull
  public final TextView SettingThemeDarkThemeText;

  @NonNull
  public final RadioButton SettingThemeLightThemeRadio;

  @NonNull
  public final TextView SettingThemeLightThemeText;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView645;

  @NonNull
  public final ImageView imageView65;

  @NonNull
  public final TextView textView6;

  /**
   * Private, so instances only come from bind with every argument already checked for null.
   */
  private FragmentThemeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView SettingThemeBackArrow, @NonNull RadioButton SettingThemeDarkThemeRadio,
      @NonNull TextView SettingThemeDarkThemeText,
      @NonNull RadioButton SettingThemeLightThemeRadio,
      @NonNull TextView SettingThemeLightThemeText, @NonNull ImageView imageView6,
      @NonNull ImageView imageView645, @NonNull ImageView imageView65, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.SettingThemeBackArrow = SettingThemeBackArrow;
    this.SettingThemeDarkThemeRadio = SettingThemeDarkThemeRadio;
    this.SettingThemeDarkThemeText = SettingThemeDarkThemeText;
    this.SettingThemeLightThemeRadio = SettingThemeLightThemeRadio;
    this.SettingThemeLightThemeText = SettingThemeLightThemeText;
    this.imageView6 = imageView6;
    this.imageView645 = imageView645;
    this.imageView65 = imageView65;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent the inflater can generate layout parameters for it, while
    // attachToRoot false keeps the root as the returned view; attaching happens afterwards if
    // asked.
    View root = inflater.inflate(R.layout.fragment_theme, parent, false);
    // parent is used unchecked here, so true must come with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      // id always tracks the current lookup; if the first two lookups succeed but
      // SettingTheme_dark_theme_text is absent, the break leaves id equal to
      // R.id.SettingTheme_dark_theme_text.
      id = R.id.SettingTheme_back_arrow;
      ImageView SettingThemeBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (SettingThemeBackArrow == null) {
        break missingId;
      }

      id = R.id.SettingTheme_dark_theme_radio;
      // The result is cast to RadioButton on assignment, so a different widget class at this id
      // throws ClassCastException instead of reaching the null check.
      RadioButton SettingThemeDarkThemeRadio = ViewBindings.findChildViewById(rootView, id);
      if (SettingThemeDarkThemeRadio == null) {
        break missingId;
      }

      id = R.id.SettingTheme_dark_theme_text;
      TextView SettingThemeDarkThemeText = ViewBindings.findChildViewById(rootView, id);
      if (SettingThemeDarkThemeText == null) {
        break missingId;
      }

      id = R.id.SettingTheme_light_theme_radio;
      RadioButton SettingThemeLightThemeRadio = ViewBindings.findChildViewById(rootView, id);
      if (SettingThemeLightThemeRadio == null) {
        break missingId;
      }

      id = R.id.SettingTheme_light_theme_text;
      TextView SettingThemeLightThemeText = ViewBindings.findChildViewById(rootView, id);
      if (SettingThemeLightThemeText == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView645;
      ImageView imageView645 = ViewBindings.findChildViewById(rootView, id);
      if (imageView645 == null) {
        break missingId;
      }

      id = R.id.imageView65;
      ImageView imageView65 = ViewBindings.findChildViewById(rootView, id);
      if (imageView65 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // Reached only after all nine checks pass; the cast of rootView throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentThemeBinding((LinearLayout) rootView, SettingThemeBackArrow,
          SettingThemeDarkThemeRadio, SettingThemeDarkThemeText, SettingThemeLightThemeRadio,
          SettingThemeLightThemeText, imageView6, imageView645, imageView65, textView6);
    }
    // With the example above, getResourceName yields
    // com.briravex.dca:id/SettingTheme_dark_theme_text, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
