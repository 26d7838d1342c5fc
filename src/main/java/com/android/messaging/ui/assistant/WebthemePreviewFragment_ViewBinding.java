/*
 * Connects a WebthemePreviewFragment to the views in its layout. The constructor looks up each
 * required view by id and stores it in the fragment's fields. It also attaches debouncing click
 * listeners that forward taps to the fragment's tryFreeClick, createFromTemplateClick, nextTheme,
 * previousTheme and cancelPreview methods. The clickable views are also held in this object's own
 * fields so that unbind can later detach their listeners and null the fragment's view fields. A
 * second unbind throws IllegalStateException.
 */
package com.android.messaging.ui.assistant;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class WebthemePreviewFragment_ViewBinding implements Unbinder {
    private WebthemePreviewFragment target;
    /**
     * Each of these fields keeps one clickable view only so that unbind can clear its listener.
     * The view stored last has no matching field on the fragment, so this is the only reference to
     * it.
     */
    private View view2131427645;
    private View view2131427646;
    private View view2131427644;
    private View view2131427639;
    private View view2131428395;

    /**
     * If an id is missing from source, Utils.findRequiredView fails, and the description string
     * names the field and method in the error. A layout lacking any of these views therefore fails
     * here, at bind time, rather than at first use.
     */
    public WebthemePreviewFragment_ViewBinding(final WebthemePreviewFragment target, View source) {
        this.target = target;

        View view;
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.btn_use_template, "field 'mBtnUseTemplate' and method 'tryFreeClick'");
        target.mBtnUseTemplate = Utils.castView(view, R.id.btn_use_template, "field 'mBtnUseTemplate'", MaterialButton.class);
        view2131427645 = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap on the
        // use-template button reaches tryFreeClick once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tryFreeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_create_from_template, "field 'mBtnCreateFromTemplate' and method 'createFromTemplateClick'");
        target.mBtnCreateFromTemplate = Utils.castView(view, R.id.btn_create_from_template, "field 'mBtnCreateFromTemplate'", Button.class);
        view2131427646 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.createFromTemplateClick();
            }
        });
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_savetemplate_working, "field 'mProgressBar'", ProgressBar.class);
        target.mWebLoading = Utils.findRequiredViewAsType(source, R.id.pb_web_loading, "field 'mWebLoading'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.btn_preview_next, "field 'mBtnNext' and method 'nextTheme'");
        target.mBtnNext = Utils.castView(view, R.id.btn_preview_next, "field 'mBtnNext'", FloatingActionButton.class);
        view2131427644 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nextTheme();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_preview_previous, "field 'mBtnPrevious' and method 'previousTheme'");
        target.mBtnPrevious = Utils.castView(view, R.id.btn_preview_previous, "field 'mBtnPrevious'", FloatingActionButton.class);
        view2131427639 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.previousTheme();
            }
        });
        // The cancel button is bound for its click only; the fragment has no field for it, so only
        // the listener and the local copy below are set.
        view = Utils.findRequiredView(source, R.id.btn_cancel_preview, "method 'cancelPreview'");
        view2131428395 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelPreview();
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared before the fields are nulled, so a repeated unbind hits the null check
        // and throws instead of running twice.
        final WebthemePreviewFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.webView = null;
        target.mBtnUseTemplate = null;
        target.mBtnCreateFromTemplate = null;
        target.mProgressBar = null;
        target.mWebLoading = null;
        target.mBtnNext = null;
        target.mBtnPrevious = null;

        // Removing each listener drops the anonymous listener objects, which capture the fragment,
        // from views that may outlive this binding.
        view2131427645.setOnClickListener(null);
        this.view2131427645 = null;
        view2131427646.setOnClickListener(null);
        this.view2131427646 = null;
        view2131427644.setOnClickListener(null);
        this.view2131427644 = null;
        view2131427639.setOnClickListener(null);
        this.view2131427639 = null;
        view2131428395.setOnClickListener(null);
        this.view2131428395 = null;
    }
}
