/*
 * Binds the views of the assist_website_editor_social_links_fragment layout to typed final fields,
 * so callers reach them without doing their own lookups. A caller either inflates the layout
 * through one of the two inflate overloads, both of which end in bind, or passes an already
 * inflated root straight to bind. bind looks up every required child by id in a fixed order. It
 * constructs the holder only once all of them are found, and otherwise throws, naming the first id
 * that is missing. The root must be a CoordinatorLayout, and the fields never change after
 * construction.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.MaterialEditText;

public final class AssistWebsiteEditorSocialLinksFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its CoordinatorLayout
   * type; bind stores the exact view it was given here.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The MaterialEditText fields from here through etYoutube are found by snake_case ids such as
   * et_amazon; none can be null once a binding exists, because bind throws before the constructor
   * runs otherwise.
   */
  @NonNull
  public final MaterialEditText etAmazon;

  @NonNull
  public final MaterialEditText etCall;

  @NonNull
  public final MaterialEditText etEmail;

  @NonNull
  public final MaterialEditText etFacebook;

  @NonNull
  public final MaterialEditText etInstagram;

  @NonNull
  public final MaterialEditText etLinkedin;

  @NonNull
  public final MaterialEditText etName;

  @NonNull
  public final MaterialEditText etTiktok;

  @NonNull
  public final MaterialEditText etTwitter;

  @NonNull
  public final MaterialEditText etWhatsapp;

  @NonNull
  public final MaterialEditText etYoutube;

  /**
   * The per-service link rows from here through llYoutubeLink use camelCase ids such as
   * llAmazonLink, unlike the et_ inputs, so a layout rename must keep each field's own id
   * spelling.
   */
  @NonNull
  public final LinearLayout llAmazonLink;

  @NonNull
  public final LinearLayout llCallLink;

  @NonNull
  public final LinearLayout llEmailLink;

  @NonNull
  public final LinearLayout llFacebookLink;

  @NonNull
  public final LinearLayout llInstagramLink;

  @NonNull
  public final LinearLayout llLinkedinLink;

  /**
   * This field and llSocialPositionTop come from the snake_case ids ll_social_position_bottom and
   * ll_social_position_top, not from a camelCase id like the link rows around them.
   */
  @NonNull
  public final LinearLayout llSocialPositionBottom;

  @NonNull
  public final LinearLayout llSocialPositionTop;

  @NonNull
  public final LinearLayout llTiktokLink;

  @NonNull
  public final LinearLayout llTwitterLink;

  @NonNull
  public final LinearLayout llWhatsappLink;

  @NonNull
  public final LinearLayout llYoutubeLink;

  @NonNull
  public final LinearLayout lvName;

  /**
   * rbBottom and rbTop are stored as two independent references; nothing in this class ties their
   * checked states together.
   */
  @NonNull
  public final RadioButton rbBottom;

  @NonNull
  public final RadioButton rbTop;

  @NonNull
  public final TextView tvSectionName;

  /**
   * Private, so instances come only from bind, which guarantees that every argument is non-null;
   * the constructor only stores references and does no lookups of its own.
   */
  private AssistWebsiteEditorSocialLinksFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialEditText etAmazon, @NonNull MaterialEditText etCall,
      @NonNull MaterialEditText etEmail, @NonNull MaterialEditText etFacebook,
      @NonNull MaterialEditText etInstagram, @NonNull MaterialEditText etLinkedin,
      @NonNull MaterialEditText etName, @NonNull MaterialEditText etTiktok,
      @NonNull MaterialEditText etTwitter, @NonNull MaterialEditText etWhatsapp,
      @NonNull MaterialEditText etYoutube, @NonNull LinearLayout llAmazonLink,
      @NonNull LinearLayout llCallLink, @NonNull LinearLayout llEmailLink,
      @NonNull LinearLayout llFacebookLink, @NonNull LinearLayout llInstagramLink,
      @NonNull LinearLayout llLinkedinLink, @NonNull LinearLayout llSocialPositionBottom,
      @NonNull LinearLayout llSocialPositionTop, @NonNull LinearLayout llTiktokLink,
      @NonNull LinearLayout llTwitterLink, @NonNull LinearLayout llWhatsappLink,
      @NonNull LinearLayout llYoutubeLink, @NonNull LinearLayout lvName,
      @NonNull RadioButton rbBottom, @NonNull RadioButton rbTop, @NonNull TextView tvSectionName) {
    this.rootView = rootView;
    this.etAmazon = etAmazon;
    this.etCall = etCall;
    this.etEmail = etEmail;
    this.etFacebook = etFacebook;
    this.etInstagram = etInstagram;
    this.etLinkedin = etLinkedin;
    this.etName = etName;
    this.etTiktok = etTiktok;
    this.etTwitter = etTwitter;
    this.etWhatsapp = etWhatsapp;
    this.etYoutube = etYoutube;
    this.llAmazonLink = llAmazonLink;
    this.llCallLink = llCallLink;
    this.llEmailLink = llEmailLink;
    this.llFacebookLink = llFacebookLink;
    this.llInstagramLink = llInstagramLink;
    this.llLinkedinLink = llLinkedinLink;
    this.llSocialPositionBottom = llSocialPositionBottom;
    this.llSocialPositionTop = llSocialPositionTop;
    this.llTiktokLink = llTiktokLink;
    this.llTwitterLink = llTwitterLink;
    this.llWhatsappLink = llWhatsappLink;
    this.llYoutubeLink = llYoutubeLink;
    this.lvName = lvName;
    this.rbBottom = rbBottom;
    this.rbTop = rbTop;
    this.tvSectionName = tvSectionName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static AssistWebsiteEditorSocialLinksFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistWebsiteEditorSocialLinksFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it, but attachment is
    // put off so that inflate returns the layout root rather than the parent, which is the view
    // bind expects. With attachToParent true the parent must be non-null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.assist_website_editor_social_links_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if an id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static AssistWebsiteEditorSocialLinksFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Any null lookup leaves this labeled block through break, skipping every later lookup and the
    // constructor; leaving the block this way is the only path to the throw below. For example, if
    // et_amazon is found but et_call is not, id still holds R.id.et_call at the break, so the
    // message names that view.
    missingId: {
      id = R.id.et_amazon;
      // findChildViewById searches the children of rootView rather than rootView itself, so every
      // id here must belong to a descendant of the root.
      MaterialEditText etAmazon = ViewBindings.findChildViewById(rootView, id);
      if (etAmazon == null) {
        break missingId;
      }

      id = R.id.et_call;
      MaterialEditText etCall = ViewBindings.findChildViewById(rootView, id);
      if (etCall == null) {
        break missingId;
      }

      id = R.id.et_email;
      MaterialEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_facebook;
      MaterialEditText etFacebook = ViewBindings.findChildViewById(rootView, id);
      if (etFacebook == null) {
        break missingId;
      }

      id = R.id.et_instagram;
      MaterialEditText etInstagram = ViewBindings.findChildViewById(rootView, id);
      if (etInstagram == null) {
        break missingId;
      }

      id = R.id.et_linkedin;
      MaterialEditText etLinkedin = ViewBindings.findChildViewById(rootView, id);
      if (etLinkedin == null) {
        break missingId;
      }

      id = R.id.et_name;
      MaterialEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_tiktok;
      MaterialEditText etTiktok = ViewBindings.findChildViewById(rootView, id);
      if (etTiktok == null) {
        break missingId;
      }

      id = R.id.et_twitter;
      MaterialEditText etTwitter = ViewBindings.findChildViewById(rootView, id);
      if (etTwitter == null) {
        break missingId;
      }

      id = R.id.et_whatsapp;
      MaterialEditText etWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (etWhatsapp == null) {
        break missingId;
      }

      id = R.id.et_youtube;
      MaterialEditText etYoutube = ViewBindings.findChildViewById(rootView, id);
      if (etYoutube == null) {
        break missingId;
      }

      id = R.id.llAmazonLink;
      LinearLayout llAmazonLink = ViewBindings.findChildViewById(rootView, id);
      if (llAmazonLink == null) {
        break missingId;
      }

      id = R.id.llCallLink;
      LinearLayout llCallLink = ViewBindings.findChildViewById(rootView, id);
      if (llCallLink == null) {
        break missingId;
      }

      id = R.id.llEmailLink;
      LinearLayout llEmailLink = ViewBindings.findChildViewById(rootView, id);
      if (llEmailLink == null) {
        break missingId;
      }

      id = R.id.llFacebookLink;
      LinearLayout llFacebookLink = ViewBindings.findChildViewById(rootView, id);
      if (llFacebookLink == null) {
        break missingId;
      }

      id = R.id.llInstagramLink;
      LinearLayout llInstagramLink = ViewBindings.findChildViewById(rootView, id);
      if (llInstagramLink == null) {
        break missingId;
      }

      id = R.id.llLinkedinLink;
      LinearLayout llLinkedinLink = ViewBindings.findChildViewById(rootView, id);
      if (llLinkedinLink == null) {
        break missingId;
      }

      id = R.id.ll_social_position_bottom;
      LinearLayout llSocialPositionBottom = ViewBindings.findChildViewById(rootView, id);
      if (llSocialPositionBottom == null) {
        break missingId;
      }

      id = R.id.ll_social_position_top;
      LinearLayout llSocialPositionTop = ViewBindings.findChildViewById(rootView, id);
      if (llSocialPositionTop == null) {
        break missingId;
      }

      id = R.id.llTiktokLink;
      LinearLayout llTiktokLink = ViewBindings.findChildViewById(rootView, id);
      if (llTiktokLink == null) {
        break missingId;
      }

      id = R.id.llTwitterLink;
      LinearLayout llTwitterLink = ViewBindings.findChildViewById(rootView, id);
      if (llTwitterLink == null) {
        break missingId;
      }

      id = R.id.llWhatsappLink;
      LinearLayout llWhatsappLink = ViewBindings.findChildViewById(rootView, id);
      if (llWhatsappLink == null) {
        break missingId;
      }

      id = R.id.llYoutubeLink;
      LinearLayout llYoutubeLink = ViewBindings.findChildViewById(rootView, id);
      if (llYoutubeLink == null) {
        break missingId;
      }

      id = R.id.lvName;
      LinearLayout lvName = ViewBindings.findChildViewById(rootView, id);
      if (lvName == null) {
        break missingId;
      }

      id = R.id.rb_bottom;
      RadioButton rbBottom = ViewBindings.findChildViewById(rootView, id);
      if (rbBottom == null) {
        break missingId;
      }

      id = R.id.rb_top;
      RadioButton rbTop = ViewBindings.findChildViewById(rootView, id);
      if (rbTop == null) {
        break missingId;
      }

      id = R.id.tvSectionName;
      TextView tvSectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionName == null) {
        break missingId;
      }

      // The cast requires the bound root to be a CoordinatorLayout; any other root type fails here
      // with ClassCastException, but only after every child has been found.
      return new AssistWebsiteEditorSocialLinksFragmentBinding((CoordinatorLayout) rootView,
          etAmazon, etCall, etEmail, etFacebook, etInstagram, etLinkedin, etName, etTiktok,
          etTwitter, etWhatsapp, etYoutube, llAmazonLink, llCallLink, llEmailLink, llFacebookLink,
          llInstagramLink, llLinkedinLink, llSocialPositionBottom, llSocialPositionTop, llTiktokLink,
          llTwitterLink, llWhatsappLink, llYoutubeLink, lvName, rbBottom, rbTop, tvSectionName);
    }
    // Reached only after a break; getResourceName turns the numeric id into its package:type/entry
    // name for the message. This local can share the label's name because Java keeps labels in a
    // separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so a caller that wants to recover from a layout
    // mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
