/*
 * createIntent packs a fragment class name, a title string resource and an arguments bundle into
 * extras. On first creation, onCreate reads them back, builds the fragment through the fragment
 * factory and puts it into the window's content with a left-aligned toolbar title.
 */
package com.android.messaging.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.messaging.R;
import com.android.messaging.ui.assistant.base.ToolBarConfig;

/**
 * Hosts one BaseFragment, named by class in the intent with its arguments; the fragment's toolbar
 * carries the given title.
 */
public class BaseOneFragmentActivity extends BaseFragmentsActivity {

    public static Intent createIntent(final Context context, final String fragmentClass, final int titleResId,
            final Bundle args) {
        return new Intent(context, BaseOneFragmentActivity.class)
                .putExtra(UIIntents.UI_INTENT_EXTRA_FRAGMENT_CLASS, fragmentClass)
                .putExtra(UIIntents.UI_INTENT_EXTRA_TITLE, titleResId)
                .putExtra(UIIntents.UI_INTENT_EXTRA_FRAGMENT_ARGS, args);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment itself, so building it again
        // would add a second copy.
        if (savedInstanceState == null) {
            final Intent intent = getIntent();
            final BaseFragment fragment = (BaseFragment) getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), intent.getStringExtra(UIIntents.UI_INTENT_EXTRA_FRAGMENT_CLASS));
            final Bundle args = intent.getBundleExtra(UIIntents.UI_INTENT_EXTRA_FRAGMENT_ARGS);
            // A missing arguments bundle becomes an empty one, so the fragment can read its
            // arguments without a null check.
            fragment.setArguments(args != null ? args : new Bundle());
            // Without a title extra the app name is used.
            final ToolBarConfig config = new ToolBarConfig(getString(intent.getIntExtra(UIIntents.UI_INTENT_EXTRA_TITLE, R.string.app_name)));
            config.isTitleCentered = false;
            fragment.assignToolBarConfig(config);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }
}
