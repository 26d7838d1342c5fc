/*
 * Binds the views of a fragment's inflated layout to the fragment's fields and routes eight clicks
 * to its handler methods, in the style of ButterKnife's generated binders. The constructor does
 * all the work in one pass. Each id is looked up under the given root view, checked against the
 * field's type and written into the target. Each clickable view also gets a debouncing listener
 * that calls one target method, and is kept in a field here so that unbind can detach it later.
 * unbind must run at most once after construction; it nulls every bound field on the target and
 * removes the listeners.
 */
package com.android.messaging.ui.assistant;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The target is held only between construction and unbind; a null target marks the bindings as
 * cleared.
 */
public class ManageAssistEditorStepItemFragment_ViewBinding implements Unbinder {
  private ManageAssistEditorStepItemFragment target;

  /**
   * Each of the eight fields below keeps a view that got a click listener in the constructor, so
   * unbind can still reach it after it has nulled the target's own fields.
   */
  private View messageSetupEditView;

  private View addItemView;

  private View addItemMaterialView;

  private View addMediaView;

  private View actionsEditView;

  private View actionsCopyLinkView;

  private View actionsSetButtonView;

  private View floatingButtonView;

  /**
   * source is the root view to search. Every lookup is required, so a layout that lacks one of
   * these ids, or holds a view of an incompatible type under it, makes construction throw and
   * leaves the target partly bound.
   */
  public ManageAssistEditorStepItemFragment_ViewBinding(
      final ManageAssistEditorStepItemFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw lookup so the same instance can be cast
    // into the target field, saved for unbind and given its listener.
    View view;
    // The description string is used only in the exception message when the id is missing or the
    // view is not a TextView.
    target.mSectionNameLabelRequired =
        Utils.findRequiredViewAsType(source, R.id.tvNameRequired, "field 'mSectionNameLabelRequired'", TextView.class);
    target.mSectionName =
        Utils.findRequiredViewAsType(source, R.id.tvSectionName, "field 'mSectionName'", TextView.class);
    target.mNameGroup =
        Utils.findRequiredViewAsType(source, R.id.lvName, "field 'mNameGroup'", ViewGroup.class);
    target.mMenuLabelEditText =
        Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mMenuLabelEditText'", MaterialEditText.class);
    // Bound as a plain View, so any view type under this id is accepted.
    target.focusStubView = Utils.findRequiredView(source, R.id.v_focus_stub, "field 'focusStubView'");
    target.mMessageGroup =
        Utils.findRequiredViewAsType(source, R.id.llMessage, "field 'mMessageGroup'", ViewGroup.class);
    target.mWelcomeGroup =
        Utils.findRequiredViewAsType(source, R.id.llWelcome, "field 'mWelcomeGroup'", ViewGroup.class);
    target.mContactGroup =
        Utils.findRequiredViewAsType(source, R.id.llContactForm, "field 'mContactGroup'", ViewGroup.class);
    target.mMessageEditText =
        Utils.findRequiredViewAsType(source, R.id.et_message, "field 'mMessageEditText'", MaterialEditText.class);
    target.mWelcomeEditGroup =
        Utils.findRequiredViewAsType(source, R.id.ll_welcome, "field 'mWelcomeEditGroup'", ViewGroup.class);
    target.mWelcomeEditText =
        Utils.findRequiredViewAsType(source, R.id.et_welcome, "field 'mWelcomeEditText'", MaterialEditText.class);
    target.mScheduleLinkText =
        Utils.findRequiredViewAsType(source, R.id.tvScheduleLink, "field 'mScheduleLinkText'", TextView.class);
    target.mWelcomeMessageTitle =
        Utils.findRequiredViewAsType(source, R.id.tvWelcomeMessageTitle, "field 'mWelcomeMessageTitle'", TextView.class);
    target.mWelcomeMessageTitleRequired =
        Utils.findRequiredViewAsType(source, R.id.tvWelcomeMessageTitleRequired, "field 'mWelcomeMessageTitleRequired'", TextView.class);
    target.mMessageTitle =
        Utils.findRequiredViewAsType(source, R.id.tvMessageTitle, "field 'mMessageTitle'", TextView.class);
    target.mMessageTitleRequired =
        Utils.findRequiredViewAsType(source, R.id.tvMessageTitleRequired, "field 'mMessageTitleRequired'", TextView.class);
    // The lookup and the cast are split. findRequiredView fails only on a missing id, and castView
    // then fails if the view is not a MaterialButton. The message names both the field and the
    // click handler that depend on this id.
    view = Utils.findRequiredView(source, R.id.tv_setup, "field 'mMessageSetupEdit' and method 'editSetupClick'");
    target.mMessageSetupEdit =
        Utils.castView(view, R.id.tv_setup, "field 'mMessageSetupEdit'", MaterialButton.class);
    // Saved here because unbind clears the listener through this field after
    // target.mMessageSetupEdit has already been set to null.
    messageSetupEditView=view;
    // The anonymous listener captures the final target, so the view keeps a reference to the
    // fragment until unbind removes the listener. DebouncingOnClickListener disables itself on a
    // click and re-enables on a later main-thread pass. Two clicks delivered before that re-enable
    // call editSetupClick once, and the flag is shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.editSetupClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_item, "field 'mAddItem' and method 'addItemClick'");
    target.mAddItem =
        Utils.castView(view, R.id.add_item, "field 'mAddItem'", MaterialButton.class);
    addItemView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addItemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_item_material, "field 'mAddItemMaterial' and method 'addItemMaterialClick'");
    target.mAddItemMaterial =
        Utils.castView(view, R.id.add_item_material, "field 'mAddItemMaterial'", MaterialButton.class);
    addItemMaterialView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addItemMaterialClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_media, "field 'mSelectMediaItem' and method 'selectMediaItemClick'");
    // Unlike the other buttons, this view is cast only to Button, so any Button subclass under
    // add_media is accepted.
    target.mSelectMediaItem =
        Utils.castView(view, R.id.add_media, "field 'mSelectMediaItem'", Button.class);
    addMediaView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectMediaItemClick();
      }
    });
    target.mActionsGroup =
        Utils.findRequiredViewAsType(source, R.id.llActions, "field 'mActionsGroup'", ViewGroup.class);
    target.mActionsTitleGroup =
        Utils.findRequiredViewAsType(source, R.id.llActionsTitle, "field 'mActionsTitleGroup'", ViewGroup.class);
    target.mActionsTitle =
        Utils.findRequiredViewAsType(source, R.id.tvActionsTitle, "field 'mActionsTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mActionsEdit' and method 'editActionsClick'");
    target.mActionsEdit =
        Utils.castView(view, R.id.tv_edit, "field 'mActionsEdit'", MaterialButton.class);
    actionsEditView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.editActionsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'mActionsCopyLink' and method 'copyClick'");
    // The copy-link view is bound as a TextView, so it need not be a button to be clickable
    // through this listener.
    target.mActionsCopyLink =
        Utils.castView(view, R.id.tv_copy, "field 'mActionsCopyLink'", TextView.class);
    actionsCopyLinkView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.copyClick();
      }
    });
    target.mActionsLabelRequired =
        Utils.findRequiredViewAsType(source, R.id.labelActions_Required, "field 'mActionsLabelRequired'", TextView.class);
    target.mActionsSetGroup =
        Utils.findRequiredViewAsType(source, R.id.ll_set_actions, "field 'mActionsSetGroup'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_set_actions, "field 'mActionsSetButton' and method 'setActionsClick'");
    target.mActionsSetButton =
        Utils.castView(view, R.id.btn_set_actions, "field 'mActionsSetButton'", MaterialButton.class);
    actionsSetButtonView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setActionsClick();
      }
    });
    // The floating button follows the same pattern; its clicks go to addStepClick.
    view = Utils.findRequiredView(source, R.id.fab_add_step, "field 'mFloatingButton' and method 'addStepClick'");
    target.mFloatingButton =
        Utils.castView(view, R.id.fab_add_step, "field 'mFloatingButton'", FloatingActionButton.class);
    floatingButtonView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addStepClick();
      }
    });
    // The remaining views are plain lookups with no listeners, so unbind only nulls them.
    target.recyclerView =
        Utils.findRequiredViewAsType(source, R.id.rvList, "field 'recyclerView'", RecyclerView.class);
    target.emptyText =
        Utils.findRequiredViewAsType(source, R.id.emptyText, "field 'emptyText'", TextView.class);
    target.mFeedGallery =
        Utils.findRequiredViewAsType(source, R.id.feed_gallery, "field 'mFeedGallery'", ViewGroup.class);
    target.mFragmentMsgContainer =
        Utils.findRequiredViewAsType(source, R.id.fragment_message_container, "field 'mFragmentMsgContainer'", ViewGroup.class);
    target.mFragmentContainer =
        Utils.findRequiredViewAsType(source, R.id.fragment_actions_container, "field 'mFragmentContainer'", ViewGroup.class);
  }

  /**
   * After this returns every bound field on the target is null, so fragment code that reads them
   * later gets null.
   */
  @Override
  public void unbind() {
    ManageAssistEditorStepItemFragment target = this.target;
    // A second call finds the target already null and throws, so callers must make sure unbind
    // runs only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the binder counts as spent even if a later step throws.
    this.target = null;

    // Nulling these fields drops the fragment's references into the view tree, including the eight
    // clickable views.
    target.mSectionNameLabelRequired = null;
    target.mSectionName = null;
    target.mNameGroup = null;
    target.mMenuLabelEditText = null;
    target.focusStubView = null;
    target.mMessageGroup = null;
    target.mWelcomeGroup = null;
    target.mContactGroup = null;
    target.mMessageEditText = null;
    target.mWelcomeEditGroup = null;
    target.mWelcomeEditText = null;
    target.mScheduleLinkText = null;
    target.mWelcomeMessageTitle = null;
    target.mWelcomeMessageTitleRequired = null;
    target.mMessageTitle = null;
    target.mMessageTitleRequired = null;
    target.mMessageSetupEdit = null;
    target.mAddItem = null;
    target.mAddItemMaterial = null;
    target.mSelectMediaItem = null;
    target.mActionsGroup = null;
    target.mActionsTitleGroup = null;
    target.mActionsTitle = null;
    target.mActionsEdit = null;
    target.mActionsCopyLink = null;
    target.mActionsLabelRequired = null;
    target.mActionsSetGroup = null;
    target.mActionsSetButton = null;
    target.mFloatingButton = null;
    target.recyclerView = null;
    target.emptyText = null;
    target.mFeedGallery = null;
    target.mFragmentMsgContainer = null;
    target.mFragmentContainer = null;

    // Removing each listener breaks the view-to-fragment link that the anonymous listener held.
    // The saved fields are used here because the target's copies were nulled above.
    messageSetupEditView.setOnClickListener(null);
    messageSetupEditView = null;
    addItemView.setOnClickListener(null);
    addItemView = null;
    addItemMaterialView.setOnClickListener(null);
    addItemMaterialView = null;
    addMediaView.setOnClickListener(null);
    addMediaView = null;
    actionsEditView.setOnClickListener(null);
    actionsEditView = null;
    actionsCopyLinkView.setOnClickListener(null);
    actionsCopyLinkView = null;
    actionsSetButtonView.setOnClickListener(null);
    actionsSetButtonView = null;
    floatingButtonView.setOnClickListener(null);
    floatingButtonView = null;
  }
}
