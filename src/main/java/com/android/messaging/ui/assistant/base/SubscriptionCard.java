/*
 * A card view that shows one subscription plan with a buy button and reports the chosen plan to a
 * listener. The constructor reads the title, description and hide-button attributes from XML,
 * inflates the card layout into itself and binds the child views. Callers then fill in the price
 * with populateWithProductDetailsAndPrice or populateWithSubscriptionAndPrice, and may mark the
 * card as the current plan with makeCurrentPlan. A buy click sends whatever product the last
 * populate call stored, so a card filled from a CallAssistSubscription reports null.
 */
package com.android.messaging.ui.assistant.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.BidiFormatter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.internal.DebouncingOnClickListener;

import com.android.billingclient.api.ProductDetails;
import com.android.messaging.R;
import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistSubscription;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class SubscriptionCard extends MaterialCardView {

    public interface SubscriptionCardListener {
        /**
         * Called from the buy button with the product stored by the last populate call, which can
         * be null.
         */
        void onPlanSelected(final ProductDetails planId);
    }

    @Nullable
    private SubscriptionCardListener mListener;

    /**
     * Read once in the constructor; getString gives null for an attribute that is not set, and
     * that null is passed on to setText.
     */
    protected final String mTitleText;
    protected final String mDescriptionTitle;
    protected final String mDescriptionText;
    /**
     * Applied only in the constructor; makeCurrentPlan later sets the button visibility whatever
     * this flag holds.
     */
    protected boolean mHideButton;

    private final MaterialButton mButtonBuy;
    private final TextView mTitle;
    private final TextView mTrialInfoTitle;
    private final TextView mDescriptionTitleView;
    private final TextView mDescriptionTextView;

    private final TextView mCurrentPlan;
    /**
     * Written by the populate methods and read by the buy click and by getSkuDetailsPricePlan.
     */
    private ProductDetails mCurrentProduct;
    private CallAssistSubscription mCurrentSubscription;
    protected BidiFormatter bidiFormatter = BidiFormatter.getInstance();

    public SubscriptionCard(@NonNull final Context context) {
        this(context, null);
    }

    public SubscriptionCard(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, R.attr.subscriptionCardStyle);
    }

    public SubscriptionCard(@NonNull final Context context,
            @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // No defStyleAttr is passed here, so values supplied only through the
        // subscriptionCardStyle style are not read for these attributes.
        final TypedArray a =
                context.obtainStyledAttributes(
                        attrs,
                        R.styleable.SubscriptionCard);

        // Indices into R.styleable.SubscriptionCard
        mTitleText = a.getString(R.styleable.SubscriptionCard_cardTitle);
        mDescriptionTitle =
                a.getString(R.styleable.SubscriptionCard_cardDescriptionTitle);
        mDescriptionText =
                a.getString(R.styleable.SubscriptionCard_cardDescriptionText);
        mHideButton =
                a.getBoolean(R.styleable.SubscriptionCard_cardHideButton, false);

        a.recycle();

        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true puts the layout's children inside this card, so the findViewById calls
        // below can find them.
        inflater.inflate(R.layout.subscription_card, this, true);

        mTitle = findViewById(R.id.subscription_card_title);
        mTrialInfoTitle = findViewById(R.id.tv_info_subtitle);
        mDescriptionTitleView = findViewById(R.id.subscription_description_title);
        mDescriptionTextView = findViewById(R.id.subscription_description_text);
        mButtonBuy = findViewById(R.id.btnMonthly);
        mCurrentPlan = findViewById(R.id.currentPlan);

        mTitle.setText(mTitleText);
        mDescriptionTitleView.setText(mDescriptionTitle);
        mDescriptionTextView.setText(mDescriptionText);
        mButtonBuy.setVisibility(mHideButton ? View.GONE : View.VISIBLE);
        // The debouncing listener drops rapid repeat taps, so a double tap triggers at most one
        // onPlanSelected.
        mButtonBuy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                if (mListener != null) {
                    mListener.onPlanSelected(mCurrentProduct);
                }
            }
        });
    }

    public void setSubscriptionCardListener(@NonNull final SubscriptionCardListener listener) {
        mListener = listener;
    }

    public void populateWithProductDetailsAndPrice(@NonNull final ProductDetails planProduct,
            @NonNull final String skuDetailsPricePlan) {
        mCurrentProduct = planProduct;
        // Each populate call hides the current-plan label; makeCurrentPlan marks the current plan
        // with the card stroke instead.
        mCurrentPlan.setVisibility(GONE);
        mButtonBuy.setText(skuDetailsPricePlan);
    }

    public void populateWithSubscriptionAndPrice(@NonNull final CallAssistSubscription subscription,
            @NonNull final String priceDetailsPricePlan) {
        // Clearing the product makes a later buy click report null to the listener.
        mCurrentProduct = null;
        mCurrentSubscription = subscription;
        mCurrentPlan.setVisibility(GONE);
        // INVISIBLE keeps the trial line's layout space, where GONE would collapse it.
        mTrialInfoTitle.setVisibility(View.INVISIBLE);
        mButtonBuy.setText(priceDetailsPricePlan);
    }

    public String getBuyText() {
        return mButtonBuy.getText().toString();
    }

    /**
     * A current plan hides the buy button and the trial line and gets a 2px gray outline; any
     * other plan gets a transparent outline of width 0.
     */
    public void makeCurrentPlan(final ProductDetails currentProduct, final boolean isCurrentPlan) {
        mButtonBuy.setVisibility(isCurrentPlan ? GONE : VISIBLE);
        mTrialInfoTitle.setVisibility(isCurrentPlan ? View.INVISIBLE : VISIBLE);
        if (isCurrentPlan) {
            setStrokeColor(getResources().getColor(R.color.gray_disabled_80_opacity, null));
            setStrokeWidth(2);
        } else {
            setStrokeColor(getResources().getColor(R.color.transparent, null));
            setStrokeWidth(0);
        }
    }
    public String getSkuDetailsPricePlan(ProductDetails sku) {
        // Reads the stored product, so populateWithProductDetailsAndPrice must have run first.
        // Example: if the first offer lists two phases, such as a trial and a regular price, the
        // price is taken from the first phase of the second offer instead.
        ProductDetails.PricingPhase pricingPhase = mCurrentProduct.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0);
        if (mCurrentProduct.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().size() > 1) {
            pricingPhase = mCurrentProduct.getSubscriptionOfferDetails().get(1).getPricingPhases().getPricingPhaseList().get(0);
        }
        // unicodeWrap isolates the price so that its currency sign keeps its place inside
        // right-to-left text.
        String mPrice=  bidiFormatter.unicodeWrap(pricingPhase.getFormattedPrice());
        String sPeriod = pricingPhase.getBillingPeriod();
        // Billing periods are ISO 8601 durations: P1M picks the monthly string and P1Y the yearly
        // one, while any other period, such as P1W, falls through to the bare wrapped price.
        switch (sPeriod) {
            case "P1M":
                return getResources()
                        .getString(R.string.subscription_monthly_price, mPrice);
            case "P1Y":
                return getResources()
                        .getString(R.string.subscription_yearly_price, mPrice);

        }
        return mPrice;
    }

}
