/*
 * Gives typed access to the views of the menu item selector bottom sheet layout. The inflate
 * overloads load the layout, optionally add the root to a parent, and then hand the root to bind.
 * bind looks up each required descendant by id, in the order the fields are declared, and builds
 * one holder whose references never change. A missing view makes bind throw a NullPointerException
 * that names the resource. A root that is not a FrameLayout fails only at the final cast, after
 * every lookup has succeeded.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

/**
 * Instances come only from bind, through the private constructor, so every public field is
 * guaranteed non-null once a binding exists.
 */
public final class MenuItemSelectorBottomSheetBinding implements ViewBinding {
  /**
   * The root passed to bind, narrowed to FrameLayout. Unlike the children it is private and
   * reached through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * First of the four ImageView children. bind checks these four before any LinearLayout, so a
   * layout missing several views reports the earliest one in this field order.
   */
  @NonNull
  public final ImageView ivHoursLock;

  @NonNull
  public final ImageView ivMeetingLock;

  @NonNull
  public final ImageView ivPostReviewLock;

  @NonNull
  public final ImageView ivReviewLock;

  /**
   * The 28 LinearLayout fields run from here to llWorkingHours. bind looks them up in this same
   * sequence, after the ImageViews and before the TextViews.
   */
  @NonNull
  public final LinearLayout llAboutBusiness;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llBusinessSection;

  @NonNull
  public final LinearLayout llBusinessWhatsapp;

  @NonNull
  public final LinearLayout llCallback;

  @NonNull
  public final LinearLayout llDeal;

  @NonNull
  public final LinearLayout llExamples;

  @NonNull
  public final LinearLayout llFacebook;

  @NonNull
  public final LinearLayout llForm;

  @NonNull
  public final LinearLayout llInstagram;

  @NonNull
  public final LinearLayout llLeaveMessage;

  @NonNull
  public final LinearLayout llLinkedin;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final LinearLayout llMeeting;

  /**
   * Unlike its neighbours, this field is filled from the id ll_menu_1, not from an id spelled like
   * the field. Renaming either one means changing the lookup in bind as well.
   */
  @NonNull
  public final LinearLayout llMenu1;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llPersonalSection;

  @NonNull
  public final LinearLayout llPostReview;

  @NonNull
  public final LinearLayout llRecVendors;

  @NonNull
  public final LinearLayout llReview;

  @NonNull
  public final LinearLayout llSubmenu;

  @NonNull
  public final LinearLayout llTiktok;

  @NonNull
  public final LinearLayout llTwitter;

  @NonNull
  public final LinearLayout llWebsite;

  @NonNull
  public final LinearLayout llWhatsapp;

  @NonNull
  public final LinearLayout llWorkingHours;

  /**
   * The seven TextView fields are the last group bind checks.
   */
  @NonNull
  public final TextView tvCallback;

  @NonNull
  public final TextView tvInstagram;

  @NonNull
  public final TextView tvLeaveMessage;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvSubmenu;

  @NonNull
  public final TextView tvWhatsapp;

  /**
   * The arguments are positional, and most share the type LinearLayout. Swapping two of them in
   * the call from bind would still compile but would wire the wrong views to the fields.
   */
  private MenuItemSelectorBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivHoursLock, @NonNull ImageView ivMeetingLock,
      @NonNull ImageView ivPostReviewLock, @NonNull ImageView ivReviewLock,
      @NonNull LinearLayout llAboutBusiness, @NonNull LinearLayout llAboutUs,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llBusinessSection,
      @NonNull LinearLayout llBusinessWhatsapp, @NonNull LinearLayout llCallback,
      @NonNull LinearLayout llDeal, @NonNull LinearLayout llExamples,
      @NonNull LinearLayout llFacebook, @NonNull LinearLayout llForm,
      @NonNull LinearLayout llInstagram, @NonNull LinearLayout llLeaveMessage,
      @NonNull LinearLayout llLinkedin, @NonNull LinearLayout llList,
      @NonNull LinearLayout llMeeting, @NonNull LinearLayout llMenu1,
      @NonNull LinearLayout llMessage, @NonNull LinearLayout llMore,
      @NonNull LinearLayout llPersonalSection, @NonNull LinearLayout llPostReview,
      @NonNull LinearLayout llRecVendors, @NonNull LinearLayout llReview,
      @NonNull LinearLayout llSubmenu, @NonNull LinearLayout llTiktok,
      @NonNull LinearLayout llTwitter, @NonNull LinearLayout llWebsite,
      @NonNull LinearLayout llWhatsapp, @NonNull LinearLayout llWorkingHours,
      @NonNull TextView tvCallback, @NonNull TextView tvInstagram, @NonNull TextView tvLeaveMessage,
      @NonNull TextView tvPost, @NonNull TextView tvRecommend, @NonNull TextView tvSubmenu,
      @NonNull TextView tvWhatsapp) {
    // No null checks are needed here, because bind only reaches this constructor after every
    // lookup has returned a view.
    this.rootView = rootView;
    this.ivHoursLock = ivHoursLock;
    this.ivMeetingLock = ivMeetingLock;
    this.ivPostReviewLock = ivPostReviewLock;
    this.ivReviewLock = ivReviewLock;
    this.llAboutBusiness = llAboutBusiness;
    this.llAboutUs = llAboutUs;
    this.llAddress = llAddress;
    this.llBusinessSection = llBusinessSection;
    this.llBusinessWhatsapp = llBusinessWhatsapp;
    this.llCallback = llCallback;
    this.llDeal = llDeal;
    this.llExamples = llExamples;
    this.llFacebook = llFacebook;
    this.llForm = llForm;
    this.llInstagram = llInstagram;
    this.llLeaveMessage = llLeaveMessage;
    this.llLinkedin = llLinkedin;
    this.llList = llList;
    this.llMeeting = llMeeting;
    this.llMenu1 = llMenu1;
    this.llMessage = llMessage;
    this.llMore = llMore;
    this.llPersonalSection = llPersonalSection;
    this.llPostReview = llPostReview;
    this.llRecVendors = llRecVendors;
    this.llReview = llReview;
    this.llSubmenu = llSubmenu;
    this.llTiktok = llTiktok;
    this.llTwitter = llTwitter;
    this.llWebsite = llWebsite;
    this.llWhatsapp = llWhatsapp;
    this.llWorkingHours = llWorkingHours;
    this.tvCallback = tvCallback;
    this.tvInstagram = tvInstagram;
    this.tvLeaveMessage = tvLeaveMessage;
    this.tvPost = tvPost;
    this.tvRecommend = tvRecommend;
    this.tvSubmenu = tvSubmenu;
    this.tvWhatsapp = tvWhatsapp;
  }

  /**
   * The return type is narrowed from the View that ViewBinding declares to FrameLayout. This is
   * legal as a covariant return and matches the cast made in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container to build layout params from. The root's
   * layout_ attributes from XML are therefore not applied until a caller attaches it somewhere.
   */
  @NonNull
  public static MenuItemSelectorBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemSelectorBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that suit it, but attaching is left
    // false. That way inflate returns the inflated root itself and not the parent, which is the
    // object bind needs.
    View root = inflater.inflate(R.layout.menu_item_selector_bottom_sheet, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root is already inside
    // the parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a FrameLayout that contains every required id among its
   * descendants. Otherwise the method throws and returns no binding.
   */
  @NonNull
  public static MenuItemSelectorBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned just before each lookup, so a break leaves it holding the failing id. For
    // example, if ivHoursLock and ivMeetingLock are found but ivPostReviewLock is not, the break
    // leaves id set to R.id.ivPostReviewLock.
    missingId: {
      id = R.id.ivHoursLock;
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees, not
      // rootView itself. The generic result is inferred as ImageView from the assignment.
      ImageView ivHoursLock = ViewBindings.findChildViewById(rootView, id);
      if (ivHoursLock == null) {
        break missingId;
      }

      id = R.id.ivMeetingLock;
      ImageView ivMeetingLock = ViewBindings.findChildViewById(rootView, id);
      if (ivMeetingLock == null) {
        break missingId;
      }

      id = R.id.ivPostReviewLock;
      ImageView ivPostReviewLock = ViewBindings.findChildViewById(rootView, id);
      if (ivPostReviewLock == null) {
        break missingId;
      }

      id = R.id.ivReviewLock;
      ImageView ivReviewLock = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewLock == null) {
        break missingId;
      }

      id = R.id.llAboutBusiness;
      LinearLayout llAboutBusiness = ViewBindings.findChildViewById(rootView, id);
      if (llAboutBusiness == null) {
        break missingId;
      }

      id = R.id.llAboutUs;
      LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.llBusinessSection;
      LinearLayout llBusinessSection = ViewBindings.findChildViewById(rootView, id);
      if (llBusinessSection == null) {
        break missingId;
      }

      id = R.id.llBusinessWhatsapp;
      LinearLayout llBusinessWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (llBusinessWhatsapp == null) {
        break missingId;
      }

      id = R.id.llCallback;
      LinearLayout llCallback = ViewBindings.findChildViewById(rootView, id);
      if (llCallback == null) {
        break missingId;
      }

      id = R.id.llDeal;
      LinearLayout llDeal = ViewBindings.findChildViewById(rootView, id);
      if (llDeal == null) {
        break missingId;
      }

      id = R.id.llExamples;
      LinearLayout llExamples = ViewBindings.findChildViewById(rootView, id);
      if (llExamples == null) {
        break missingId;
      }

      id = R.id.llFacebook;
      LinearLayout llFacebook = ViewBindings.findChildViewById(rootView, id);
      if (llFacebook == null) {
        break missingId;
      }

      id = R.id.llForm;
      LinearLayout llForm = ViewBindings.findChildViewById(rootView, id);
      if (llForm == null) {
        break missingId;
      }

      id = R.id.llInstagram;
      LinearLayout llInstagram = ViewBindings.findChildViewById(rootView, id);
      if (llInstagram == null) {
        break missingId;
      }

      id = R.id.llLeaveMessage;
      LinearLayout llLeaveMessage = ViewBindings.findChildViewById(rootView, id);
      if (llLeaveMessage == null) {
        break missingId;
      }

      id = R.id.llLinkedin;
      LinearLayout llLinkedin = ViewBindings.findChildViewById(rootView, id);
      if (llLinkedin == null) {
        break missingId;
      }

      id = R.id.llList;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.llMeeting;
      LinearLayout llMeeting = ViewBindings.findChildViewById(rootView, id);
      if (llMeeting == null) {
        break missingId;
      }

      // This lookup uses the underscore id ll_menu_1, while the field it fills is llMenu1.
      id = R.id.ll_menu_1;
      LinearLayout llMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (llMenu1 == null) {
        break missingId;
      }

      id = R.id.llMessage;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.llMore;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.llPersonalSection;
      LinearLayout llPersonalSection = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalSection == null) {
        break missingId;
      }

      id = R.id.llPostReview;
      LinearLayout llPostReview = ViewBindings.findChildViewById(rootView, id);
      if (llPostReview == null) {
        break missingId;
      }

      id = R.id.llRecVendors;
      LinearLayout llRecVendors = ViewBindings.findChildViewById(rootView, id);
      if (llRecVendors == null) {
        break missingId;
      }

      id = R.id.llReview;
      LinearLayout llReview = ViewBindings.findChildViewById(rootView, id);
      if (llReview == null) {
        break missingId;
      }

      id = R.id.llSubmenu;
      LinearLayout llSubmenu = ViewBindings.findChildViewById(rootView, id);
      if (llSubmenu == null) {
        break missingId;
      }

      id = R.id.llTiktok;
      LinearLayout llTiktok = ViewBindings.findChildViewById(rootView, id);
      if (llTiktok == null) {
        break missingId;
      }

      id = R.id.llTwitter;
      LinearLayout llTwitter = ViewBindings.findChildViewById(rootView, id);
      if (llTwitter == null) {
        break missingId;
      }

      id = R.id.llWebsite;
      LinearLayout llWebsite = ViewBindings.findChildViewById(rootView, id);
      if (llWebsite == null) {
        break missingId;
      }

      id = R.id.llWhatsapp;
      LinearLayout llWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (llWhatsapp == null) {
        break missingId;
      }

      id = R.id.llWorkingHours;
      LinearLayout llWorkingHours = ViewBindings.findChildViewById(rootView, id);
      if (llWorkingHours == null) {
        break missingId;
      }

      // The TextView lookups come last, so they run only when all 32 views before them were found.
      id = R.id.tvCallback;
      TextView tvCallback = ViewBindings.findChildViewById(rootView, id);
      if (tvCallback == null) {
        break missingId;
      }

      id = R.id.tvInstagram;
      TextView tvInstagram = ViewBindings.findChildViewById(rootView, id);
      if (tvInstagram == null) {
        break missingId;
      }

      id = R.id.tvLeaveMessage;
      TextView tvLeaveMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveMessage == null) {
        break missingId;
      }

      id = R.id.tvPost;
      TextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tvRecommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tvSubmenu;
      TextView tvSubmenu = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmenu == null) {
        break missingId;
      }

      id = R.id.tvWhatsapp;
      TextView tvWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsapp == null) {
        break missingId;
      }

      // Reached only when all 39 lookups succeeded. The cast to FrameLayout is the single check on
      // the root's type and throws ClassCastException if the layout's root is anything else.
      return new MenuItemSelectorBottomSheetBinding((FrameLayout) rootView, ivHoursLock,
          ivMeetingLock, ivPostReviewLock, ivReviewLock, llAboutBusiness, llAboutUs, llAddress,
          llBusinessSection, llBusinessWhatsapp, llCallback, llDeal, llExamples, llFacebook, llForm,
          llInstagram, llLeaveMessage, llLinkedin, llList, llMeeting, llMenu1, llMessage, llMore,
          llPersonalSection, llPostReview, llRecVendors, llReview, llSubmenu, llTiktok, llTwitter,
          llWebsite, llWhatsapp, llWorkingHours, tvCallback, tvInstagram, tvLeaveMessage, tvPost,
          tvRecommend, tvSubmenu, tvWhatsapp);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // name, so the message shows the readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException whose message ends with the resource
    // name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
