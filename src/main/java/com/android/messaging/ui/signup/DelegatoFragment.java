/*
 * Shows a sign-up welcome screen whose consent text carries a tappable policy link, and whose
 * submit button asks the hosting sign-up activity to open sign-in. onViewCreated builds the
 * consent span. Taps on the link and on the policy view both reach one handler, which reports an
 * event and opens the agreement page in an in-app web preview. Submit taps are throttled by a
 * timestamp kept on the instance.
 */
package com.android.messaging.ui.signup;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.android.messaging.R;
import com.android.messaging.ui.BaseFragment;
import com.android.messaging.ui.UIIntents;
import com.android.messaging.ui.assistant.base.ToolBarConfig;
import com.android.messaging.ui.assistant.base.navigation.AutoLayoutNavigationBuilder;
import com.android.messaging.ui.assistant.base.navigation.NavigationBuilder;

public class DelegatoFragment extends BaseFragment {
    @BindView(R.id.tv_info)
    TextView infoTextView;

    @BindColor(R.color.blue)
    int blue;

    @BindColor(R.color.gray_disabled)
    int gray;
    @BindView(R.id.tv_policy)
    TextView mPolicy;

    /**
     * Time in milliseconds of the last accepted submit tap. It starts at zero, so the first tap
     * always passes the 200 ms check.
     */
    private long mLastClickTime = 0;

    public DelegatoFragment() {}

    /**
     * The toolbar gets an empty title, no elevation, a left-aligned title and navigation icon type
     * -1, and is handed to the fragment before it is shown.
     */
    public static DelegatoFragment newInstance() {
        DelegatoFragment fragment = new DelegatoFragment();
        ToolBarConfig configToolBar = new ToolBarConfig("");
        configToolBar.isTitleCentered = false;
        configToolBar.hasElevation = false;
        configToolBar.navigationIconType = -1;
        fragment.assignToolBarConfig(configToolBar);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final String link = getString(R.string.signup_consent_link);
        SpannableString span = null;
        final String text = getString(R.string.signup_consent);
        span = new SpannableString(text);
        // The link range is the first occurrence of the link phrase inside the consent text, from
        // index to index plus the phrase length.
        int index = text.indexOf(link);
        setClickableSpan(span,index, index + link.length());
        // The SPANNABLE buffer type keeps the spans attached, so the link region stays tappable.
        mPolicy.setText(span, TextView.BufferType.SPANNABLE);

        reportFirebaseEvent("signup_app_start");
    }

    @Override
    protected NavigationBuilder buildNavigation() {
        AutoLayoutNavigationBuilder builder = AutoLayoutNavigationBuilder.navigation(getLayoutId());
        builder.toolbarNavigationIcon(-1);
        // The toolbar settings are replaced with a config that also hides the bottom navigation.
        // The returned builder carries only the layout and icon -1.
        toolBarConfig = new ToolBarConfig();
        toolBarConfig.hasElevation = false;
        toolBarConfig.hidesBottomNavigation = true;
        toolBarConfig.isTitleCentered = false;

        return builder;
    }

    @Override
    public void willBeDisplayed() {
        super.willBeDisplayed();
    }

    @Override
    public void willBeHidden() {
        super.willBeHidden();
    }

    @OnClick(2131427620)
    void submitClick() {
        // Example: an accepted tap at 10,000 ms and a next tap at 10,150 ms give 150 < 200, so the
        // second tap is dropped. The timestamp moves only on accepted taps, so rapid tapping lets
        // through about one tap per 200 ms. The cast below requires a SignupActivity host.
        long now = System.currentTimeMillis();
        if (now - mLastClickTime < 200) {
            return;
        }
        mLastClickTime = System.currentTimeMillis();
        reportFirebaseEvent("signup_btn_signin_clicked");
        ((SignupActivity) getBaseActivity()).navigateToSignIn();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.delegato_fragment;
    }

    /**
     * Puts a link span and a normal-weight style span over start to end. The inclusive flags make
     * text inserted at either edge join both spans.
     */
    private void setClickableSpan(SpannableString s, int start, int end) {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View textView) {
                onPolicyInClick();
            }

            // Paints the link in the bound blue color and removes the default underline.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(DelegatoFragment.this.blue);
                ds.setUnderlineText(false);
            }
        };
        StyleSpan boldStyle = new StyleSpan(Typeface.NORMAL);
        // A range outside the text, such as start -1 when the phrase is missing, makes setSpan
        // throw. The exception is printed and the text is shown with whatever spans were already
        // set.
        try {
            s.setSpan(clickableSpan,start,end,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            s.setSpan(boldStyle,start,end,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached both from the link span and from the direct click binding on the policy view.
     */
    @OnClick(R.id.tv_policy)
    void onPolicyInClick() {
        reportFirebaseEvent("signup_useragreement");
        UIIntents.get()
                .launchWebPreviewForUrl(getActivity(),getString(R.string.privacy_policy_title),"https://www.app-site.example/useragreement");
    }
}
