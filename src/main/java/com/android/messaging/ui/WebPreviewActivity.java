/*
 * Loads the URL passed under UIIntents.UI_INTENT_EXTRA_URL into a web view and shows a progress
 * bar while each page loads. The action bar shows the passed title with an up arrow, and pressing
 * the arrow closes the screen.
 */
package com.android.messaging.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;

import com.android.messaging.databinding.WebPreviewActivityBinding;

/**
 * Shows a page of the app's site (policy, agreement) inside the app, titled by the caller.
 */
public class WebPreviewActivity extends BugleActionBarActivity {
    private WebPreviewActivityBinding mBinding;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = WebPreviewActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Setting a WebViewClient also keeps followed links inside this web view rather than
        // sending them to a browser.
        mBinding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
                // Fires again for each redirect or followed link, so the bar reappears for every
                // new page.
                mBinding.pbWebLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(final WebView view, final String url) {
                mBinding.pbWebLoading.setVisibility(View.GONE);
            }
        });
        mBinding.webview.loadUrl(getIntent().getStringExtra(UIIntents.UI_INTENT_EXTRA_URL));
        invalidateActionBar();
    }

    @Override
    protected void updateActionBar(final ActionBar actionBar) {
        super.updateActionBar(actionBar);
        actionBar.setTitle(getIntent().getStringExtra(UIIntents.UI_INTENT_EXTRA_TITLE));
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Finishes rather than navigating to a parent, so the user returns to whichever screen
        // opened this one.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
