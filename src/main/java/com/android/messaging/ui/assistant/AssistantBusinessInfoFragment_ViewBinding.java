/*
 * Connects a fragment's view fields and click handlers to an already inflated layout, and later
 * disconnects them. The constructor looks up each view by resource id in the source hierarchy and
 * stores it straight into a field of the target fragment. It then wires three clickable views to
 * handler methods on the fragment and resolves one color. It keeps the fragment and the three
 * clickable views in its own fields, so unbind() can null every bound fragment field and detach
 * each listener. The constructor must run before the fragment touches these fields, and unbind()
 * may run only once afterwards.
 */
package com.android.messaging.ui.assistant;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the view fields and click handlers of AssistantBusinessInfoFragment
 * to its layout, and releases them again in unbind().
 */
public class AssistantBusinessInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings; it is null once unbind() has run, which is how a second
   * unbind() call is detected.
   */
  private AssistantBusinessInfoFragment target;

  /**
   * The clickable views are kept here, not only on the fragment, because unbind() needs them to
   * remove the listeners set in the constructor.
   */
  private View viewAddCustomKnowledgeButton;

  private View viewRlVendorInfo;

  private View viewLlEditAiAbout;

  /**
   * source must be the root of the inflated layout and contain every id used below. ButterKnife's
   * Utils lookups throw IllegalStateException on a missing view, naming the field or method from
   * the description string, and the typed lookups also throw on a view of the wrong class. So a
   * layout edit that drops or retypes an id fails here rather than later with a null.
   */
  public AssistantBusinessInfoFragment_ViewBinding(final AssistantBusinessInfoFragment target, View source) {
    this.target = target;

    // Temporary holder reused for each click target before it is stored in its own field.
    View view;
    // Bound with findRequiredView rather than the typed variant, so no class check is made for
    // this id.
    target.focusStubView = Utils.findRequiredView(source, R.id.v_focus_stub, "field 'focusStubView'");
    target.mProfileImageView = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'mProfileImageView'", SimpleDraweeView.class);
    target.mVendorLinkGroup = Utils.findRequiredViewAsType(source, R.id.ll_vendor_link, "field 'mVendorLinkGroup'", ViewGroup.class);
    target.mVendorLink = Utils.findRequiredViewAsType(source, R.id.tv_vendor_link, "field 'mVendorLink'", TextView.class);
    target.mProviderImageView = Utils.findRequiredViewAsType(source, R.id.profile_image2, "field 'mProviderImageView'", SimpleDraweeView.class);
    target.mProfileName = Utils.findRequiredViewAsType(source, R.id.tv_profile_title, "field 'mProfileName'", TextView.class);
    target.mAvatarBackgroundView = Utils.findRequiredViewAsType(source, R.id.iv_avatar_background, "field 'mAvatarBackgroundView'", SimpleDraweeView.class);
    target.mAvatarBackgroundLayout = Utils.findRequiredViewAsType(source, R.id.rl_avatar_background, "field 'mAvatarBackgroundLayout'", ViewGroup.class);
    target.mAvatarLayout = Utils.findRequiredViewAsType(source, R.id.rl_avatar, "field 'mAvatarLayout'", ViewGroup.class);
    target.mNameLayout = Utils.findRequiredViewAsType(source, R.id.llName, "field 'mNameLayout'", ViewGroup.class);
    target.mViewCategoriesLayout = Utils.findRequiredViewAsType(source, R.id.llCategories, "field 'mViewCategoriesLayout'", ViewGroup.class);
    target.mUserLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'mUserLocation'", TextView.class);
    target.ivVendorLocation = Utils.findRequiredViewAsType(source, R.id.ivLocation, "field 'ivVendorLocation'", ImageView.class);
    target.mViewLocationLayout = Utils.findRequiredViewAsType(source, R.id.llViewLocation, "field 'mViewLocationLayout'", ViewGroup.class);
    target.mTitleContainer = Utils.findRequiredViewAsType(source, R.id.main_linearlayout_title, "field 'mTitleContainer'", ViewGroup.class);
    target.mGroupRating = Utils.findRequiredViewAsType(source, R.id.ll_rating, "field 'mGroupRating'", ViewGroup.class);
    target.tvUserRating = Utils.findRequiredViewAsType(source, R.id.tv_total_rating, "field 'tvUserRating'", TextView.class);
    target.mUserRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'mUserRating'", RatingBar.class);
    target.vendorShareButton = Utils.findRequiredViewAsType(source, R.id.btn_share_menu_vendor, "field 'vendorShareButton'", MaterialButton.class);
    target.mLoadingProgressLayout = Utils.findRequiredViewAsType(source, R.id.lvProgress, "field 'mLoadingProgressLayout'", ViewGroup.class);
    target.mLoadingContentLayout = Utils.findRequiredViewAsType(source, R.id.llLoadingContent, "field 'mLoadingContentLayout'", ViewGroup.class);
    target.mMainContent = Utils.findRequiredViewAsType(source, R.id.llMainContent, "field 'mMainContent'", ViewGroup.class);
    target.mVendorInfoGroup = Utils.findRequiredViewAsType(source, R.id.lnVendor, "field 'mVendorInfoGroup'", ViewGroup.class);
    target.mVendorInfoMain = Utils.findRequiredViewAsType(source, R.id.lnVendorHeader, "field 'mVendorInfoMain'", ViewGroup.class);
    target.mViewBusinessPhoneLayout = Utils.findRequiredViewAsType(source, R.id.llBusinessPhone, "field 'mViewBusinessPhoneLayout'", ViewGroup.class);
    target.mViewBusinessEmailLayout = Utils.findRequiredViewAsType(source, R.id.llBusinessEmail, "field 'mViewBusinessEmailLayout'", ViewGroup.class);
    target.mVendorBusinessPhone = Utils.findRequiredViewAsType(source, R.id.tvBusinessPhone, "field 'mVendorBusinessPhone'", TextView.class);
    target.mVendorBusinessEmail = Utils.findRequiredViewAsType(source, R.id.tvBusinessEmail, "field 'mVendorBusinessEmail'", TextView.class);
    target.mBecomeVendorCheck = Utils.findRequiredViewAsType(source, R.id.ivBecomeVendor, "field 'mBecomeVendorCheck'", ImageView.class);
    target.mVendorArrowIcon = Utils.findRequiredViewAsType(source, R.id.ivVendorArrowIcon, "field 'mVendorArrowIcon'", ImageView.class);
    target.ivVendorBusinessEmail = Utils.findRequiredViewAsType(source, R.id.ivBusinessEmail, "field 'ivVendorBusinessEmail'", ImageView.class);
    target.ivVendorBusinessPhone = Utils.findRequiredViewAsType(source, R.id.ivBusinessPhone, "field 'ivVendorBusinessPhone'", ImageView.class);
    target.mBecomeVendorTitle = Utils.findRequiredViewAsType(source, R.id.tvBecomeVendorTitle, "field 'mBecomeVendorTitle'", TextView.class);
    target.mUserCategories = Utils.findRequiredViewAsType(source, R.id.tvUserCategories, "field 'mUserCategories'", TextView.class);
    target.llAIItemsSection = Utils.findRequiredViewAsType(source, R.id.llAIItemsSection, "field 'llAIItemsSection'", ViewGroup.class);
    target.mAIAboutContent = Utils.findRequiredViewAsType(source, R.id.llAIAboutContent, "field 'mAIAboutContent'", ViewGroup.class);
    target.mAIAboutEditText = Utils.findRequiredViewAsType(source, R.id.et_ai_about, "field 'mAIAboutEditText'", MaterialEditText.class);
    target.mAIAboutEditTextIcon = Utils.findRequiredViewAsType(source, R.id.img_edit_ai_about, "field 'mAIAboutEditTextIcon'", ImageView.class);
    target.imagesToolbar = Utils.findRequiredViewAsType(source, R.id.ll_images, "field 'imagesToolbar'", ViewGroup.class);
    target.mMainScrollview = Utils.findRequiredViewAsType(source, R.id.nsv_main, "field 'mMainScrollview'", NestedScrollView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    // Same untyped lookup as the focus stub: any View at this id satisfies the binding.
    target.mEditItemsProLabel = Utils.findRequiredView(source, R.id.pro_label_indicator, "field 'mEditItemsProLabel'");
    target.mEditItems = Utils.findRequiredViewAsType(source, R.id.edit_assistant_items, "field 'mEditItems'", MaterialButton.class);
    // The description says 'method' rather than 'field', so a missing id is reported against the
    // click handler that needed it.
    view = Utils.findRequiredView(source, R.id.add_custom_knowledge_button, "method 'addCustomKnowledgeClick'");
    viewAddCustomKnowledgeButton = view;
    // The listener reaches the fragment through the captured final constructor parameter, not the
    // target field, so it keeps the fragment reachable until unbind() removes it. ButterKnife's
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a fast
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCustomKnowledgeClick();
      }
    });
    // Tapping the vendor info row calls editVendorProfileClick(); the view is stored for unbind()
    // like the other click targets.
    view = Utils.findRequiredView(source, R.id.rl_vendor_info, "method 'editVendorProfileClick'");
    viewRlVendorInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editVendorProfileClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_ai_about, "method 'aiEditAboutLayoutClick'");
    viewLlEditAiAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aiEditAboutLayoutClick();
      }
    });

    // The color is read through the source view's context, so it comes from that view's resources
    // and, on platforms that support it, its theme.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.blue = ContextCompat.getColor(context, R.color.blue);
  }

  /**
   * Releases what the constructor set up; afterwards the fragment's bound fields are null, so
   * fragment code that runs after unbind() must not use them.
   */
  @Override
  public void unbind() {
    AssistantBusinessInfoFragment target = this.target;
    // A second call throws rather than silently doing nothing, because the first call already
    // cleared the target field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view references lets the old view hierarchy be collected while the
    // fragment instance itself lives on.
    target.focusStubView = null;
    target.mProfileImageView = null;
    target.mVendorLinkGroup = null;
    target.mVendorLink = null;
    target.mProviderImageView = null;
    target.mProfileName = null;
    target.mAvatarBackgroundView = null;
    target.mAvatarBackgroundLayout = null;
    target.mAvatarLayout = null;
    target.mNameLayout = null;
    target.mViewCategoriesLayout = null;
    target.mUserLocation = null;
    target.ivVendorLocation = null;
    target.mViewLocationLayout = null;
    target.mTitleContainer = null;
    target.mGroupRating = null;
    target.tvUserRating = null;
    target.mUserRating = null;
    target.vendorShareButton = null;
    target.mLoadingProgressLayout = null;
    target.mLoadingContentLayout = null;
    target.mMainContent = null;
    target.mVendorInfoGroup = null;
    target.mVendorInfoMain = null;
    target.mViewBusinessPhoneLayout = null;
    target.mViewBusinessEmailLayout = null;
    target.mVendorBusinessPhone = null;
    target.mVendorBusinessEmail = null;
    target.mBecomeVendorCheck = null;
    target.mVendorArrowIcon = null;
    target.ivVendorBusinessEmail = null;
    target.ivVendorBusinessPhone = null;
    target.mBecomeVendorTitle = null;
    target.mUserCategories = null;
    target.llAIItemsSection = null;
    target.mAIAboutContent = null;
    target.mAIAboutEditText = null;
    target.mAIAboutEditTextIcon = null;
    target.imagesToolbar = null;
    target.mMainScrollview = null;
    target.rvList = null;
    target.mEditItemsProLabel = null;
    target.mEditItems = null;

    // Removing each listener drops the anonymous class that holds the fragment, and only then is
    // the stored view released. The three views are non-null here because only the constructor
    // assigns them and the guard above lets this block run once.
    viewAddCustomKnowledgeButton.setOnClickListener(null);
    viewAddCustomKnowledgeButton = null;
    viewRlVendorInfo.setOnClickListener(null);
    viewRlVendorInfo = null;
    viewLlEditAiAbout.setOnClickListener(null);
    viewLlEditAiAbout = null;
  }
}
