/*
 * Hosts the search screen, which shows either a preview of contacts, conversations and messages
 * together or, in full-screen mode, the single result type named by the config. onCreate picks the
 * layout and adds one fragment for each type it shows. Each change to the search text rebinds the
 * message and conversation fragments at once and asks every shown fragment to load after 300 ms,
 * cancelling any load still pending. The fragments report back through the public load flags,
 * showReadyListOrRoller and the show*Fragment methods, which switch the spinner, the empty view
 * and each result section.
 */
package com.android.messaging.ui.search;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.android.messaging.R;
import com.android.messaging.datamodel.data.SearchMainConfig;
import com.android.messaging.ui.BugleActionBarActivity;
import com.android.messaging.ui.ListEmptyView;

public class SearchMainActivity extends BugleActionBarActivity {
    /**
     * Number of results per section in the default preview mode, passed to the fragments as the
     * config limit.
     */
    private static final int PREVIEW_SIZE = 3;
    public static final String EXTRA_CONFIG = "extra_config";
    public ProgressBar mProgressBar;
    /**
     * Load flags read by showReadyListOrRoller; SearchConversationsFragment sets
     * isConversationLoaded after each load, and all three are cleared when the query becomes too
     * short.
     */
    public boolean isContactsLoaded;
    public boolean isConversationLoaded;
    public boolean isMessagesLoaded;
    /**
     * Delays loading; it only ever holds the pending load tasks, so clearing its queue cancels
     * them.
     */
    private final Handler mHandler = new Handler();
    private SearchView mSearchTextView;
    private String searchInText;
    private ViewGroup mSearchResultsLayout;
    /**
     * Read from the intent on a fresh start, otherwise taken from saved state through the state
     * helper.
     */
    SearchMainConfig config;
    /**
     * Public so the result fragments can show their view-all buttons and set their click
     * listeners.
     */
    public Button viewAllContactsButton, viewAllConvButton, viewAllMessagesButton;
    private ViewGroup mEmptySearchLayout;
    private ListEmptyView mEmptyView;
    private ViewGroup mContacts;
    private ViewGroup mConversations;
    private ViewGroup mMessages;
    private Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a fresh start reads the intent; after recreation, config is expected to come from
        // saved state.
        if (savedInstanceState == null) {
            config = getIntent().getExtras().getParcelable(EXTRA_CONFIG);
            // Without a config in the intent, the screen opens as a three-item preview of every
            // type.
            if (config == null) {
                config = new SearchMainConfig();
                config.setLimit(PREVIEW_SIZE);
                config.setFullScreen(false);
            }
        }
        // Full-screen contact search has its own layout with a multi-select variant, and
        // full-screen message search has another; everything else, including full-screen
        // conversations, uses the combined layout.
        if (config.isFullScreen() && config.getType() == SearchMainConfig.Type.CONTACTS) {
            setContentView(config.isMultiSelect() ? R.layout.search_contacts_multiselect : R.layout.search_main_activity_contacts);
        } else if (config.isFullScreen() && config.getType() == SearchMainConfig.Type.MESSAGES) {
            setContentView(R.layout.search_main_activity_messages);
        } else {
            setContentView(R.layout.search_main_activity);
        }
        mProgressBar = findViewById(R.id.pb_list_loading);
        viewAllContactsButton = findViewById(R.id.viewall_contacts_button);
        viewAllConvButton = findViewById(R.id.viewall_conversations_button);
        viewAllMessagesButton = findViewById(R.id.viewall_messages_button);
        mEmptySearchLayout = findViewById(R.id.empty_search_layout);
        mSearchResultsLayout = findViewById(R.id.search_results_layout);
        mEmptyView = findViewById(R.id.empty_search_view);
        // All three fragments get the same config, though only those that pass shouldShowFragment
        // are added.
        SearchConversationsFragment fragmentConversations = SearchConversationsFragment.newInstance(config);
        SearchMessagesFragment fragmentMessages = SearchMessagesFragment.newInstance(config);
        SearchContactsFragment fragmentContacts = SearchContactsFragment.newInstance(config);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (shouldShowFragment(SearchMainConfig.Type.CONTACTS)) {
            fragmentTransaction.replace(R.id.fragment_contacts, fragmentContacts);
            // In multi-select mode the forward button passes clicks to the contacts fragment's
            // checkSelectedContacts.
            if (config.isMultiSelect()) {
                findViewById(R.id.fab_forward).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        fragmentContacts.checkSelectedContacts();
                    }
                });
            }
        }
        if (shouldShowFragment(SearchMainConfig.Type.CONVERSATIONS)) {
            fragmentTransaction.replace(R.id.fragment_conversations, fragmentConversations);
        }
        if (shouldShowFragment(SearchMainConfig.Type.MESSAGES)) {
            fragmentTransaction.replace(R.id.fragment_messages, fragmentMessages);
        }
        // commitAllowingStateLoss lets the transaction go through even after state has been saved,
        // at the cost of losing it in that case.
        fragmentTransaction.commitAllowingStateLoss();
        mToolbar = findViewById(R.id.toolbar);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_arrow_back_dark, null);
        upArrow.setAutoMirrored(true);
        mToolbar.setNavigationIcon(upArrow);
        mToolbar.setNavigationContentDescription(R.string.back);
        mToolbar.setNavigationOnClickListener(view -> onBackButtonPressed());
        mSearchTextView = findViewById(R.id.search_text_view);
        String query = config.getQuery();
        // A preset query is put in the field without submitting it, and the spinner or results are
        // shown at once; the loads start further down.
        if (!TextUtils.isEmpty(query)) {
            mSearchTextView.setQuery(query, false);
            showReadyListOrRoller();
        }
        mSearchTextView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Reads the trimmed field text rather than newText, so a query of only spaces
                // counts as empty.
                String text = mSearchTextView.getQuery().toString().trim();
                // Drops any load scheduled by an earlier keystroke, so only the last change within
                // 300 ms reaches getData.
                mHandler.removeCallbacksAndMessages(null);
                // Needs at least two non-blank characters unless the config sets isShowInitList:
                // "a" is ignored and "ab" searches.
                if ((!TextUtils.isEmpty(text) && text.length() > 1) || config.isShowInitList()) {
                    showReadyListOrRoller();
                    // In full-screen mode only the fragment for the config's type is rebound; in
                    // preview mode all of them are.
                    if (!config.isFullScreen() || config.getType() == SearchMainConfig.Type.MESSAGES) {
                        fragmentMessages.setInfo(getBaseContext(), text);
                    }

                    if (!config.isFullScreen() || config.getType() == SearchMainConfig.Type.CONVERSATIONS) {
                        fragmentConversations.setInfo(getBaseContext(), text);
                    }
                    // Binding happens at once but loading waits 300 ms; the contacts fragment is
                    // not rebound first and only receives the text.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!config.isFullScreen() || config.getType() == SearchMainConfig.Type.CONTACTS) {
                                fragmentContacts.getData(text);
                            }
                            if (!config.isFullScreen() || config.getType() == SearchMainConfig.Type.MESSAGES) {
                                fragmentMessages.getData(text);
                            }
                            if (!config.isFullScreen() || config.getType() == SearchMainConfig.Type.CONVERSATIONS) {
                                fragmentConversations.getData();
                            }
                        }
                    }, 300);


                } else {
                    // A query that is too short resets all load flags and hides the spinner before
                    // showing the empty layout.
                    isContactsLoaded = false;
                    isConversationLoaded = false;
                    isMessagesLoaded = false;
                    mProgressBar.setVisibility(View.INVISIBLE);
                    showEmptyListUI(true);


                }
                return true;
            }
        });

        searchInText = getString(R.string.search_list_empty_text);
        mContacts = findViewById(R.id.cv_contacts);
        mConversations = findViewById(R.id.cv_conversations);
        mMessages = findViewById(R.id.cv_messages);
        mContacts.setVisibility(View.GONE);
        // The conversation and message sections may be absent from the chosen layout, so they are
        // null-checked; the contacts section is used without a check.
        if (mConversations != null) {
            mConversations.setVisibility(View.GONE);
        }
        if (mMessages != null) {
            mMessages.setVisibility(View.GONE);
        }
        // Full-screen searches get a hint naming their one result type, while the preview keeps
        // the general text.
        if (config.isFullScreen()) {
            switch (config.getType()) {
                case MESSAGES:
                    searchInText = getString(R.string.search_messages_empty_text);
                    break;
                case CONTACTS:
                    searchInText = getString(R.string.search_contacts_empty_text);
                    break;
                case CONVERSATIONS:
                    searchInText = getString(R.string.search_conv_empty_text);
                    break;
            }

        }
        mEmptyView.setTextHint(searchInText);
        // Starts a search at once for a preset query or a requested initial list, like the text
        // listener but without the length check.
        if (!TextUtils.isEmpty(query) || config.isShowInitList()) {
            // A missing query becomes an empty string so the fragments still receive text.
            final String fquery = query == null ? "" : query;

            if (!config.isFullScreen() || config.getType() == SearchMainConfig.Type.MESSAGES) {
                fragmentMessages.setInfo(getBaseContext(), fquery);
            }

            if (!config.isFullScreen() || config.getType() == SearchMainConfig.Type.CONVERSATIONS) {
                // The conversations fragment gets the whole config here, whereas the text listener
                // passes only the text and keeps just the limit.
                fragmentConversations.setInfo(getBaseContext(), config);
            }

            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!config.isFullScreen() || config.getType() == SearchMainConfig.Type.CONTACTS) {
                        fragmentContacts.getData(fquery);
                    }
                    if (!config.isFullScreen() || config.getType() == SearchMainConfig.Type.MESSAGES) {
                        fragmentMessages.getData(fquery);
                    }
                    if (!config.isFullScreen() || config.getType() == SearchMainConfig.Type.CONVERSATIONS) {
                        fragmentConversations.getData();
                    }
                }
            }, 300);
        }
    }

    /**
     * True for every type in preview mode, and only for the config's type in full-screen mode.
     */
    private boolean shouldShowFragment(SearchMainConfig.Type mtype) {
        return !config.isFullScreen() || config.getType() == mtype;
    }

    public void showReadyListOrRoller() {
        // The preview waits for all three sections, while full-screen mode needs only one flag
        // because only one fragment loads.
        boolean visibility = this.isContactsLoaded && this.isConversationLoaded && this.isMessagesLoaded;
        if (config.isFullScreen()) {
            visibility = this.isContactsLoaded || this.isConversationLoaded || this.isMessagesLoaded;
        }
        // While loading, the empty layout shows with the spinner and the empty view hidden; once
        // loaded, the results layout and the empty view show and the spinner hides.
        showEmptyListUI(!visibility);
        mEmptyView.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
        mProgressBar.setVisibility(visibility ? View.INVISIBLE : View.VISIBLE);
    }

    public void showContactsFragment(boolean isShow) {
        mContacts.setVisibility(isShow ? View.VISIBLE : View.GONE);
        updateNoResultsUI();
    }

    public void showConvFragment(boolean isShow) {
        mConversations.setVisibility(isShow ? View.VISIBLE : View.GONE);
        updateNoResultsUI();
    }

    public void showMessagesFragment(boolean isShow) {
        mMessages.setVisibility(isShow ? View.VISIBLE : View.GONE);
        updateNoResultsUI();
    }

    /**
     * Switches between the empty layout and the results layout; when empty, it also resets the
     * hint to the current mode's search prompt.
     */
    private void showEmptyListUI(boolean isEmpty) {
        if (isEmpty) {
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyView.setTextHint(searchInText);
        }
        mEmptySearchLayout.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        mSearchResultsLayout.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    /**
     * Runs after any section changes visibility; a section missing from the layout counts as
     * hidden.
     */
    private void updateNoResultsUI() {
        boolean noData = (mContacts.getVisibility() == View.GONE) &&
                (mMessages == null || mMessages.getVisibility() == View.GONE) &&
                (mConversations == null || mConversations.getVisibility() == View.GONE);
        // With every section hidden and a non-blank query, the results layout gives way to a
        // no-results message; otherwise the hint goes back to the search prompt.
        if (noData && !TextUtils.isEmpty(mSearchTextView.getQuery().toString().trim())) {
            mSearchResultsLayout.setVisibility(View.GONE);
            mEmptyView.setTextHint(getString(R.string.search_messages_list_empty_text));
            mEmptySearchLayout.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setTextHint(searchInText);
        }
    }

    public void onBackButtonPressed() {
        onBackPressed();
    }
}
