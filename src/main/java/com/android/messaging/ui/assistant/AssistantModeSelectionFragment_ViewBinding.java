/*
 * Wires the mode-selection fragment's fields and click handlers to the views of its layout, and
 * later releases them. The constructor looks each view up by id in source and assigns layout
 * groups, titles, check marks and permission labels to the fragment's fields. It gives each
 * tappable view a debounced listener that calls one fragment handler. Five views are both a field
 * and a click target, six are click targets only, and each tappable view is kept in a private
 * field so unbind can detach its listener. unbind clears target first, then nulls every field and
 * listener it set, and throws if called again.
 */
package com.android.messaging.ui.assistant;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.messaging.R;

public class AssistantModeSelectionFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; it becomes null once unbind has run, which is how a second unbind is
     * detected.
     */
    private AssistantModeSelectionFragment target;

    /**
     * Tappable views kept only so unbind can remove their listeners; the fragment cannot reach
     * these fields.
     */
    private View operatesDefaultAppView;
    private View operatesWhatsAppView;
    private View operatesWhatsAppBusinessView;
    private View repliesManualView;
    private View repliesAIView;
    private View allAppsBecomeProView;
    private View operatesDefaultAppInfoView;
    private View operatesWhatsAppInfoView;
    private View operatesWhatsAppBusinessInfoView;
    private View repliesManualTutorialView;
    private View repliesAITutorialView;

    /**
     * Each lookup throws with a message naming the field or method when the layout has no view
     * with that id, so the fragment's layout must contain every id used here.
     */
    public AssistantModeSelectionFragment_ViewBinding(final AssistantModeSelectionFragment target,
                                                      View source) {
        this.target = target;

        // Typed lookups also check the view's class and throw if it is not the ViewGroup, TextView
        // or ImageView the field declares.
        target.mMainScrollview = Utils.findRequiredViewAsType(source, R.id.nsv_main, "field 'mMainScrollview'", ViewGroup.class);
        // The focus stub is bound as a plain View, with no type check.
        target.focusStubView = Utils.findRequiredView(source, R.id.v_focus_stub, "field 'focusStubView'");
        target.mLoadingContentLayout = Utils.findRequiredViewAsType(source, R.id.llLoadingContent, "field 'mLoadingContentLayout'", ViewGroup.class);
        target.mLoadingProgressLayout = Utils.findRequiredViewAsType(source, R.id.lvProgress, "field 'mLoadingProgressLayout'", ViewGroup.class);
        target.mOperatesOnProGroup = Utils.findRequiredViewAsType(source, R.id.llOperatesOn, "field 'mOperatesOnProGroup'", ViewGroup.class);
        // For a view that is both a field and a click target, one lookup is shared: the view is
        // cast into the fragment field, remembered for unbind, then given its listener.
        View view = Utils.findRequiredView(source, R.id.llOperatesDefaultApp, "field 'mOperatesDefaultAppGroup' and method 'replyModeDefaultClick'");
        target.mOperatesDefaultAppGroup = Utils.castView(view, R.id.llOperatesDefaultApp, "field 'mOperatesDefaultAppGroup'", ViewGroup.class);
        operatesDefaultAppView = view;
        // The handlers take no arguments, so the tapped view is not passed on to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.replyModeDefaultClick();
            }
        });
        target.mOperatesDefaultAppTitle = Utils.findRequiredViewAsType(source, R.id.tvOperatesDefaultApp, "field 'mOperatesDefaultAppTitle'", TextView.class);
        target.mOperatesDefaultAppCheck = Utils.findRequiredViewAsType(source, R.id.ivOperatesDefaultApp, "field 'mOperatesDefaultAppCheck'", ImageView.class);
        // The local view variable is reused for each combined binding, so each view must be stored
        // in its private field before the variable is overwritten.
        view = Utils.findRequiredView(source, R.id.llOperatesWhatsApp, "field 'mOperatesWhatsAppGroup' and method 'replyModeWhatsAppClick'");
        target.mOperatesWhatsAppGroup = Utils.castView(view, R.id.llOperatesWhatsApp, "field 'mOperatesWhatsAppGroup'", ViewGroup.class);
        operatesWhatsAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.replyModeWhatsAppClick();
            }
        });
        target.mOperatesWhatsAppTitle = Utils.findRequiredViewAsType(source, R.id.tvOperatesWhatsApp, "field 'mOperatesWhatsAppTitle'", TextView.class);
        target.mOperatesWhatsAppCheck = Utils.findRequiredViewAsType(source, R.id.ivOperatesWhatsApp, "field 'mOperatesWhatsAppCheck'", ImageView.class);
        // The WhatsApp groups carry a permissions label as well as a title and a check mark; the
        // default-app group has no such label.
        target.mOperatesWhatsAppPerms = Utils.findRequiredViewAsType(source, R.id.tvOperatesWhatsAppPerms, "field 'mOperatesWhatsAppPerms'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llOperatesWhatsAppBusiness, "field 'mOperatesWhatsAppBusinessGroup' and method 'replyModeWhatsAppBusinessClick'");
        target.mOperatesWhatsAppBusinessGroup = Utils.castView(view, R.id.llOperatesWhatsAppBusiness, "field 'mOperatesWhatsAppBusinessGroup'", ViewGroup.class);
        operatesWhatsAppBusinessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.replyModeWhatsAppBusinessClick();
            }
        });
        target.mOperatesWhatsAppBusinessTitle = Utils.findRequiredViewAsType(source, R.id.tvOperatesWhatsAppBusiness, "field 'mOperatesWhatsAppBusinessTitle'", TextView.class);
        target.mOperatesWhatsAppBusinessCheck = Utils.findRequiredViewAsType(source, R.id.ivOperatesWhatsAppBusiness, "field 'mOperatesWhatsAppBusinessCheck'", ImageView.class);
        target.mOperatesWhatsAppBusinessPerms = Utils.findRequiredViewAsType(source, R.id.tvOperatesWhatsAppBusinessPerms, "field 'mOperatesWhatsAppBusinessPerms'", TextView.class);
        // The two reply-mode groups follow the same pattern but have only a permissions label,
        // with no title or check mark field.
        view = Utils.findRequiredView(source, R.id.llRepliesWithManual, "field 'mRepliesManualGroup' and method 'repliesManualClick'");
        target.mRepliesManualGroup = Utils.castView(view, R.id.llRepliesWithManual, "field 'mRepliesManualGroup'", ViewGroup.class);
        repliesManualView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.repliesManualClick();
            }
        });
        target.mRepliesManualPerms = Utils.findRequiredViewAsType(source, R.id.tvRepliesWithManualPerms, "field 'mRepliesManualPerms'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llRepliesWithAI, "field 'mRepliesWithAIGroup' and method 'repliesAIClick'");
        target.mRepliesWithAIGroup = Utils.castView(view, R.id.llRepliesWithAI, "field 'mRepliesWithAIGroup'", ViewGroup.class);
        repliesAIView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.repliesAIClick();
            }
        });
        target.mRepliesWithAIPerms = Utils.findRequiredViewAsType(source, R.id.tvRepliesWithAIPerms, "field 'mRepliesWithAIPerms'", TextView.class);
        // From here on, views only carry a click handler and never become fragment fields.
        allAppsBecomeProView = Utils.findRequiredView(source, R.id.llAllAppsBecomePro, "method 'allAppsBecomeProClick'");

        allAppsBecomeProView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.allAppsBecomeProClick();
            }
        });

        // Each info row calls its own handler, one for each operating app.
        operatesDefaultAppInfoView = Utils.findRequiredView(source, R.id.llOperatesDefaultAppInfo, "method 'operatesDefAppInfoClick'");

        operatesDefaultAppInfoView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.operatesDefAppInfoClick();
            }
        });

        operatesWhatsAppInfoView = Utils.findRequiredView(source, R.id.llOperatesWhatsAppInfo, "method 'operatesWhatsAppInfoClick'");

        operatesWhatsAppInfoView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.operatesWhatsAppInfoClick();
            }
        });

        operatesWhatsAppBusinessInfoView = Utils.findRequiredView(source, R.id.llOperatesWhatsAppBusinessInfo, "method 'operatesWhatsAppBusinessInfoClick'");

        operatesWhatsAppBusinessInfoView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.operatesWhatsAppBusinessInfoClick();
            }
        });

        // The two tutorial targets are bound as click targets only, each with its own handler.
        repliesManualTutorialView = Utils.findRequiredView(source, R.id.rgRepliesWithManualTutorial, "method 'repliesManualTutorialClick'");

        repliesManualTutorialView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.repliesManualTutorialClick();
            }
        });

        repliesAITutorialView = Utils.findRequiredView(source, R.id.rgRepliesWithAITutorial, "method 'repliesAITutorialClick'");

        repliesAITutorialView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.repliesAITutorialClick();
            }
        });

    }

    /**
     * Releases everything the constructor set in two passes: the fragment's fields first, then the
     * listeners on the tappable views.
     */
    @Override
    public void unbind() {
        AssistantModeSelectionFragment target = this.target;
        // Copying target into a local before clearing the field lets the rest of the method use
        // the fragment while the field already marks the binding as cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Every fragment field assigned in the constructor is nulled here, so the fragment stops
        // holding its views; a field added to the constructor needs a matching line here.
        target.mMainScrollview = null;
        target.focusStubView = null;

        target.mLoadingContentLayout = null;
        target.mLoadingProgressLayout = null;
        target.mOperatesOnProGroup = null;
        target.mOperatesDefaultAppGroup = null;
        target.mOperatesDefaultAppTitle = null;
        target.mOperatesDefaultAppCheck = null;
        target.mOperatesWhatsAppGroup = null;
        target.mOperatesWhatsAppTitle = null;
        target.mOperatesWhatsAppCheck = null;
        target.mOperatesWhatsAppPerms = null;
        target.mOperatesWhatsAppBusinessGroup = null;
        target.mOperatesWhatsAppBusinessTitle = null;
        target.mOperatesWhatsAppBusinessCheck = null;
        target.mOperatesWhatsAppBusinessPerms = null;
        target.mRepliesManualGroup = null;
        target.mRepliesManualPerms = null;
        target.mRepliesWithAIGroup = null;
        target.mRepliesWithAIPerms = null;

        // Removing each listener drops that listener's reference to the fragment, and nulling the
        // private field drops this object's reference to the view.
        operatesDefaultAppView.setOnClickListener(null);
        operatesDefaultAppView = null;
        operatesWhatsAppView.setOnClickListener(null);
        operatesWhatsAppView = null;
        operatesWhatsAppBusinessView.setOnClickListener(null);
        operatesWhatsAppBusinessView = null;
        repliesManualView.setOnClickListener(null);
        repliesManualView = null;
        repliesAIView.setOnClickListener(null);
        repliesAIView = null;
        allAppsBecomeProView.setOnClickListener(null);
        allAppsBecomeProView = null;
        operatesDefaultAppInfoView.setOnClickListener(null);
        operatesDefaultAppInfoView = null;
        operatesWhatsAppInfoView.setOnClickListener(null);
        operatesWhatsAppInfoView = null;
        operatesWhatsAppBusinessInfoView.setOnClickListener(null);
        operatesWhatsAppBusinessInfoView = null;
        repliesManualTutorialView.setOnClickListener(null);
        repliesManualTutorialView = null;
        repliesAITutorialView.setOnClickListener(null);
        repliesAITutorialView = null;
    }
}
