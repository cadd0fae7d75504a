/*
 * Binds the fragment_setting layout to typed references. inflate turns the layout resource into a
 * view tree and hands its root to bind, which looks up every required child by id and only then
 * builds an instance through the private constructor. A caller may also skip inflate and call bind
 * on a view tree it inflated itself. Each instance holds the root, returned by getRoot, and one
 * public final reference per child view, set once and never changed. A missing child aborts
 * binding with a NullPointerException naming its resource id, so any binding that exists has every
 * reference filled.
 */
package com.briravex.dca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briravex.dca.R;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot; bind casts the root to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is assigned once in the constructor from a lookup that passed its null
   * check, so callers can use it without a null check for the life of the binding.
   */
  @NonNull
  public final ImageView SettingFragmentSignoutBtn;

  @NonNull
  public final LinearLayout SettingToAboutUs;

  @NonNull
  public final LinearLayout SettingToDeleteAccount;

  @NonNull
  public final ImageView SettingToInstaLogo;

  @NonNull
  public final ImageView SettingToTelegramLogo;

  @NonNull
  public final ImageView SettingToTelegramLogo2;

  @NonNull
  public final LinearLayout SettingToTheme;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imagessdfgfss;

  @NonNull
  public final ImageView imagessdsss;

  @NonNull
  public final TextView imagessfsss;

  @NonNull
  public final ImageView imagesss;

  @NonNull
  public final ImageView imageview222;

  @NonNull
  public final ImageView imageview22asdf2;

  @NonNull
  public final ImageView imageview22asfg2;

  @NonNull
  public final ImageView imageview22asfsad2;

  @NonNull
  public final ImageView imageview2dgf22;

  @NonNull
  public final ImageView imageviewasfd222;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView texts6;

  @NonNull
  public final TextView textsscs6;

  @NonNull
  public final TextView textssds6;

  @NonNull
  public final TextView textssef6;

  @NonNull
  public final TextView textssss6;

  /**
   * Private so that bind is the only way to build an instance, which guarantees the null checks
   * have run before any field is set; the arguments follow the same order as the fields.
   */
  private FragmentSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView SettingFragmentSignoutBtn, @NonNull LinearLayout SettingToAboutUs,
      @NonNull LinearLayout SettingToDeleteAccount, @NonNull ImageView SettingToInstaLogo,
      @NonNull ImageView SettingToTelegramLogo, @NonNull ImageView SettingToTelegramLogo2,
      @NonNull LinearLayout SettingToTheme, @NonNull ImageView imageView6,
      @NonNull ImageView imagessdfgfss, @NonNull ImageView imagessdsss,
      @NonNull TextView imagessfsss, @NonNull ImageView imagesss, @NonNull ImageView imageview222,
      @NonNull ImageView imageview22asdf2, @NonNull ImageView imageview22asfg2,
      @NonNull ImageView imageview22asfsad2, @NonNull ImageView imageview2dgf22,
      @NonNull ImageView imageviewasfd222, @NonNull TextView text6, @NonNull TextView textView6,
      @NonNull TextView texts6, @NonNull TextView textsscs6, @NonNull TextView textssds6,
      @NonNull TextView textssef6, @NonNull TextView textssss6) {
    this.rootView = rootView;
    this.SettingFragmentSignoutBtn = SettingFragmentSignoutBtn;
    this.SettingToAboutUs = SettingToAboutUs;
    this.SettingToDeleteAccount = SettingToDeleteAccount;
    this.SettingToInstaLogo = SettingToInstaLogo;
    this.SettingToTelegramLogo = SettingToTelegramLogo;
    this.SettingToTelegramLogo2 = SettingToTelegramLogo2;
    this.SettingToTheme = SettingToTheme;
    this.imageView6 = imageView6;
    this.imagessdfgfss = imagessdfgfss;
    this.imagessdsss = imagessdsss;
    this.imagessfsss = imagessfsss;
    this.imagesss = imagesss;
    this.imageview222 = imageview222;
    this.imageview22asdf2 = imageview22asdf2;
    this.imageview22asfg2 = imageview22asfg2;
    this.imageview22asfsad2 = imageview22asfsad2;
    this.imageview2dgf22 = imageview2dgf22;
    this.imageviewasfd222 = imageviewasfd222;
    this.text6 = text6;
    this.textView6 = textView6;
    this.texts6 = texts6;
    this.textsscs6 = textsscs6;
    this.textssds6 = textssds6;
    this.textssef6 = textssef6;
    this.textssss6 = textssss6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the root comes back
   * detached and the caller must add it to a container itself.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters suited to
    // that parent while leaving the view detached; attaching is done below instead, so the
    // returned view is the inflated root rather than parent.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // parent is dereferenced here, so a caller passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached; either way the lookups search the freshly
    // inflated tree.
    return bind(root);
  }

  /**
   * Takes a view tree that is already inflated; rootView must be the layout's LinearLayout root,
   * since the success path casts it.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      // id is set before each lookup, so on a break it still holds the id that failed; for
      // example, if the first view is found but Setting_to_About_us is not, id keeps
      // R.id.Setting_to_About_us and no later lookup runs.
      id = R.id.SettingFragment_Signout_Btn;
      // findChildViewById searches beneath rootView and returns null when nothing with that id
      // exists; its generic result is cast to the declared type on assignment, so a view of
      // another class at this id throws ClassCastException instead.
      ImageView SettingFragmentSignoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (SettingFragmentSignoutBtn == null) {
        break missingId;
      }

      id = R.id.Setting_to_About_us;
      LinearLayout SettingToAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (SettingToAboutUs == null) {
        break missingId;
      }

      id = R.id.Setting_to_Delete_Account;
      LinearLayout SettingToDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (SettingToDeleteAccount == null) {
        break missingId;
      }

      id = R.id.Setting_to_insta_logo;
      ImageView SettingToInstaLogo = ViewBindings.findChildViewById(rootView, id);
      if (SettingToInstaLogo == null) {
        break missingId;
      }

      id = R.id.Setting_to_Telegram_logo;
      ImageView SettingToTelegramLogo = ViewBindings.findChildViewById(rootView, id);
      if (SettingToTelegramLogo == null) {
        break missingId;
      }

      id = R.id.Setting_to_Telegram_logo2;
      ImageView SettingToTelegramLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (SettingToTelegramLogo2 == null) {
        break missingId;
      }

      id = R.id.Setting_to_Theme;
      LinearLayout SettingToTheme = ViewBindings.findChildViewById(rootView, id);
      if (SettingToTheme == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imagessdfgfss;
      ImageView imagessdfgfss = ViewBindings.findChildViewById(rootView, id);
      if (imagessdfgfss == null) {
        break missingId;
      }

      id = R.id.imagessdsss;
      ImageView imagessdsss = ViewBindings.findChildViewById(rootView, id);
      if (imagessdsss == null) {
        break missingId;
      }

      id = R.id.imagessfsss;
      // Unlike the ImageView fields around it, this one is declared TextView, so the layout
      // element with this id must be a TextView or a subclass.
      TextView imagessfsss = ViewBindings.findChildViewById(rootView, id);
      if (imagessfsss == null) {
        break missingId;
      }

      id = R.id.imagesss;
      ImageView imagesss = ViewBindings.findChildViewById(rootView, id);
      if (imagesss == null) {
        break missingId;
      }

      id = R.id.imageview222;
      ImageView imageview222 = ViewBindings.findChildViewById(rootView, id);
      if (imageview222 == null) {
        break missingId;
      }

      id = R.id.imageview22asdf2;
      ImageView imageview22asdf2 = ViewBindings.findChildViewById(rootView, id);
      if (imageview22asdf2 == null) {
        break missingId;
      }

      id = R.id.imageview22asfg2;
      ImageView imageview22asfg2 = ViewBindings.findChildViewById(rootView, id);
      if (imageview22asfg2 == null) {
        break missingId;
      }

      id = R.id.imageview22asfsad2;
      ImageView imageview22asfsad2 = ViewBindings.findChildViewById(rootView, id);
      if (imageview22asfsad2 == null) {
        break missingId;
      }

      id = R.id.imageview2dgf22;
      ImageView imageview2dgf22 = ViewBindings.findChildViewById(rootView, id);
      if (imageview2dgf22 == null) {
        break missingId;
      }

      id = R.id.imageviewasfd222;
      ImageView imageviewasfd222 = ViewBindings.findChildViewById(rootView, id);
      if (imageviewasfd222 == null) {
        break missingId;
      }

      id = R.id.text6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.texts6;
      TextView texts6 = ViewBindings.findChildViewById(rootView, id);
      if (texts6 == null) {
        break missingId;
      }

      id = R.id.textsscs6;
      TextView textsscs6 = ViewBindings.findChildViewById(rootView, id);
      if (textsscs6 == null) {
        break missingId;
      }

      id = R.id.textssds6;
      TextView textssds6 = ViewBindings.findChildViewById(rootView, id);
      if (textssds6 == null) {
        break missingId;
      }

      id = R.id.textssef6;
      TextView textssef6 = ViewBindings.findChildViewById(rootView, id);
      if (textssef6 == null) {
        break missingId;
      }

      id = R.id.textssss6;
      TextView textssss6 = ViewBindings.findChildViewById(rootView, id);
      if (textssss6 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast of rootView throws ClassCastException
      // if the layout's root is some other view type.
      return new FragmentSettingBinding((LinearLayout) rootView, SettingFragmentSignoutBtn,
          SettingToAboutUs, SettingToDeleteAccount, SettingToInstaLogo, SettingToTelegramLogo,
          SettingToTelegramLogo2, SettingToTheme, imageView6, imagessdfgfss, imagessdsss,
          imagessfsss, imagesss, imageview222, imageview22asdf2, imageview22asfg2,
          imageview22asfsad2, imageview2dgf22, imageviewasfd222, text6, textView6, texts6, textsscs6,
          textssds6, textssef6, textssss6);
    }
    // getResourceName turns the numeric id into its full name, so in the example above the message
    // ends in com.briravex.dca:id/Setting_to_About_us rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The block can only be left by a break, since its normal end is a return, so reaching this
    // line always means one required view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
