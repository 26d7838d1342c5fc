/*
 * Binds a bottom sheet layout made of seventeen LinearLayouts and three TextViews under a
 * FrameLayout root. inflate builds the view tree from the layout resource and passes its root to
 * bind. bind looks up all twenty children by id in a fixed order before building the binding. If
 * any lookup returns null, bind stops at that point and throws a NullPointerException carrying the
 * missing view's resource name. A returned binding therefore has every field non-null.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

/**
 * Holds only the view references captured at bind time. All fields are final, so a different view
 * tree needs a new binding from bind.
 */
public final class WebsiteItemSelectorBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each LinearLayout field refers to a child found by its own id in bind, assigned in the same
   * order as the lookups there.
   */
  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llBusinessSection;

  @NonNull
  public final LinearLayout llBusinessWhatsapp;

  @NonNull
  public final LinearLayout llContactForm;

  @NonNull
  public final LinearLayout llForm;

  @NonNull
  public final LinearLayout llLink;

  @NonNull
  public final LinearLayout llMeeting;

  @NonNull
  public final LinearLayout llMenu1;

  @NonNull
  public final LinearLayout llParagraph;

  @NonNull
  public final LinearLayout llPhotoAlbum;

  @NonNull
  public final LinearLayout llPostReview;

  @NonNull
  public final LinearLayout llReview;

  @NonNull
  public final LinearLayout llSectionHeader;

  @NonNull
  public final LinearLayout llSocialLinks;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final LinearLayout llWorkingHours;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvRecommend;

  /**
   * Private, so instances come only from bind, which passes no null values. Arguments follow the
   * field order, root first.
   */
  private WebsiteItemSelectorBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llAbout, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llBusinessSection, @NonNull LinearLayout llBusinessWhatsapp,
      @NonNull LinearLayout llContactForm, @NonNull LinearLayout llForm,
      @NonNull LinearLayout llLink, @NonNull LinearLayout llMeeting,
      @NonNull LinearLayout llMenu1, @NonNull LinearLayout llParagraph,
      @NonNull LinearLayout llPhotoAlbum, @NonNull LinearLayout llPostReview,
      @NonNull LinearLayout llReview, @NonNull LinearLayout llSectionHeader,
      @NonNull LinearLayout llSocialLinks, @NonNull LinearLayout llVideo,
      @NonNull LinearLayout llWorkingHours, @NonNull TextView tvPost, @NonNull TextView tvProject,
      @NonNull TextView tvRecommend) {
    this.rootView = rootView;
    this.llAbout = llAbout;
    this.llAddress = llAddress;
    this.llBusinessSection = llBusinessSection;
    this.llBusinessWhatsapp = llBusinessWhatsapp;
    this.llContactForm = llContactForm;
    this.llForm = llForm;
    this.llLink = llLink;
    this.llMeeting = llMeeting;
    this.llMenu1 = llMenu1;
    this.llParagraph = llParagraph;
    this.llPhotoAlbum = llPhotoAlbum;
    this.llPostReview = llPostReview;
    this.llReview = llReview;
    this.llSectionHeader = llSectionHeader;
    this.llSocialLinks = llSocialLinks;
    this.llVideo = llVideo;
    this.llWorkingHours = llWorkingHours;
    this.tvPost = tvPost;
    this.tvProject = tvProject;
    this.tvRecommend = tvRecommend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebsiteItemSelectorBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebsiteItemSelectorBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return the layout root rather than parent, which
    // bind needs. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.website_item_selector_bottom_sheet, parent, false);
    // Attaching is done separately. A true flag with a null parent throws NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebsiteItemSelectorBottomSheetBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so a break leaves it pointing at the view that was not found.
    int id;
    missingId: {
      // The root FrameLayout is used only as the binding root and has no field of its own, so
      // every field comes from a child lookup.
      id = R.id.llAbout;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      // Each null check breaks out of the block, and no later lookups run once one view is
      // missing.
      if (llAbout == null) {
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

      id = R.id.llContactForm;
      LinearLayout llContactForm = ViewBindings.findChildViewById(rootView, id);
      if (llContactForm == null) {
        break missingId;
      }

      id = R.id.llForm;
      LinearLayout llForm = ViewBindings.findChildViewById(rootView, id);
      if (llForm == null) {
        break missingId;
      }

      id = R.id.llLink;
      LinearLayout llLink = ViewBindings.findChildViewById(rootView, id);
      if (llLink == null) {
        break missingId;
      }

      id = R.id.llMeeting;
      LinearLayout llMeeting = ViewBindings.findChildViewById(rootView, id);
      if (llMeeting == null) {
        break missingId;
      }

      // Unlike the camelCase ids of the other LinearLayouts, this one is looked up by
      // R.id.ll_menu_1.
      id = R.id.ll_menu_1;
      LinearLayout llMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (llMenu1 == null) {
        break missingId;
      }

      id = R.id.llParagraph;
      LinearLayout llParagraph = ViewBindings.findChildViewById(rootView, id);
      if (llParagraph == null) {
        break missingId;
      }

      id = R.id.llPhotoAlbum;
      LinearLayout llPhotoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoAlbum == null) {
        break missingId;
      }

      id = R.id.llPostReview;
      LinearLayout llPostReview = ViewBindings.findChildViewById(rootView, id);
      if (llPostReview == null) {
        break missingId;
      }

      id = R.id.llReview;
      LinearLayout llReview = ViewBindings.findChildViewById(rootView, id);
      if (llReview == null) {
        break missingId;
      }

      id = R.id.llSectionHeader;
      LinearLayout llSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (llSectionHeader == null) {
        break missingId;
      }

      id = R.id.llSocialLinks;
      LinearLayout llSocialLinks = ViewBindings.findChildViewById(rootView, id);
      if (llSocialLinks == null) {
        break missingId;
      }

      id = R.id.llVideo;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.llWorkingHours;
      LinearLayout llWorkingHours = ViewBindings.findChildViewById(rootView, id);
      if (llWorkingHours == null) {
        break missingId;
      }

      // The three TextViews are checked last, so they are searched only after all seventeen
      // LinearLayouts are found.
      id = R.id.tvPost;
      TextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tvProject;
      TextView tvProject = ViewBindings.findChildViewById(rootView, id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tvRecommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. The root cast runs only now, so a root that
      // is not a FrameLayout fails with ClassCastException only after every child has been found.
      return new WebsiteItemSelectorBottomSheetBinding((FrameLayout) rootView, llAbout, llAddress,
          llBusinessSection, llBusinessWhatsapp, llContactForm, llForm, llLink, llMeeting, llMenu1,
          llParagraph, llPhotoAlbum, llPostReview, llReview, llSectionHeader, llSocialLinks,
          llVideo, llWorkingHours, tvPost, tvProject, tvRecommend);
    }
    // For example, if llVideo is missing, the break leaves id at R.id.llVideo. The message then
    // ends with that entry's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
