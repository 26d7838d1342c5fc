/*
 * Binds the views of the bots_settings_bottom_sheet layout to typed fields, so callers can reach
 * them without their own findViewById calls. Both inflate overloads inflate the layout and then
 * hand the root to bind. bind looks up each of 54 child ids under that root in a fixed order and
 * stops at the first one it cannot find. On success the private constructor stores every view and
 * keeps the root as a FrameLayout; on failure bind throws with the resource name of the missing
 * id. The binding holds no state beyond these final references, so it can be built afresh for each
 * new inflation of the same layout.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

/**
 * Holds one reference per required view. Only bind calls the private constructor, and bind calls
 * it only after all 54 lookups have returned non-null, so no public field is ever null. A binding
 * kept after its view tree is discarded still keeps every one of those views reachable in memory.
 */
public final class BotsSettingsBottomSheetBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same View object that was passed to bind,
   * cast to FrameLayout, so a layout whose root is another type makes bind fail with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout checkCustomize;

  @NonNull
  public final ImageView ivCustomize;

  @NonNull
  public final LinearLayout llAutoreplyChatSetting;

  @NonNull
  public final LinearLayout llChatReplyRadioButtons;

  @NonNull
  public final LinearLayout llCustomizeSection;

  @NonNull
  public final LinearLayout llFollowUpIgnore;

  @NonNull
  public final LinearLayout llIgnoreContacts;

  @NonNull
  public final LinearLayout llIntlCallers;

  @NonNull
  public final LinearLayout llLandlineCallers;

  @NonNull
  public final LinearLayout llMoreOptionsContent;

  @NonNull
  public final LinearLayout llOtherSections;

  @NonNull
  public final LinearLayout llReplyMessagesRate;

  @NonNull
  public final LinearLayout llReplyRadioButtons;

  @NonNull
  public final LinearLayout llReplyRate;

  @NonNull
  public final LinearLayout llReplyRateMessagesResetChatbotTime;

  @NonNull
  public final LinearLayout llReplyRateResetChatbotContactsTime;

  @NonNull
  public final LinearLayout llReplyRateResetChatbotTime;

  @NonNull
  public final LinearLayout llReplySection;

  @NonNull
  public final LinearLayout llScheduleSection;

  @NonNull
  public final LinearLayout llVacationSelectedTime;

  @NonNull
  public final LinearLayout llWhenRadioButtons;

  @NonNull
  public final LinearLayout llWhenSection;

  /**
   * Held as a LinearLayout, not a RadioButton, so it has no setChecked and no RadioGroup
   * membership. The ImageView radioCallCheck is a separate field, found under the id
   * radioCall_check.
   */
  @NonNull
  public final LinearLayout radioCall;

  /**
   * Its resource id is radioCall_check, with an underscore, so a search of the layout file must
   * use that spelling rather than this field name.
   */
  @NonNull
  public final ImageView radioCallCheck;

  @NonNull
  public final RadioButton radioChatOnce;

  @NonNull
  public final RadioButton radioChatOnceDay;

  @NonNull
  public final RadioButton radioChatOnceWeek;

  @NonNull
  public final RadioButton radioEveryone;

  /**
   * A real RadioGroup, so the platform keeps checks exclusive among the RadioButtons it directly
   * contains. getCheckedRadioButtonId reads the choice back and returns -1 when nothing is
   * checked.
   */
  @NonNull
  public final RadioGroup radioGroupChatReply;

  @NonNull
  public final RadioGroup radioGroupReply;

  /**
   * Typed LinearLayout, so unlike radioGroupChatReply and radioGroupReply it gives no
   * exclusive-check handling or getCheckedRadioButtonId. Callers must coordinate any selection
   * among its children themselves.
   */
  @NonNull
  public final LinearLayout radioGroupWhen;

  /**
   * Also a LinearLayout, with its ImageView kept separately as radioMessageCheck and found under
   * the id radioMessage_check.
   */
  @NonNull
  public final LinearLayout radioMessage;

  @NonNull
  public final ImageView radioMessageCheck;

  @NonNull
  public final RadioButton radioOnlyContacts;

  @NonNull
  public final RadioButton radioOnlySpecificContacts;

  @NonNull
  public final RadioButton radioOnlyStrangers;

  /**
   * Only the reference is held here; a RecyclerView shows no items until a LayoutManager and an
   * adapter are attached to it.
   */
  @NonNull
  public final RecyclerView rvScheduleList;

  @NonNull
  public final TextView tvFollowUpIgnoreSelection;

  @NonNull
  public final TextView tvIgnoreContacts;

  @NonNull
  public final TextView tvIgnoreContactsSelection;

  @NonNull
  public final TextView tvIntlCallers;

  @NonNull
  public final TextView tvIntlCallersSelection;

  @NonNull
  public final TextView tvLandlineCallers;

  @NonNull
  public final TextView tvLandlineCallersSelection;

  @NonNull
  public final TextView tvReplyRateMessagesResetChatbotTime;

  @NonNull
  public final TextView tvReplyRateResetChatbotContactsTime;

  @NonNull
  public final TextView tvReplyRateResetChatbotTime;

  @NonNull
  public final TextView tvReplyRateResetChatbotTimeTitle;

  @NonNull
  public final TextView tvReplySectionTitle;

  @NonNull
  public final TextView tvReplyToContactsSelection;

  @NonNull
  public final TextView tvScheduleSectionTitle;

  @NonNull
  public final TextView tvVacationSelectedTime;

  @NonNull
  public final TextView tvVacationSelectedTimeClear;

  @NonNull
  public final TextView tvWhenSectionTitle;

  /**
   * Private, so bind is the only way to create a binding; it only stores each argument, relying on
   * bind to have rejected nulls first. The parameter order must match the argument list in bind
   * exactly, since many neighbouring parameters share a type and a swap would still compile.
   */
  private BotsSettingsBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout checkCustomize, @NonNull ImageView ivCustomize,
      @NonNull LinearLayout llAutoreplyChatSetting, @NonNull LinearLayout llChatReplyRadioButtons,
      @NonNull LinearLayout llCustomizeSection, @NonNull LinearLayout llFollowUpIgnore,
      @NonNull LinearLayout llIgnoreContacts, @NonNull LinearLayout llIntlCallers,
      @NonNull LinearLayout llLandlineCallers, @NonNull LinearLayout llMoreOptionsContent,
      @NonNull LinearLayout llOtherSections, @NonNull LinearLayout llReplyMessagesRate,
      @NonNull LinearLayout llReplyRadioButtons, @NonNull LinearLayout llReplyRate,
      @NonNull LinearLayout llReplyRateMessagesResetChatbotTime,
      @NonNull LinearLayout llReplyRateResetChatbotContactsTime,
      @NonNull LinearLayout llReplyRateResetChatbotTime, @NonNull LinearLayout llReplySection,
      @NonNull LinearLayout llScheduleSection, @NonNull LinearLayout llVacationSelectedTime,
      @NonNull LinearLayout llWhenRadioButtons, @NonNull LinearLayout llWhenSection,
      @NonNull LinearLayout radioCall, @NonNull ImageView radioCallCheck,
      @NonNull RadioButton radioChatOnce, @NonNull RadioButton radioChatOnceDay,
      @NonNull RadioButton radioChatOnceWeek, @NonNull RadioButton radioEveryone,
      @NonNull RadioGroup radioGroupChatReply, @NonNull RadioGroup radioGroupReply,
      @NonNull LinearLayout radioGroupWhen, @NonNull LinearLayout radioMessage,
      @NonNull ImageView radioMessageCheck, @NonNull RadioButton radioOnlyContacts,
      @NonNull RadioButton radioOnlySpecificContacts, @NonNull RadioButton radioOnlyStrangers,
      @NonNull RecyclerView rvScheduleList, @NonNull TextView tvFollowUpIgnoreSelection,
      @NonNull TextView tvIgnoreContacts, @NonNull TextView tvIgnoreContactsSelection,
      @NonNull TextView tvIntlCallers, @NonNull TextView tvIntlCallersSelection,
      @NonNull TextView tvLandlineCallers, @NonNull TextView tvLandlineCallersSelection,
      @NonNull TextView tvReplyRateMessagesResetChatbotTime,
      @NonNull TextView tvReplyRateResetChatbotContactsTime,
      @NonNull TextView tvReplyRateResetChatbotTime,
      @NonNull TextView tvReplyRateResetChatbotTimeTitle, @NonNull TextView tvReplySectionTitle,
      @NonNull TextView tvReplyToContactsSelection, @NonNull TextView tvScheduleSectionTitle,
      @NonNull TextView tvVacationSelectedTime, @NonNull TextView tvVacationSelectedTimeClear,
      @NonNull TextView tvWhenSectionTitle) {
    this.rootView = rootView;
    this.checkCustomize = checkCustomize;
    this.ivCustomize = ivCustomize;
    this.llAutoreplyChatSetting = llAutoreplyChatSetting;
    this.llChatReplyRadioButtons = llChatReplyRadioButtons;
    this.llCustomizeSection = llCustomizeSection;
    this.llFollowUpIgnore = llFollowUpIgnore;
    this.llIgnoreContacts = llIgnoreContacts;
    this.llIntlCallers = llIntlCallers;
    this.llLandlineCallers = llLandlineCallers;
    this.llMoreOptionsContent = llMoreOptionsContent;
    this.llOtherSections = llOtherSections;
    this.llReplyMessagesRate = llReplyMessagesRate;
    this.llReplyRadioButtons = llReplyRadioButtons;
    this.llReplyRate = llReplyRate;
    this.llReplyRateMessagesResetChatbotTime = llReplyRateMessagesResetChatbotTime;
    this.llReplyRateResetChatbotContactsTime = llReplyRateResetChatbotContactsTime;
    this.llReplyRateResetChatbotTime = llReplyRateResetChatbotTime;
    this.llReplySection = llReplySection;
    this.llScheduleSection = llScheduleSection;
    this.llVacationSelectedTime = llVacationSelectedTime;
    this.llWhenRadioButtons = llWhenRadioButtons;
    this.llWhenSection = llWhenSection;
    this.radioCall = radioCall;
    this.radioCallCheck = radioCallCheck;
    this.radioChatOnce = radioChatOnce;
    this.radioChatOnceDay = radioChatOnceDay;
    this.radioChatOnceWeek = radioChatOnceWeek;
    this.radioEveryone = radioEveryone;
    this.radioGroupChatReply = radioGroupChatReply;
    this.radioGroupReply = radioGroupReply;
    this.radioGroupWhen = radioGroupWhen;
    this.radioMessage = radioMessage;
    this.radioMessageCheck = radioMessageCheck;
    this.radioOnlyContacts = radioOnlyContacts;
    this.radioOnlySpecificContacts = radioOnlySpecificContacts;
    this.radioOnlyStrangers = radioOnlyStrangers;
    this.rvScheduleList = rvScheduleList;
    this.tvFollowUpIgnoreSelection = tvFollowUpIgnoreSelection;
    this.tvIgnoreContacts = tvIgnoreContacts;
    this.tvIgnoreContactsSelection = tvIgnoreContactsSelection;
    this.tvIntlCallers = tvIntlCallers;
    this.tvIntlCallersSelection = tvIntlCallersSelection;
    this.tvLandlineCallers = tvLandlineCallers;
    this.tvLandlineCallersSelection = tvLandlineCallersSelection;
    this.tvReplyRateMessagesResetChatbotTime = tvReplyRateMessagesResetChatbotTime;
    this.tvReplyRateResetChatbotContactsTime = tvReplyRateResetChatbotContactsTime;
    this.tvReplyRateResetChatbotTime = tvReplyRateResetChatbotTime;
    this.tvReplyRateResetChatbotTimeTitle = tvReplyRateResetChatbotTimeTitle;
    this.tvReplySectionTitle = tvReplySectionTitle;
    this.tvReplyToContactsSelection = tvReplyToContactsSelection;
    this.tvScheduleSectionTitle = tvScheduleSectionTitle;
    this.tvVacationSelectedTime = tvVacationSelectedTime;
    this.tvVacationSelectedTimeClear = tvVacationSelectedTimeClear;
    this.tvWhenSectionTitle = tvWhenSectionTitle;
  }

  /**
   * Meets the ViewBinding contract with a covariant FrameLayout return type, so callers get the
   * concrete root type without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout parameters on the root element are not turned into
   * LayoutParams for any container. Use the three-argument form when the eventual parent is known.
   */
  @NonNull
  public static BotsSettingsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with parent null and attachToParent false, so it never
    // reaches addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BotsSettingsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout parameters are generated for it. Attach is always
    // false here, so inflate returns the inflated root and not parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.bots_settings_bottom_sheet, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a lookup fails and bind throws, the inflated view is
    // already part of parent's hierarchy.
    return bind(root);
  }

  /**
   * Works on any already inflated tree of this layout, whose root must be a FrameLayout. Each id
   * is resolved with ViewBindings.findChildViewById, and the first null result aborts the
   * remaining lookups.
   */
  @NonNull
  public static BotsSettingsBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump to the error path below with a single break.
    // Control never falls off the end of the block, because the block ends in a return.
    missingId: {
      // The lookups run in a fixed order and id is overwritten at each step, so when several views
      // are missing only the first one in this order is reported.
      id = R.id.checkCustomize;
      // findChildViewById searches the root's descendants but skips the root view itself, so an id
      // placed on the root FrameLayout would not satisfy any of these checks.
      LinearLayout checkCustomize = ViewBindings.findChildViewById(rootView, id);
      if (checkCustomize == null) {
        break missingId;
      }

      id = R.id.ivCustomize;
      ImageView ivCustomize = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomize == null) {
        break missingId;
      }

      // The id here is ll_autoreply_chat_setting while the field is llAutoreplyChatSetting. Ids
      // and field names do not always match, so the layout must declare the id, not the field
      // name.
      id = R.id.ll_autoreply_chat_setting;
      LinearLayout llAutoreplyChatSetting = ViewBindings.findChildViewById(rootView, id);
      if (llAutoreplyChatSetting == null) {
        break missingId;
      }

      id = R.id.llChatReplyRadioButtons;
      LinearLayout llChatReplyRadioButtons = ViewBindings.findChildViewById(rootView, id);
      if (llChatReplyRadioButtons == null) {
        break missingId;
      }

      id = R.id.llCustomizeSection;
      LinearLayout llCustomizeSection = ViewBindings.findChildViewById(rootView, id);
      if (llCustomizeSection == null) {
        break missingId;
      }

      id = R.id.llFollowUpIgnore;
      LinearLayout llFollowUpIgnore = ViewBindings.findChildViewById(rootView, id);
      if (llFollowUpIgnore == null) {
        break missingId;
      }

      id = R.id.llIgnoreContacts;
      LinearLayout llIgnoreContacts = ViewBindings.findChildViewById(rootView, id);
      if (llIgnoreContacts == null) {
        break missingId;
      }

      id = R.id.llIntlCallers;
      LinearLayout llIntlCallers = ViewBindings.findChildViewById(rootView, id);
      if (llIntlCallers == null) {
        break missingId;
      }

      id = R.id.llLandlineCallers;
      LinearLayout llLandlineCallers = ViewBindings.findChildViewById(rootView, id);
      if (llLandlineCallers == null) {
        break missingId;
      }

      id = R.id.llMoreOptionsContent;
      LinearLayout llMoreOptionsContent = ViewBindings.findChildViewById(rootView, id);
      if (llMoreOptionsContent == null) {
        break missingId;
      }

      id = R.id.llOtherSections;
      LinearLayout llOtherSections = ViewBindings.findChildViewById(rootView, id);
      if (llOtherSections == null) {
        break missingId;
      }

      id = R.id.llReplyMessagesRate;
      LinearLayout llReplyMessagesRate = ViewBindings.findChildViewById(rootView, id);
      if (llReplyMessagesRate == null) {
        break missingId;
      }

      id = R.id.llReplyRadioButtons;
      LinearLayout llReplyRadioButtons = ViewBindings.findChildViewById(rootView, id);
      if (llReplyRadioButtons == null) {
        break missingId;
      }

      id = R.id.llReplyRate;
      LinearLayout llReplyRate = ViewBindings.findChildViewById(rootView, id);
      if (llReplyRate == null) {
        break missingId;
      }

      id = R.id.llReplyRateMessagesResetChatbotTime;
      LinearLayout llReplyRateMessagesResetChatbotTime = ViewBindings.findChildViewById(rootView, id);
      if (llReplyRateMessagesResetChatbotTime == null) {
        break missingId;
      }

      id = R.id.llReplyRateResetChatbotContactsTime;
      LinearLayout llReplyRateResetChatbotContactsTime = ViewBindings.findChildViewById(rootView, id);
      if (llReplyRateResetChatbotContactsTime == null) {
        break missingId;
      }

      id = R.id.llReplyRateResetChatbotTime;
      LinearLayout llReplyRateResetChatbotTime = ViewBindings.findChildViewById(rootView, id);
      if (llReplyRateResetChatbotTime == null) {
        break missingId;
      }

      id = R.id.llReplySection;
      LinearLayout llReplySection = ViewBindings.findChildViewById(rootView, id);
      if (llReplySection == null) {
        break missingId;
      }

      id = R.id.llScheduleSection;
      LinearLayout llScheduleSection = ViewBindings.findChildViewById(rootView, id);
      if (llScheduleSection == null) {
        break missingId;
      }

      id = R.id.llVacationSelectedTime;
      LinearLayout llVacationSelectedTime = ViewBindings.findChildViewById(rootView, id);
      if (llVacationSelectedTime == null) {
        break missingId;
      }

      id = R.id.llWhenRadioButtons;
      LinearLayout llWhenRadioButtons = ViewBindings.findChildViewById(rootView, id);
      if (llWhenRadioButtons == null) {
        break missingId;
      }

      id = R.id.llWhenSection;
      LinearLayout llWhenSection = ViewBindings.findChildViewById(rootView, id);
      if (llWhenSection == null) {
        break missingId;
      }

      id = R.id.radioCall;
      LinearLayout radioCall = ViewBindings.findChildViewById(rootView, id);
      if (radioCall == null) {
        break missingId;
      }

      id = R.id.radioCall_check;
      ImageView radioCallCheck = ViewBindings.findChildViewById(rootView, id);
      if (radioCallCheck == null) {
        break missingId;
      }

      id = R.id.radioChatOnce;
      RadioButton radioChatOnce = ViewBindings.findChildViewById(rootView, id);
      if (radioChatOnce == null) {
        break missingId;
      }

      id = R.id.radioChatOnceDay;
      RadioButton radioChatOnceDay = ViewBindings.findChildViewById(rootView, id);
      if (radioChatOnceDay == null) {
        break missingId;
      }

      id = R.id.radioChatOnceWeek;
      RadioButton radioChatOnceWeek = ViewBindings.findChildViewById(rootView, id);
      if (radioChatOnceWeek == null) {
        break missingId;
      }

      id = R.id.radioEveryone;
      RadioButton radioEveryone = ViewBindings.findChildViewById(rootView, id);
      if (radioEveryone == null) {
        break missingId;
      }

      id = R.id.radioGroupChatReply;
      RadioGroup radioGroupChatReply = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupChatReply == null) {
        break missingId;
      }

      id = R.id.radioGroupReply;
      RadioGroup radioGroupReply = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupReply == null) {
        break missingId;
      }

      // The generic result of findChildViewById is assigned to a LinearLayout without a check. A
      // view of a type outside that hierarchy fails here with ClassCastException, not the
      // missing-id exception, while a RadioGroup, which extends LinearLayout, would still be
      // accepted.
      id = R.id.radioGroupWhen;
      LinearLayout radioGroupWhen = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupWhen == null) {
        break missingId;
      }

      id = R.id.radioMessage;
      LinearLayout radioMessage = ViewBindings.findChildViewById(rootView, id);
      if (radioMessage == null) {
        break missingId;
      }

      id = R.id.radioMessage_check;
      ImageView radioMessageCheck = ViewBindings.findChildViewById(rootView, id);
      if (radioMessageCheck == null) {
        break missingId;
      }

      id = R.id.radioOnlyContacts;
      RadioButton radioOnlyContacts = ViewBindings.findChildViewById(rootView, id);
      if (radioOnlyContacts == null) {
        break missingId;
      }

      id = R.id.radioOnlySpecificContacts;
      RadioButton radioOnlySpecificContacts = ViewBindings.findChildViewById(rootView, id);
      if (radioOnlySpecificContacts == null) {
        break missingId;
      }

      id = R.id.radioOnlyStrangers;
      RadioButton radioOnlyStrangers = ViewBindings.findChildViewById(rootView, id);
      if (radioOnlyStrangers == null) {
        break missingId;
      }

      id = R.id.rvScheduleList;
      RecyclerView rvScheduleList = ViewBindings.findChildViewById(rootView, id);
      if (rvScheduleList == null) {
        break missingId;
      }

      id = R.id.tvFollowUpIgnoreSelection;
      TextView tvFollowUpIgnoreSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUpIgnoreSelection == null) {
        break missingId;
      }

      id = R.id.tvIgnoreContacts;
      TextView tvIgnoreContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnoreContacts == null) {
        break missingId;
      }

      id = R.id.tvIgnoreContactsSelection;
      TextView tvIgnoreContactsSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnoreContactsSelection == null) {
        break missingId;
      }

      id = R.id.tvIntlCallers;
      TextView tvIntlCallers = ViewBindings.findChildViewById(rootView, id);
      if (tvIntlCallers == null) {
        break missingId;
      }

      id = R.id.tvIntlCallersSelection;
      TextView tvIntlCallersSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvIntlCallersSelection == null) {
        break missingId;
      }

      id = R.id.tvLandlineCallers;
      TextView tvLandlineCallers = ViewBindings.findChildViewById(rootView, id);
      if (tvLandlineCallers == null) {
        break missingId;
      }

      id = R.id.tvLandlineCallersSelection;
      TextView tvLandlineCallersSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvLandlineCallersSelection == null) {
        break missingId;
      }

      id = R.id.tvReplyRateMessagesResetChatbotTime;
      TextView tvReplyRateMessagesResetChatbotTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyRateMessagesResetChatbotTime == null) {
        break missingId;
      }

      id = R.id.tvReplyRateResetChatbotContactsTime;
      TextView tvReplyRateResetChatbotContactsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyRateResetChatbotContactsTime == null) {
        break missingId;
      }

      id = R.id.tvReplyRateResetChatbotTime;
      TextView tvReplyRateResetChatbotTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyRateResetChatbotTime == null) {
        break missingId;
      }

      id = R.id.tvReplyRateResetChatbotTimeTitle;
      TextView tvReplyRateResetChatbotTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyRateResetChatbotTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvReplySectionTitle;
      TextView tvReplySectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReplySectionTitle == null) {
        break missingId;
      }

      id = R.id.tvReplyToContactsSelection;
      TextView tvReplyToContactsSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyToContactsSelection == null) {
        break missingId;
      }

      id = R.id.tvScheduleSectionTitle;
      TextView tvScheduleSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleSectionTitle == null) {
        break missingId;
      }

      id = R.id.tvVacationSelectedTime;
      TextView tvVacationSelectedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVacationSelectedTime == null) {
        break missingId;
      }

      id = R.id.tvVacationSelectedTimeClear;
      TextView tvVacationSelectedTimeClear = ViewBindings.findChildViewById(rootView, id);
      if (tvVacationSelectedTimeClear == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 54 ids were found.
      id = R.id.tvWhenSectionTitle;
      TextView tvWhenSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWhenSectionTitle == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only here, after every child lookup has passed. A wrong
      // root type therefore surfaces as ClassCastException and is never reported through the
      // missing-id path.
      return new BotsSettingsBottomSheetBinding((FrameLayout) rootView, checkCustomize, ivCustomize,
          llAutoreplyChatSetting, llChatReplyRadioButtons, llCustomizeSection, llFollowUpIgnore,
          llIgnoreContacts, llIntlCallers, llLandlineCallers, llMoreOptionsContent, llOtherSections,
          llReplyMessagesRate, llReplyRadioButtons, llReplyRate, llReplyRateMessagesResetChatbotTime,
          llReplyRateResetChatbotContactsTime, llReplyRateResetChatbotTime, llReplySection,
          llScheduleSection, llVacationSelectedTime, llWhenRadioButtons, llWhenSection, radioCall,
          radioCallCheck, radioChatOnce, radioChatOnceDay, radioChatOnceWeek, radioEveryone,
          radioGroupChatReply, radioGroupReply, radioGroupWhen, radioMessage, radioMessageCheck,
          radioOnlyContacts, radioOnlySpecificContacts, radioOnlyStrangers, rvScheduleList,
          tvFollowUpIgnoreSelection, tvIgnoreContacts, tvIgnoreContactsSelection, tvIntlCallers,
          tvIntlCallersSelection, tvLandlineCallers, tvLandlineCallersSelection,
          tvReplyRateMessagesResetChatbotTime, tvReplyRateResetChatbotContactsTime,
          tvReplyRateResetChatbotTime, tvReplyRateResetChatbotTimeTitle, tvReplySectionTitle,
          tvReplyToContactsSelection, tvScheduleSectionTitle, tvVacationSelectedTime,
          tvVacationSelectedTimeClear, tvWhenSectionTitle);
    }
    // Reached only through a break, so id still holds the lookup that failed, and getResourceName
    // turns it into package:type/entry form. Example: if llIntlCallers is absent, the seven checks
    // before it pass, id is R.id.llIntlCallers, and the message ends in :id/llIntlCallers.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means every caller either gets a fully bound object or an
    // exception. No partially bound instance is ever created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
