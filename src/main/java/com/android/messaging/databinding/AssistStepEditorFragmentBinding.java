/*
 * Gives typed access to the views of the assist_step_editor_fragment layout, so callers need not
 * search for them one at a time. A caller either uses an inflate overload, which inflates the
 * layout and passes its root to bind, or calls bind directly on a view that is already inflated.
 * bind looks up each required child by resource ID in a fixed order and builds an instance only
 * when every lookup succeeds. If any lookup fails, it throws and names the first missing ID. Every
 * field is final and is set once in the private constructor, so a binding never changes after it
 * is built.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.InputWithLabel;
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hbb20.CountryCodePicker;

/**
 * Callers read each view straight from its public final field and cannot replace it. To reach the
 * views of a newly inflated layout, make a new binding.
 */
public final class AssistStepEditorFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts it to CoordinatorLayout before
   * storing it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Uses the same add_item ID as AssistStepEditorUserOfferingsFragmentBinding. Each binding
   * searches only under its own root, so the shared ID does not mix up the two.
   */
  @NonNull
  public final MaterialButton addItem;

  @NonNull
  public final MaterialButton addItemMaterial;

  @NonNull
  public final Button addMedia;

  @NonNull
  public final MaterialButton btnPage;

  @NonNull
  public final MaterialButton btnSetActions;

  @NonNull
  public final MaterialButton btnSharePage;

  /**
   * The view under R.id.ccp must really be this picker class from the com.hbb20 library; a view of
   * any other class fails the typed lookup in bind.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final TextView emptyText;

  /**
   * Declared as the custom InputWithLabel type, so the layout element for et_email must be that
   * class or a subclass.
   */
  @NonNull
  public final InputWithLabel etEmail;

  @NonNull
  public final MaterialEditText etName;

  @NonNull
  public final MaterialEditText etWelcome;

  @NonNull
  public final FloatingActionButton fabAddStep;

  @NonNull
  public final FrameLayout feedGallery;

  @NonNull
  public final FrameLayout flActions;

  @NonNull
  public final FrameLayout fragmentActionsContainer;

  @NonNull
  public final FrameLayout fragmentMessageContainer;

  @NonNull
  public final TextView labelActionsRequired;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayout llActionsTitle;

  @NonNull
  public final LinearLayout llContactForm;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llSetActions;

  @NonNull
  public final LinearLayout llWelcome;

  /**
   * Bound to R.id.ll_welcome. That is a different ID from R.id.llWelcome, which fills llWelcome,
   * so the two fields refer to different views.
   */
  @NonNull
  public final LinearLayout llWelcome1;

  @NonNull
  public final LinearLayout lvName;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final RelativeLayout rlShareLink;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvActionsTitle;

  @NonNull
  public final MaterialButton tvCopy;

  @NonNull
  public final MaterialButton tvEdit;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvNameRequired;

  @NonNull
  public final TextView tvScheduleLink;

  @NonNull
  public final TextView tvSectionName;

  @NonNull
  public final TextView tvWelcomeMessageTitle;

  @NonNull
  public final TextView tvWelcomeMessageTitleRequired;

  /**
   * Typed as plain View, so an element of any view class under v_focus_stub satisfies the lookup.
   */
  @NonNull
  public final View vFocusStub;

  /**
   * Private, so bind is the only way to create an instance, and every field is non-null once a
   * caller has it. The argument order must match the call in bind exactly: many neighbouring
   * parameters share a type, so a swapped pair would still compile and would bind the wrong views.
   */
  private AssistStepEditorFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton addItem, @NonNull MaterialButton addItemMaterial,
      @NonNull Button addMedia, @NonNull MaterialButton btnPage,
      @NonNull MaterialButton btnSetActions, @NonNull MaterialButton btnSharePage,
      @NonNull CountryCodePicker ccp, @NonNull TextView emptyText, @NonNull InputWithLabel etEmail,
      @NonNull MaterialEditText etName, @NonNull MaterialEditText etWelcome,
      @NonNull FloatingActionButton fabAddStep, @NonNull FrameLayout feedGallery,
      @NonNull FrameLayout flActions, @NonNull FrameLayout fragmentActionsContainer,
      @NonNull FrameLayout fragmentMessageContainer, @NonNull TextView labelActionsRequired,
      @NonNull LinearLayout llActions, @NonNull LinearLayout llActionsTitle,
      @NonNull LinearLayout llContactForm, @NonNull LinearLayout llEmail,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llSetActions,
      @NonNull LinearLayout llWelcome, @NonNull LinearLayout llWelcome1,
      @NonNull LinearLayout lvName, @NonNull EditText phoneInput,
      @NonNull RelativeLayout rlShareLink, @NonNull RecyclerView rvList,
      @NonNull TextView tvActionsTitle, @NonNull MaterialButton tvCopy,
      @NonNull MaterialButton tvEdit, @NonNull TextView tvError, @NonNull TextView tvNameRequired,
      @NonNull TextView tvScheduleLink, @NonNull TextView tvSectionName,
      @NonNull TextView tvWelcomeMessageTitle, @NonNull TextView tvWelcomeMessageTitleRequired,
      @NonNull View vFocusStub) {
    this.rootView = rootView;
    this.addItem = addItem;
    this.addItemMaterial = addItemMaterial;
    this.addMedia = addMedia;
    this.btnPage = btnPage;
    this.btnSetActions = btnSetActions;
    this.btnSharePage = btnSharePage;
    this.ccp = ccp;
    this.emptyText = emptyText;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etWelcome = etWelcome;
    this.fabAddStep = fabAddStep;
    this.feedGallery = feedGallery;
    this.flActions = flActions;
    this.fragmentActionsContainer = fragmentActionsContainer;
    this.fragmentMessageContainer = fragmentMessageContainer;
    this.labelActionsRequired = labelActionsRequired;
    this.llActions = llActions;
    this.llActionsTitle = llActionsTitle;
    this.llContactForm = llContactForm;
    this.llEmail = llEmail;
    this.llPhone = llPhone;
    this.llSetActions = llSetActions;
    this.llWelcome = llWelcome;
    this.llWelcome1 = llWelcome1;
    this.lvName = lvName;
    this.phoneInput = phoneInput;
    this.rlShareLink = rlShareLink;
    this.rvList = rvList;
    this.tvActionsTitle = tvActionsTitle;
    this.tvCopy = tvCopy;
    this.tvEdit = tvEdit;
    this.tvError = tvError;
    this.tvNameRequired = tvNameRequired;
    this.tvScheduleLink = tvScheduleLink;
    this.tvSectionName = tvSectionName;
    this.tvWelcomeMessageTitle = tvWelcomeMessageTitle;
    this.tvWelcomeMessageTitleRequired = tvWelcomeMessageTitleRequired;
    this.vFocusStub = vFocusStub;
  }

  /**
   * Returns the same CoordinatorLayout that bind received. It is the view a caller attaches to a
   * hierarchy or hands back as its content.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static AssistStepEditorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssistStepEditorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the inflater returns the layout root rather than the parent,
    // while a non-null parent still supplies the root's layout params. When attachToParent is
    // true, the root is added just below, and that step needs parent to be non-null.
    View root = inflater.inflate(R.layout.assist_step_editor_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach. A missing ID therefore throws after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Searches the descendants of rootView with ViewBindings.findChildViewById, which looks through
   * the children of rootView rather than matching rootView itself. Works on any inflated copy of
   * this layout, not only on the result of inflate.
   */
  @NonNull
  public static AssistStepEditorFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: the first null lookup breaks out to the error path below and skips
    // construction. id is assigned just before each search, so after a break it always holds the
    // ID that failed.
    missingId: {
      id = R.id.add_item;
      // The lookup result is cast to the declared type without a check. A view that has this ID
      // but another class fails with ClassCastException at the assignment instead of producing
      // null.
      MaterialButton addItem = ViewBindings.findChildViewById(rootView, id);
      if (addItem == null) {
        break missingId;
      }

      id = R.id.add_item_material;
      MaterialButton addItemMaterial = ViewBindings.findChildViewById(rootView, id);
      if (addItemMaterial == null) {
        break missingId;
      }

      id = R.id.add_media;
      Button addMedia = ViewBindings.findChildViewById(rootView, id);
      if (addMedia == null) {
        break missingId;
      }

      id = R.id.btn_page;
      MaterialButton btnPage = ViewBindings.findChildViewById(rootView, id);
      if (btnPage == null) {
        break missingId;
      }

      id = R.id.btn_set_actions;
      MaterialButton btnSetActions = ViewBindings.findChildViewById(rootView, id);
      if (btnSetActions == null) {
        break missingId;
      }

      id = R.id.btn_share_page;
      MaterialButton btnSharePage = ViewBindings.findChildViewById(rootView, id);
      if (btnSharePage == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.et_email;
      InputWithLabel etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_name;
      MaterialEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_welcome;
      MaterialEditText etWelcome = ViewBindings.findChildViewById(rootView, id);
      if (etWelcome == null) {
        break missingId;
      }

      id = R.id.fab_add_step;
      FloatingActionButton fabAddStep = ViewBindings.findChildViewById(rootView, id);
      if (fabAddStep == null) {
        break missingId;
      }

      id = R.id.feed_gallery;
      FrameLayout feedGallery = ViewBindings.findChildViewById(rootView, id);
      if (feedGallery == null) {
        break missingId;
      }

      id = R.id.flActions;
      FrameLayout flActions = ViewBindings.findChildViewById(rootView, id);
      if (flActions == null) {
        break missingId;
      }

      id = R.id.fragment_actions_container;
      FrameLayout fragmentActionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentActionsContainer == null) {
        break missingId;
      }

      id = R.id.fragment_message_container;
      FrameLayout fragmentMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMessageContainer == null) {
        break missingId;
      }

      id = R.id.labelActions_Required;
      TextView labelActionsRequired = ViewBindings.findChildViewById(rootView, id);
      if (labelActionsRequired == null) {
        break missingId;
      }

      id = R.id.llActions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.llActionsTitle;
      LinearLayout llActionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (llActionsTitle == null) {
        break missingId;
      }

      id = R.id.llContactForm;
      LinearLayout llContactForm = ViewBindings.findChildViewById(rootView, id);
      if (llContactForm == null) {
        break missingId;
      }

      id = R.id.llEmail;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_set_actions;
      LinearLayout llSetActions = ViewBindings.findChildViewById(rootView, id);
      if (llSetActions == null) {
        break missingId;
      }

      // llWelcome and ll_welcome are separate IDs searched one after the other, and both must be
      // present for the binding to succeed.
      id = R.id.llWelcome;
      LinearLayout llWelcome = ViewBindings.findChildViewById(rootView, id);
      if (llWelcome == null) {
        break missingId;
      }

      id = R.id.ll_welcome;
      LinearLayout llWelcome1 = ViewBindings.findChildViewById(rootView, id);
      if (llWelcome1 == null) {
        break missingId;
      }

      id = R.id.lvName;
      LinearLayout lvName = ViewBindings.findChildViewById(rootView, id);
      if (lvName == null) {
        break missingId;
      }

      id = R.id.phone_input;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.rl_share_link;
      RelativeLayout rlShareLink = ViewBindings.findChildViewById(rootView, id);
      if (rlShareLink == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvActionsTitle;
      TextView tvActionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionsTitle == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      MaterialButton tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      MaterialButton tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvNameRequired;
      TextView tvNameRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRequired == null) {
        break missingId;
      }

      id = R.id.tvScheduleLink;
      TextView tvScheduleLink = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleLink == null) {
        break missingId;
      }

      id = R.id.tvSectionName;
      TextView tvSectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionName == null) {
        break missingId;
      }

      id = R.id.tvWelcomeMessageTitle;
      TextView tvWelcomeMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeMessageTitle == null) {
        break missingId;
      }

      id = R.id.tvWelcomeMessageTitleRequired;
      TextView tvWelcomeMessageTitleRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeMessageTitleRequired == null) {
        break missingId;
      }

      id = R.id.v_focus_stub;
      View vFocusStub = ViewBindings.findChildViewById(rootView, id);
      if (vFocusStub == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view. rootView is cast to CoordinatorLayout
      // here, so a layout whose root is another type throws ClassCastException rather than the
      // missing-ID error.
      return new AssistStepEditorFragmentBinding((CoordinatorLayout) rootView, addItem,
          addItemMaterial, addMedia, btnPage, btnSetActions, btnSharePage, ccp, emptyText, etEmail,
          etName, etWelcome, fabAddStep, feedGallery, flActions, fragmentActionsContainer,
          fragmentMessageContainer, labelActionsRequired, llActions, llActionsTitle, llContactForm,
          llEmail, llPhone, llSetActions, llWelcome, llWelcome1, lvName, phoneInput, rlShareLink,
          rvList, tvActionsTitle, tvCopy, tvEdit, tvError, tvNameRequired, tvScheduleLink,
          tvSectionName, tvWelcomeMessageTitle, tvWelcomeMessageTitleRequired, vFocusStub);
    }
    // Converts the ID of the failed lookup into its resource name for the message. For example, if
    // ccp is absent, the six lookups before it succeed, id is left at R.id.ccp, and the message
    // ends in a name of the form package:id/ccp. getResourceName itself throws
    // Resources.NotFoundException for an ID it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the block stops at the first null and later
    // IDs are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
