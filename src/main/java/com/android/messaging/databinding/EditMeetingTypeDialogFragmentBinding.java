/*
 * Wraps the edit_meeting_type_dialog_fragment layout so callers reach each of its 35 required
 * child views through a typed final field instead of repeated id lookups. Both inflate overloads
 * create the view tree and pass its root to bind. bind looks up every child by id in a fixed order
 * and hands them all to the private constructor. A binding holds nothing but these references, so
 * each instance stays tied to the one tree it was bound to. Binding a fresh tree gives a fresh set
 * of references.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.MaterialEditText;

/**
 * Implements ViewBinding so generic code can ask for getRoot without knowing this layout. The
 * constructor is private, so bind is the only way to get an instance.
 */
public final class EditMeetingTypeDialogFragmentBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts it to LinearLayout only after all child lookups,
   * so a layout with another root type gets through every lookup and then fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addQuestion;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final CardView cvButtons;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final MaterialEditText etBufferCustom;

  @NonNull
  public final MaterialEditText etEstCustom;

  @NonNull
  public final MaterialEditText etLabel;

  @NonNull
  public final FrameLayout flQuestions;

  @NonNull
  public final ImageButton ivLabel;

  @NonNull
  public final LinearLayout llBuffer;

  @NonNull
  public final LinearLayout llBufferCustom;

  @NonNull
  public final LinearLayout llBufferSection;

  @NonNull
  public final LinearLayout llCalSlots;

  @NonNull
  public final LinearLayout llCalSlotsSection;

  @NonNull
  public final LinearLayout llEstCustom;

  @NonNull
  public final LinearLayout llEstDuration;

  /**
   * Bound from R.id.llLocation, while llLocation1 below comes from R.id.ll_location. These are two
   * separate ids, so removing or renaming either in the layout breaks only its own lookup.
   */
  @NonNull
  public final LinearLayout llLocation;

  /**
   * Filled from R.id.ll_location, not from an id matching the field name.
   */
  @NonNull
  public final LinearLayout llLocation1;

  @NonNull
  public final LinearLayout llLocationSection;

  @NonNull
  public final LinearLayout llQuestions;

  @NonNull
  public final LinearLayout llQuestionsTitle;

  @NonNull
  public final NestedScrollView mainContent;

  @NonNull
  public final RecyclerView optionsList;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Spinner spinnerBuffer;

  @NonNull
  public final Spinner spinnerCalSlots;

  @NonNull
  public final Spinner spinnerEstDuration;

  @NonNull
  public final Spinner spinnerLocation;

  @NonNull
  public final TextView tvBufferMinHour;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEstMinHour;

  @NonNull
  public final TextView tvQuestionsTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so any widget carrying v_focus_stub passes bind without a type check.
   */
  @NonNull
  public final View vFocusStub;

  /**
   * Called only from bind, after every argument has been checked for null, so each field holds a
   * view from the same tree. Adding a view means adding a field, a parameter and a lookup in bind
   * together.
   */
  private EditMeetingTypeDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button addQuestion, @NonNull ImageButton closeButton, @NonNull CardView cvButtons,
      @NonNull TextView emptyText, @NonNull MaterialEditText etBufferCustom,
      @NonNull MaterialEditText etEstCustom, @NonNull MaterialEditText etLabel,
      @NonNull FrameLayout flQuestions, @NonNull ImageButton ivLabel, @NonNull LinearLayout llBuffer,
      @NonNull LinearLayout llBufferCustom, @NonNull LinearLayout llBufferSection,
      @NonNull LinearLayout llCalSlots, @NonNull LinearLayout llCalSlotsSection,
      @NonNull LinearLayout llEstCustom, @NonNull LinearLayout llEstDuration,
      @NonNull LinearLayout llLocation, @NonNull LinearLayout llLocation1,
      @NonNull LinearLayout llLocationSection, @NonNull LinearLayout llQuestions,
      @NonNull LinearLayout llQuestionsTitle, @NonNull NestedScrollView mainContent,
      @NonNull RecyclerView optionsList, @NonNull RecyclerView rvList,
      @NonNull Spinner spinnerBuffer, @NonNull Spinner spinnerCalSlots,
      @NonNull Spinner spinnerEstDuration, @NonNull Spinner spinnerLocation,
      @NonNull TextView tvBufferMinHour, @NonNull TextView tvContinue, @NonNull TextView tvDelete,
      @NonNull TextView tvEstMinHour, @NonNull TextView tvQuestionsTitle,
      @NonNull TextView tvTitle, @NonNull View vFocusStub) {
    this.rootView = rootView;
    this.addQuestion = addQuestion;
    this.closeButton = closeButton;
    this.cvButtons = cvButtons;
    this.emptyText = emptyText;
    this.etBufferCustom = etBufferCustom;
    this.etEstCustom = etEstCustom;
    this.etLabel = etLabel;
    this.flQuestions = flQuestions;
    this.ivLabel = ivLabel;
    this.llBuffer = llBuffer;
    this.llBufferCustom = llBufferCustom;
    this.llBufferSection = llBufferSection;
    this.llCalSlots = llCalSlots;
    this.llCalSlotsSection = llCalSlotsSection;
    this.llEstCustom = llEstCustom;
    this.llEstDuration = llEstDuration;
    this.llLocation = llLocation;
    this.llLocation1 = llLocation1;
    this.llLocationSection = llLocationSection;
    this.llQuestions = llQuestions;
    this.llQuestionsTitle = llQuestionsTitle;
    this.mainContent = mainContent;
    this.optionsList = optionsList;
    this.rvList = rvList;
    this.spinnerBuffer = spinnerBuffer;
    this.spinnerCalSlots = spinnerCalSlots;
    this.spinnerEstDuration = spinnerEstDuration;
    this.spinnerLocation = spinnerLocation;
    this.tvBufferMinHour = tvBufferMinHour;
    this.tvContinue = tvContinue;
    this.tvDelete = tvDelete;
    this.tvEstMinHour = tvEstMinHour;
    this.tvQuestionsTitle = tvQuestionsTitle;
    this.tvTitle = tvTitle;
    this.vFocusStub = vFocusStub;
  }

  /**
   * Returns the root given to bind, already typed as LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a container
   * and the view is left unattached.
   */
  @NonNull
  public static EditMeetingTypeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditMeetingTypeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build LayoutParams from the
    // parent's type, while attachment is left to the step below.
    View root = inflater.inflate(R.layout.edit_meeting_type_dialog_fragment, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing view is reported right after
    // inflation.
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere, as long as it holds every id. Each call returns a new
   * binding, and failure throws rather than returning null.
   */
  @NonNull
  public static EditMeetingTypeDialogFragmentBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Lookups run in field declaration order, so when several views are missing the error names
      // only the first. For example, with close_button and cv_buttons both absent, id still holds
      // R.id.close_button when the block is left.
      id = R.id.add_question;
      // ViewBindings.findChildViewById searches the root's children rather than the root itself.
      // It returns null when the root is not a ViewGroup, which would report add_question as
      // missing. The generic result is cast to the declared type on assignment, so an id found on
      // a different widget type throws ClassCastException instead of reaching the missing-view
      // error.
      Button addQuestion = ViewBindings.findChildViewById(rootView, id);
      if (addQuestion == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.cv_buttons;
      CardView cvButtons = ViewBindings.findChildViewById(rootView, id);
      if (cvButtons == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.et_buffer_custom;
      MaterialEditText etBufferCustom = ViewBindings.findChildViewById(rootView, id);
      if (etBufferCustom == null) {
        break missingId;
      }

      id = R.id.et_est_custom;
      MaterialEditText etEstCustom = ViewBindings.findChildViewById(rootView, id);
      if (etEstCustom == null) {
        break missingId;
      }

      id = R.id.et_label;
      MaterialEditText etLabel = ViewBindings.findChildViewById(rootView, id);
      if (etLabel == null) {
        break missingId;
      }

      id = R.id.flQuestions;
      FrameLayout flQuestions = ViewBindings.findChildViewById(rootView, id);
      if (flQuestions == null) {
        break missingId;
      }

      id = R.id.iv_label;
      ImageButton ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.llBuffer;
      LinearLayout llBuffer = ViewBindings.findChildViewById(rootView, id);
      if (llBuffer == null) {
        break missingId;
      }

      id = R.id.ll_buffer_custom;
      LinearLayout llBufferCustom = ViewBindings.findChildViewById(rootView, id);
      if (llBufferCustom == null) {
        break missingId;
      }

      id = R.id.llBufferSection;
      LinearLayout llBufferSection = ViewBindings.findChildViewById(rootView, id);
      if (llBufferSection == null) {
        break missingId;
      }

      id = R.id.llCalSlots;
      LinearLayout llCalSlots = ViewBindings.findChildViewById(rootView, id);
      if (llCalSlots == null) {
        break missingId;
      }

      id = R.id.llCalSlotsSection;
      LinearLayout llCalSlotsSection = ViewBindings.findChildViewById(rootView, id);
      if (llCalSlotsSection == null) {
        break missingId;
      }

      id = R.id.ll_est_custom;
      LinearLayout llEstCustom = ViewBindings.findChildViewById(rootView, id);
      if (llEstCustom == null) {
        break missingId;
      }

      id = R.id.llEstDuration;
      LinearLayout llEstDuration = ViewBindings.findChildViewById(rootView, id);
      if (llEstDuration == null) {
        break missingId;
      }

      id = R.id.llLocation;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      // The underscore id feeds llLocation1, separate from the camel-case llLocation id looked up
      // just above.
      id = R.id.ll_location;
      LinearLayout llLocation1 = ViewBindings.findChildViewById(rootView, id);
      if (llLocation1 == null) {
        break missingId;
      }

      id = R.id.llLocationSection;
      LinearLayout llLocationSection = ViewBindings.findChildViewById(rootView, id);
      if (llLocationSection == null) {
        break missingId;
      }

      id = R.id.llQuestions;
      LinearLayout llQuestions = ViewBindings.findChildViewById(rootView, id);
      if (llQuestions == null) {
        break missingId;
      }

      id = R.id.llQuestionsTitle;
      LinearLayout llQuestionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionsTitle == null) {
        break missingId;
      }

      id = R.id.main_content;
      NestedScrollView mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      // optionsList and rvList are two distinct RecyclerViews bound from different ids.
      id = R.id.options_list;
      RecyclerView optionsList = ViewBindings.findChildViewById(rootView, id);
      if (optionsList == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.spinnerBuffer;
      Spinner spinnerBuffer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBuffer == null) {
        break missingId;
      }

      id = R.id.spinnerCalSlots;
      Spinner spinnerCalSlots = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCalSlots == null) {
        break missingId;
      }

      id = R.id.spinnerEstDuration;
      Spinner spinnerEstDuration = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEstDuration == null) {
        break missingId;
      }

      id = R.id.spinner_location;
      Spinner spinnerLocation = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLocation == null) {
        break missingId;
      }

      id = R.id.tvBufferMinHour;
      TextView tvBufferMinHour = ViewBindings.findChildViewById(rootView, id);
      if (tvBufferMinHour == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEstMinHour;
      TextView tvEstMinHour = ViewBindings.findChildViewById(rootView, id);
      if (tvEstMinHour == null) {
        break missingId;
      }

      id = R.id.tvQuestionsTitle;
      TextView tvQuestionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionsTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup. Reaching the constructor call means all 35 children were found.
      id = R.id.v_focus_stub;
      View vFocusStub = ViewBindings.findChildViewById(rootView, id);
      if (vFocusStub == null) {
        break missingId;
      }

      // The LinearLayout cast happens here, after the lookups. The argument order must match the
      // constructor's parameter list, since several neighbours share a type and a swap would still
      // compile.
      return new EditMeetingTypeDialogFragmentBinding((LinearLayout) rootView, addQuestion,
          closeButton, cvButtons, emptyText, etBufferCustom, etEstCustom, etLabel, flQuestions,
          ivLabel, llBuffer, llBufferCustom, llBufferSection, llCalSlots, llCalSlotsSection,
          llEstCustom, llEstDuration, llLocation, llLocation1, llLocationSection, llQuestions,
          llQuestionsTitle, mainContent, optionsList, rvList, spinnerBuffer, spinnerCalSlots,
          spinnerEstDuration, spinnerLocation, tvBufferMinHour, tvContinue, tvDelete, tvEstMinHour,
          tvQuestionsTitle, tvTitle, vFocusStub);
    }
    // getResourceName turns the id left by the block into its full name, of the form
    // package:id/entry. It throws Resources.NotFoundException if these resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying that name, so the caller sees which layout id is
    // absent rather than a later null dereference on a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
