/*
 * Binds the search_main_activity layout, which has a CardView, a FrameLayout and a view-all Button
 * for each of three sections, along with a toolbar, a SearchView, a ProgressBar, an empty-search
 * frame and view, and a NestedScrollView results container. inflate creates the tree and calls
 * bind. bind looks up fifteen required descendants in a fixed order, wraps the empty-search child
 * in a ListEmptyViewBinding, and builds the binding only once every lookup has succeeded. The
 * first missing id ends binding with a NullPointerException that names it.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.messaging.R;

public final class SearchMainActivityBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to that class; exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * cv_contacts is a CardView here but a LinearLayout in the multiselect layout, so each binding
   * fits only the layout it belongs to.
   */
  @NonNull
  public final CardView cvContacts;

  @NonNull
  public final CardView cvConversations;

  @NonNull
  public final CardView cvMessages;

  @NonNull
  public final FrameLayout emptySearchLayout;

  /**
   * A nested binding over the empty-search subtree; its view is reached through getRoot.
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

  /**
   * A NestedScrollView here, while the multiselect layout has a LinearLayout under the same id.
   */
  @NonNull
  public final NestedScrollView searchResultsLayout;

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

  /**
   * Private, so instances come only from bind, after all sixteen arguments (the root plus fifteen
   * children) were resolved.
   */
  private SearchMainActivityBinding(@NonNull LinearLayout rootView, @NonNull CardView cvContacts,
      @NonNull CardView cvConversations, @NonNull CardView cvMessages,
      @NonNull FrameLayout emptySearchLayout, @NonNull ListEmptyViewBinding emptySearchView,
      @NonNull FrameLayout fragmentContacts, @NonNull FrameLayout fragmentConversations,
      @NonNull FrameLayout fragmentMessages, @NonNull ProgressBar pbListLoading,
      @NonNull NestedScrollView searchResultsLayout, @NonNull SearchView searchTextView,
      @NonNull Toolbar toolbar, @NonNull Button viewallContactsButton,
      @NonNull Button viewallConversationsButton, @NonNull Button viewallMessagesButton) {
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
  public static SearchMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout_ attributes are not applied
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root rather than the parent;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.search_main_activity, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMainActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Order decides the reported id. If both cv_messages and toolbar are missing, the block
      // stops at cv_messages, the third lookup, and that name appears in the error.
      id = R.id.cv_contacts;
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
      // The nested binding is built here, before the nine later lookups, so it is created even
      // when one of them fails.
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
      NestedScrollView searchResultsLayout = ViewBindings.findChildViewById(rootView, id);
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

      // The root cast runs last, so a root that is not a LinearLayout throws ClassCastException
      // only after all fifteen children were found.
      return new SearchMainActivityBinding((LinearLayout) rootView, cvContacts, cvConversations,
          cvMessages, emptySearchLayout, binding_emptySearchView, fragmentContacts,
          fragmentConversations, fragmentMessages, pbListLoading, searchResultsLayout,
          searchTextView, toolbar, viewallContactsButton, viewallConversationsButton,
          viewallMessagesButton);
    }
    // Reached only through a break, with id still set to the failed lookup. The resource name is
    // turned into the message, for example one ending in id/viewall_messages_button when only that
    // button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
