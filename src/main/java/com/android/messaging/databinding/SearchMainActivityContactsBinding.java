/*
 * Wraps one inflated search_main_activity_contacts layout, holding a typed non-null reference to
 * its LinearLayout root and to fifteen required descendants. An instance comes either from
 * inflate, which builds the tree and then delegates to bind, or from bind called on a tree that
 * already exists. bind resolves every id in one pass and either returns a fully populated object
 * or throws, so holders of an instance never need to null-check a field. All fields are final and
 * set once in the private constructor.
 */
package com.android.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class SearchMainActivityContactsBinding implements ViewBinding {
  /**
   * getRoot returns this narrowed to LinearLayout; bind casts the given root to that class, so a
   * layout whose top element is another class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvContacts;

  @NonNull
  public final CardView cvConversations;

  @NonNull
  public final CardView cvMessages;

  @NonNull
  public final FrameLayout emptySearchLayout;

  /**
   * Not a view but a nested binding, built by passing the view found under empty_search_view to
   * ListEmptyViewBinding.bind; that layout's own children are reached through it.
   */
  @NonNull
  public final ListEmptyViewBinding emptySearchView;

  @NonNull
  public final FrameLayout fragmentContacts;

  @NonNull
  public final FrameLayout fragmentConversations;

  @NonNull
  public final FrameLayout fragmentMessages;

  @NonNull
  public final ProgressBar pbListLoading;

  @NonNull
  public final LinearLayout searchResultsLayout;

  @NonNull
  public final SearchView searchTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button viewallContactsButton;

  @NonNull
  public final Button viewallConversationsButton;

  @NonNull
  public final Button viewallMessagesButton;

  private SearchMainActivityContactsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvContacts, @NonNull CardView cvConversations,
      @NonNull CardView cvMessages, @NonNull FrameLayout emptySearchLayout,
      @NonNull ListEmptyViewBinding emptySearchView, @NonNull FrameLayout fragmentContacts,
      @NonNull FrameLayout fragmentConversations, @NonNull FrameLayout fragmentMessages,
      @NonNull ProgressBar pbListLoading, @NonNull LinearLayout searchResultsLayout,
      @NonNull SearchView searchTextView, @NonNull Toolbar toolbar,
      @NonNull Button viewallContactsButton, @NonNull Button viewallConversationsButton,
      @NonNull Button viewallMessagesButton) {
    this.rootView = rootView;
    this.cvContacts = cvContacts;
    this.cvConversations = cvConversations;
    this.cvMessages = cvMessages;
    this.emptySearchLayout = emptySearchLayout;
    this.emptySearchView = emptySearchView;
    this.fragmentContacts = fragmentContacts;
    this.fragmentConversations = fragmentConversations;
    this.fragmentMessages = fragmentMessages;
    this.pbListLoading = pbListLoading;
    this.searchResultsLayout = searchResultsLayout;
    this.searchTextView = searchTextView;
    this.toolbar = toolbar;
    this.viewallContactsButton = viewallContactsButton;
    this.viewallConversationsButton = viewallConversationsButton;
    this.viewallMessagesButton = viewallMessagesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMainActivityContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMainActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params but returns the
    // layout's own root instead of parent; the addView below attaches it only when asked.
    // attachToParent true therefore requires a non-null parent, since parent.addView would
    // otherwise throw NullPointerException.
    View root = inflater.inflate(R.layout.search_main_activity_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMainActivityContactsBinding bind(@NonNull View rootView) {
    // Each lookup assigns id first, so when one returns null and the block is left, id still holds
    // the id of the view that was missing.
    int id;
    // The labeled block gives every failed lookup one exit: a break skips the return and lands on
    // the error path, and only a run where all lookups succeed reaches the constructor. Lookups
    // run in written order, so the first absent one is reported; if cv_contacts is found but
    // cv_conversations is not, id is R.id.cv_conversations when the second break fires.
    missingId: {
      id = R.id.cv_contacts;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when rootView is not a ViewGroup; a view with this id but another class throws
      // ClassCastException on assignment instead of taking the null path.
      CardView cvContacts = ViewBindings.findChildViewById(rootView, id);
      if (cvContacts == null) {
        break missingId;
      }

      id = R.id.cv_conversations;
      CardView cvConversations = ViewBindings.findChildViewById(rootView, id);
      if (cvConversations == null) {
        break missingId;
      }

      id = R.id.cv_messages;
      CardView cvMessages = ViewBindings.findChildViewById(rootView, id);
      if (cvMessages == null) {
        break missingId;
      }

      id = R.id.empty_search_layout;
      FrameLayout emptySearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchLayout == null) {
        break missingId;
      }

      id = R.id.empty_search_view;
      View emptySearchView = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchView == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so it is done even when a later id is
      // missing and the outer bind throws.
      ListEmptyViewBinding binding_emptySearchView = ListEmptyViewBinding.bind(emptySearchView);

      id = R.id.fragment_contacts;
      FrameLayout fragmentContacts = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContacts == null) {
        break missingId;
      }

      id = R.id.fragment_conversations;
      FrameLayout fragmentConversations = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConversations == null) {
        break missingId;
      }

      id = R.id.fragment_messages;
      FrameLayout fragmentMessages = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMessages == null) {
        break missingId;
      }

      id = R.id.pb_list_loading;
      ProgressBar pbListLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbListLoading == null) {
        break missingId;
      }

      id = R.id.search_results_layout;
      LinearLayout searchResultsLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsLayout == null) {
        break missingId;
      }

      id = R.id.search_text_view;
      SearchView searchTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewall_contacts_button;
      Button viewallContactsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewallContactsButton == null) {
        break missingId;
      }

      id = R.id.viewall_conversations_button;
      Button viewallConversationsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewallConversationsButton == null) {
        break missingId;
      }

      id = R.id.viewall_messages_button;
      Button viewallMessagesButton = ViewBindings.findChildViewById(rootView, id);
      if (viewallMessagesButton == null) {
        break missingId;
      }

      return new SearchMainActivityContactsBinding((LinearLayout) rootView, cvContacts,
          cvConversations, cvMessages, emptySearchLayout, binding_emptySearchView,
          fragmentContacts, fragmentConversations, fragmentMessages, pbListLoading,
          searchResultsLayout, searchTextView, toolbar, viewallContactsButton,
          viewallConversationsButton, viewallMessagesButton);
    }
    // getResourceName turns the numeric id into its full resource name, so in the example above
    // the message ends with the package, type and entry name of cv_conversations.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
