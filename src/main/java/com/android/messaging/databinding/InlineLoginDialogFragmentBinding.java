/*
 * Holds typed references to the id-bearing views of the inline_login_dialog_fragment layout:
 * progress bars, a country code picker with a phone input, first and last name fields, a PIN entry
 * view, and a set of text views and containers. The only way to build it is bind, reached directly
 * or through either inflate overload. bind resolves thirty-one views by id in a fixed order and
 * passes them, together with the root, to the private constructor, so every field is non-null and
 * final. If any lookup fails, bind throws a NullPointerException naming that id, and no binding is
 * created.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.MaterialEditText;
import com.chaos.view.PinView;
import com.hbb20.CountryCodePicker;

public final class InlineLoginDialogFragmentBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot. bind stores the same object in mainLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar cProgress;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final LinearLayout enterCodeLayout;

  /**
   * The name fields use the app's MaterialEditText rather than a platform EditText, so the views
   * under these ids must be of that class, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final MaterialEditText etFirstName;

  @NonNull
  public final MaterialEditText etLastName;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final ImageView ivDetails;

  /**
   * This field is typed FrameLayout, unlike the LinearLayout fields llPhoneInput, llPin,
   * llProgress and llVendorContent; the declared type must match the view in the layout, or bind
   * throws ClassCastException when it assigns it.
   */
  @NonNull
  public final FrameLayout llContinue;

  @NonNull
  public final LinearLayout llPhoneInput;

  @NonNull
  public final LinearLayout llPin;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llVendorContent;

  /**
   * This view is not looked up by id: bind assigns the root view itself, so mainLayout and
   * getRoot() are the same object.
   */
  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final ProgressBar pbProgress;

  /**
   * This is a plain platform EditText, while the two name fields use MaterialEditText.
   */
  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final LinearLayout phoneLayout;

  /**
   * PinView and CountryCodePicker come from imported libraries, and bind resolves them by id like
   * the platform widgets.
   */
  @NonNull
  public final PinView pinView;

  @NonNull
  public final LinearLayout questionTitleView;

  @NonNull
  public final TextView tvCallMe;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvNotnow;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvSupport;

  @NonNull
  public final TextView tvVendorAddress;

  @NonNull
  public final TextView tvVendorCat;

  @NonNull
  public final TextView tvVendorName;

  @NonNull
  public final TextView tvVendorPhone;

  @NonNull
  public final TextView tvVendorRef;

  @NonNull
  public final ProgressBar vProgress;

  @NonNull
  public final LinearLayout vendorView;

  /**
   * The constructor is private, so the only caller is bind, which checks every argument for null
   * first; the parameter order must match the argument list in bind's return statement, because
   * several adjacent parameters share a type and a swap would compile without error.
   */
  private InlineLoginDialogFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar cProgress, @NonNull CountryCodePicker ccp,
      @NonNull LinearLayout enterCodeLayout, @NonNull MaterialEditText etFirstName,
      @NonNull MaterialEditText etLastName, @NonNull FrameLayout flMain,
      @NonNull ImageView ivDetails, @NonNull FrameLayout llContinue,
      @NonNull LinearLayout llPhoneInput, @NonNull LinearLayout llPin,
      @NonNull LinearLayout llProgress, @NonNull LinearLayout llVendorContent,
      @NonNull FrameLayout mainLayout, @NonNull ProgressBar pbProgress,
      @NonNull EditText phoneInput, @NonNull LinearLayout phoneLayout, @NonNull PinView pinView,
      @NonNull LinearLayout questionTitleView, @NonNull TextView tvCallMe,
      @NonNull TextView tvContinue, @NonNull TextView tvDetails, @NonNull TextView tvEdit,
      @NonNull TextView tvNotnow, @NonNull TextView tvResend, @NonNull TextView tvSupport,
      @NonNull TextView tvVendorAddress, @NonNull TextView tvVendorCat,
      @NonNull TextView tvVendorName, @NonNull TextView tvVendorPhone, @NonNull TextView tvVendorRef,
      @NonNull ProgressBar vProgress, @NonNull LinearLayout vendorView) {
    this.rootView = rootView;
    this.cProgress = cProgress;
    this.ccp = ccp;
    this.enterCodeLayout = enterCodeLayout;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.flMain = flMain;
    this.ivDetails = ivDetails;
    this.llContinue = llContinue;
    this.llPhoneInput = llPhoneInput;
    this.llPin = llPin;
    this.llProgress = llProgress;
    this.llVendorContent = llVendorContent;
    this.mainLayout = mainLayout;
    this.pbProgress = pbProgress;
    this.phoneInput = phoneInput;
    this.phoneLayout = phoneLayout;
    this.pinView = pinView;
    this.questionTitleView = questionTitleView;
    this.tvCallMe = tvCallMe;
    this.tvContinue = tvContinue;
    this.tvDetails = tvDetails;
    this.tvEdit = tvEdit;
    this.tvNotnow = tvNotnow;
    this.tvResend = tvResend;
    this.tvSupport = tvSupport;
    this.tvVendorAddress = tvVendorAddress;
    this.tvVendorCat = tvVendorCat;
    this.tvVendorName = tvVendorName;
    this.tvVendorPhone = tvVendorPhone;
    this.tvVendorRef = tvVendorRef;
    this.vProgress = vProgress;
    this.vendorView = vendorView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InlineLoginDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller gets a detached tree and must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InlineLoginDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false and attached afterwards with addView, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.inline_login_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InlineLoginDialogFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // The lookups run in constructor-argument order, so the id reported is the earliest missing
    // one in that order; for example, with both tv_resend and ll_pin absent, ll_pin is named
    // because it is checked first.
    missingId: {
      id = R.id.c_progress;
      ProgressBar cProgress = ViewBindings.findChildViewById(rootView, id);
      if (cProgress == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.enter_code_layout;
      LinearLayout enterCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeLayout == null) {
        break missingId;
      }

      id = R.id.et_first_name;
      MaterialEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      MaterialEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.fl_main;
      FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.iv_details;
      ImageView ivDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivDetails == null) {
        break missingId;
      }

      id = R.id.ll_continue;
      FrameLayout llContinue = ViewBindings.findChildViewById(rootView, id);
      if (llContinue == null) {
        break missingId;
      }

      // This id is camelCase, unlike the snake_case ids around it; the R.id name must match the
      // layout exactly, or the lookup returns null and bind throws with llPhoneInput in the
      // message.
      id = R.id.llPhoneInput;
      LinearLayout llPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneInput == null) {
        break missingId;
      }

      id = R.id.ll_pin;
      LinearLayout llPin = ViewBindings.findChildViewById(rootView, id);
      if (llPin == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.ll_vendor_content;
      LinearLayout llVendorContent = ViewBindings.findChildViewById(rootView, id);
      if (llVendorContent == null) {
        break missingId;
      }

      // The root needs no lookup and cannot fail, so id keeps its previous value here; the cast
      // throws ClassCastException if rootView is not a FrameLayout, before any later lookup runs.
      FrameLayout mainLayout = (FrameLayout) rootView;

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.phone_input;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.pin_view;
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.question_title_view;
      LinearLayout questionTitleView = ViewBindings.findChildViewById(rootView, id);
      if (questionTitleView == null) {
        break missingId;
      }

      id = R.id.tv_call_me;
      TextView tvCallMe = ViewBindings.findChildViewById(rootView, id);
      if (tvCallMe == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_notnow;
      TextView tvNotnow = ViewBindings.findChildViewById(rootView, id);
      if (tvNotnow == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tv_support;
      TextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      id = R.id.tv_vendor_address;
      TextView tvVendorAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvVendorAddress == null) {
        break missingId;
      }

      id = R.id.tv_vendor_cat;
      TextView tvVendorCat = ViewBindings.findChildViewById(rootView, id);
      if (tvVendorCat == null) {
        break missingId;
      }

      id = R.id.tv_vendor_name;
      TextView tvVendorName = ViewBindings.findChildViewById(rootView, id);
      if (tvVendorName == null) {
        break missingId;
      }

      id = R.id.tv_vendor_phone;
      TextView tvVendorPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvVendorPhone == null) {
        break missingId;
      }

      id = R.id.tv_vendor_ref;
      TextView tvVendorRef = ViewBindings.findChildViewById(rootView, id);
      if (tvVendorRef == null) {
        break missingId;
      }

      id = R.id.v_progress;
      ProgressBar vProgress = ViewBindings.findChildViewById(rootView, id);
      if (vProgress == null) {
        break missingId;
      }

      id = R.id.vendor_view;
      LinearLayout vendorView = ViewBindings.findChildViewById(rootView, id);
      if (vendorView == null) {
        break missingId;
      }

      // This is reached only after all thirty-one lookups succeed, and the root is passed twice:
      // once as rootView and once as mainLayout.
      return new InlineLoginDialogFragmentBinding((FrameLayout) rootView, cProgress, ccp,
          enterCodeLayout, etFirstName, etLastName, flMain, ivDetails, llContinue, llPhoneInput,
          llPin, llProgress, llVendorContent, mainLayout, pbProgress, phoneInput, phoneLayout,
          pinView, questionTitleView, tvCallMe, tvContinue, tvDetails, tvEdit, tvNotnow, tvResend,
          tvSupport, tvVendorAddress, tvVendorCat, tvVendorName, tvVendorPhone, tvVendorRef,
          vProgress, vendorView);
    }
    // Only a break reaches this point, so id is the resource id of the failed lookup, and
    // getResourceName gives its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
