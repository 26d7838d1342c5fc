/*
 * Captures a user's purchase state: four single purchase records (a private subscription, a Google
 * Play subscription, a Google Play one-time product and a PayPal order) plus three lists of
 * purchasable plans, with the subscription plans kept in the parent's items list. fromMap builds
 * it from a decoded response map. The status methods derive premium, lapsed and trial answers from
 * the single records, and the price methods look plans up by id in the lists. It also round-trips
 * through an Android Parcel, with writeToParcel and CREATOR sharing one fixed field order.
 */
package com.belravan.client.sdk.dataobjects;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.user.assistant.CallAssistSubscription;
import com.belravan.client.sdk.util.ConfigurationConstants;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SubscriptionStateResult extends ListItemsResult implements Parcelable {
    /**
     * Start as empty lists, so the price lookups can iterate a new instance without a null check.
     */
    private List<CallAssistSubscription> eligibleProducts = new ArrayList<>();
    private List<CallAssistSubscription> eligiblePaypal = new ArrayList<>();

    /**
     * Any of these may be null; the status methods check each one for null before reading it.
     */
    private CallAssistSubscription privateSubscription;
    private CallAssistSubscription gplaySubscription;
    private CallAssistSubscription gplayLifetimeProduct;
    private CallAssistSubscription paypalLifetimeProduct;

    public SubscriptionStateResult() {
    }

    /**
     * Copy constructor: parent fields go through the parent's copy constructor, the four records
     * are shared by reference, and the two lists are copied into new ArrayLists holding the same
     * elements, so adding to or removing from the copy's lists leaves the source's lists as they
     * were. A null source list leaves the copy's default empty list in place.
     */
    public SubscriptionStateResult(SubscriptionStateResult subscriptionStateResult) {
        super(subscriptionStateResult); //parent members
        this.privateSubscription = subscriptionStateResult.privateSubscription;
        this.gplaySubscription = subscriptionStateResult.gplaySubscription;
        this.gplayLifetimeProduct = subscriptionStateResult.gplayLifetimeProduct;
        this.paypalLifetimeProduct = subscriptionStateResult.paypalLifetimeProduct;
        if (subscriptionStateResult.eligibleProducts != null) {
            this.eligibleProducts = new ArrayList<>(subscriptionStateResult.eligibleProducts);
        }
        if (subscriptionStateResult.eligiblePaypal != null) {
            this.eligiblePaypal = new ArrayList<>(subscriptionStateResult.eligiblePaypal);
        }
    }

    public CallAssistSubscription getPrivateSubscription() {
        return privateSubscription;
    }

    public void setPrivateSubscription(CallAssistSubscription privateSubscription) {
        this.privateSubscription = privateSubscription;
    }

    public CallAssistSubscription getGplaySubscription() {
        return gplaySubscription;
    }

    public void setGplaySubscription(CallAssistSubscription gplaySubscription) {
        this.gplaySubscription = gplaySubscription;
    }

    public CallAssistSubscription getGplayLifetimeProduct() {
        return gplayLifetimeProduct;
    }

    public void setGplayLifetimeProduct(CallAssistSubscription gplayLifetimeProduct) {
        this.gplayLifetimeProduct = gplayLifetimeProduct;
    }

    public CallAssistSubscription getPaypalLifetimeProduct() {
        return paypalLifetimeProduct;
    }

    public void setPaypalLifetimeProduct(CallAssistSubscription paypalLifetimeProduct) {
        this.paypalLifetimeProduct = paypalLifetimeProduct;
    }

    public List<CallAssistSubscription> getEligibleProducts() {
        return eligibleProducts;
    }

    public void setEligibleProducts(List<CallAssistSubscription> eligibleProducts) {
        this.eligibleProducts = eligibleProducts;
    }

    public List<CallAssistSubscription> getEligiblePaypal() {
        return eligiblePaypal;
    }

    public void setEligiblePaypal(List<CallAssistSubscription> eligiblePaypal) {
        this.eligiblePaypal = eligiblePaypal;
    }

    /**
     * Each single record uses its own factory: from for the two subscriptions, fromProduct for the
     * Google Play one-time purchase and fromPaypal for the PayPal order, each given whatever
     * getMap returns for its key.
     */
    public static SubscriptionStateResult fromMap(Map<String, Object> map) {
        CallAssistSubscription privateSubscription =
                CallAssistSubscription.from(StructContentUtil.getMap(map, "private_user_subscription"));

        CallAssistSubscription gplaySubscription =
                CallAssistSubscription.from(StructContentUtil.getMap(map, "google_play_user_subscription"));

        CallAssistSubscription gplayLifetimeProduct =
                CallAssistSubscription.fromProduct(StructContentUtil.getMap(map, "google_play_user_one_time_purchase"));

        CallAssistSubscription paypalLifetimeProduct =
                CallAssistSubscription.fromPaypal(StructContentUtil.getMap(map, "paypal_order"));

        // Subscription plans become the parent's items list, which is what the monthly and yearly
        // price lookups scan.
        List<CallAssistSubscription> eligibleSubscriptions =
                Lists.transform(StructContentUtil.getListOfMaps(map, "eligible_subscription_plans"),
                                CallAssistSubscription::from);

        List<Map<String, Object>> eligibleProductMaps = StructContentUtil.getListOfMaps(map, "eligible_products");
        // A missing products list yields an empty list instead of null, so getLifetimePrice can
        // loop without a check; the PayPal list below is handled the same way.
        List<CallAssistSubscription> eligibleProducts =
                eligibleProductMaps != null ?
                Lists.transform(eligibleProductMaps,
                        CallAssistSubscription::fromProduct) : new ArrayList<>();

        SubscriptionStateResult subscriptionStateResult = new SubscriptionStateResult();
        subscriptionStateResult.setPrivateSubscription(privateSubscription);
        subscriptionStateResult.setGplaySubscription(gplaySubscription);
        subscriptionStateResult.setGplayLifetimeProduct(gplayLifetimeProduct);
        subscriptionStateResult.setPaypalLifetimeProduct(paypalLifetimeProduct);
        // Lists.transform returns a lazy view; copying into ArrayList runs each factory once now
        // and gives mutable lists, so later reads do not parse the maps again.
        subscriptionStateResult.setItems(new ArrayList<>(eligibleSubscriptions));
        subscriptionStateResult.setEligibleProducts(new ArrayList<>(eligibleProducts));

        List<Map<String, Object>> eligiblePaypalMaps = StructContentUtil.getListOfMaps(map, "eligible_paypal_products");
        List<CallAssistSubscription> eligiblePaypalProducts =
                eligiblePaypalMaps != null ?
                        Lists.transform(eligiblePaypalMaps,
                                CallAssistSubscription::fromPaypal) : new ArrayList<>();
        subscriptionStateResult.setEligiblePaypal(new ArrayList<>(eligiblePaypalProducts));

        return subscriptionStateResult;
    }

    /**
     * Returns the first active record in fixed priority: private subscription, Google Play
     * subscription, PayPal lifetime, then Google Play lifetime. For example, with both the Google
     * Play subscription and the PayPal lifetime active, the Google Play subscription is returned;
     * with none active the result is null.
     */
    public CallAssistSubscription getActiveSubscription() {
        if (privateSubscription != null && privateSubscription.getActive()) {
            return privateSubscription;
        } else if (gplaySubscription != null && gplaySubscription.getActive()) {
            return gplaySubscription;
        } else if (paypalLifetimeProduct != null && paypalLifetimeProduct.getActive()) {
            return paypalLifetimeProduct;
        } else if (gplayLifetimeProduct != null && gplayLifetimeProduct.getActive()) {
            return gplayLifetimeProduct;
        }
        return null;
    }

    /**
     * Three steps in order: in debug builds a non-null forced value from configuration wins
     * outright, then the reviewer flag forces true, and only then does the presence of an active
     * record decide.
     */
    public boolean isPremiumUser(boolean isPremiumReviewer) {
        if (ConfigurationConstants.DEBUG
                && ConfigurationConstants.FORCED_PREMIUM_SUBSCRIPTION_RESULT != null) {
            return ConfigurationConstants.FORCED_PREMIUM_SUBSCRIPTION_RESULT;
        }
        if (isPremiumReviewer) return true;
        return getActiveSubscription() != null;
    }

    /**
     * True when any store record shows a purchase that has ended: a Google Play subscription or
     * one-time product that is inactive yet acknowledged, or a PayPal order that is inactive and
     * in the canceled state. The private subscription is not considered, and an inactive Google
     * Play record that is not acknowledged does not count.
     */
    public boolean isNoMorePayingUser() {
        if ((gplaySubscription != null && !gplaySubscription.getActive()
                && gplaySubscription.getAckState() == CallAssistSubscription.AcknowledgementState.ACKNOWLEDGED)
                || (gplayLifetimeProduct != null && !gplayLifetimeProduct.getActive()
                && gplayLifetimeProduct.getAckState() == CallAssistSubscription.AcknowledgementState.ACKNOWLEDGED)
                || (paypalLifetimeProduct != null && !paypalLifetimeProduct.getActive()
                && paypalLifetimeProduct.getState() == CallAssistSubscription.SubscriptionState.CANCELED)) {
            return true;
        }

        return false;
    }

    /**
     * True when there is no private subscription or it holds no trial expiration value.
     */
    public boolean isExpirationNotSet() {
        if (privateSubscription == null
                || privateSubscription.getTrialExpiration() == null) {
            return true;
        }
        return false;
    }

    public boolean isLegacy() {
        return privateSubscription != null
                && privateSubscription.isLegacy();
    }

    /**
     * The trial expiration is a nullable number and zero or below counts as expired: a value of 0
     * gives true, 5 gives false, and null gives false.
     */
    public boolean isExpired() {
        return privateSubscription != null
            && privateSubscription.getTrialExpiration() != null
            && privateSubscription.getTrialExpiration() <= 0;
    }

    /**
     * Scans the subscription plans in the items list and returns the price of the first one whose
     * id is premium_monthly, or the text n/a when none matches; the yearly, lifetime and PayPal
     * lifetime getters follow the same pattern with their own id and list.
     */
    public String getMonthlyPrice() {
        List<CallAssistSubscription> subscriptions = getItems();
        for (int i = 0; i < subscriptions.size(); i++) {
            CallAssistSubscription subscription = subscriptions.get(i);
            if (subscription.getSubscriptionId().equals("premium_monthly")) {
                return subscription.getPrice();
            }
        }
        return "n/a";
    }

    public String getYearlyPrice() {
        List<CallAssistSubscription> subscriptions = getItems();
        for (int i = 0; i < subscriptions.size(); i++) {
            CallAssistSubscription subscription = subscriptions.get(i);
            if (subscription.getSubscriptionId().equals("premium_yearly")) {
                return subscription.getPrice();
            }
        }
        return "n/a";
    }

    public String getLifetimePrice() {
        List<CallAssistSubscription> products = getEligibleProducts();
        for (int i = 0; i < products.size(); i++) {
            CallAssistSubscription product = products.get(i);
            if (product.getSubscriptionId().equals("premium_lifetime")) {
                return product.getPrice();
            }
        }
        return "n/a";
    }

    public String getLifetimePaypalPrice() {
        List<CallAssistSubscription> products = getEligiblePaypal();
        for (int i = 0; i < products.size(); i++) {
            CallAssistSubscription product = products.get(i);
            if (product.getSubscriptionId().equals("paypal_premium_lifetime")) {
                return product.getPrice();
            }
        }
        return "n/a";
    }

    /**
     * Unlike the plain price getters, this returns null rather than n/a, and a matching plan with
     * a null local price is skipped so later entries are still tried; the local yearly and
     * lifetime getters behave the same way.
     */
    public String getLocalMonthlyPrice() {
        List<CallAssistSubscription> subscriptions = getItems();
        for (int i = 0; i < subscriptions.size(); i++) {
            CallAssistSubscription subscription = subscriptions.get(i);
            if (subscription.getSubscriptionId().equals("premium_monthly")
                    && subscription.getLocalPrice() != null) {
                return subscription.getLocalPrice();
            }
        }
        return null;
    }

    public String getLocalYearlyPrice() {
        List<CallAssistSubscription> subscriptions = getItems();
        for (int i = 0; i < subscriptions.size(); i++) {
            CallAssistSubscription subscription = subscriptions.get(i);
            if (subscription.getSubscriptionId().equals("premium_yearly") && subscription.getLocalPrice() != null) {
                return subscription.getLocalPrice();
            }
        }
        return null;
    }

    public String getLocalLifetimePrice() {
        List<CallAssistSubscription> products = getEligibleProducts();
        for (int i = 0; i < products.size(); i++) {
            CallAssistSubscription product = products.get(i);
            if (product.getSubscriptionId().equals("premium_lifetime") && product.getLocalPrice() != null) {
                return product.getLocalPrice();
            }
        }
        return null;
    }

    /**
     * A null or empty country code falls back to US. The first PayPal product with the lifetime id
     * decides the result: its price for that country is returned as is, with no null skip and no
     * further search.
     */
    public String getLocalPaypalLifetimePrice(String countryCode) {
        List<CallAssistSubscription> products = getEligiblePaypal();
        if (Strings.isNullOrEmpty(countryCode)) countryCode = "US";
        for (int i = 0; i < products.size(); i++) {
            CallAssistSubscription product = products.get(i);
            if (product.getSubscriptionId().equals("paypal_premium_lifetime")) {
                return product.getLocalPrice(countryCode);
            }
        }
        return null;
    }

    /**
     * Rebuilds an instance by reading in the exact order writeToParcel writes: three typed lists,
     * then the four records.
     */
    public static final Parcelable.Creator<SubscriptionStateResult> CREATOR = new Parcelable.Creator<SubscriptionStateResult>() {
        @Override
        public SubscriptionStateResult createFromParcel(Parcel source) {
            SubscriptionStateResult subscriptionStateResult = new SubscriptionStateResult();
            List<CallAssistSubscription> subscriptions = new ArrayList<>();
            source.readTypedList(subscriptions, CallAssistSubscription.CREATOR);
            subscriptionStateResult.setItems(subscriptions);

            List<CallAssistSubscription> eligibleProducts = new ArrayList<>();
            source.readTypedList(eligibleProducts, CallAssistSubscription.CREATOR);
            subscriptionStateResult.setEligibleProducts(eligibleProducts);

            List<CallAssistSubscription> eligiblePaypal = new ArrayList<>();
            source.readTypedList(eligiblePaypal, CallAssistSubscription.CREATOR);
            subscriptionStateResult.setEligiblePaypal(eligiblePaypal);

            // The class loader of CallAssistSubscription lets readParcelable find its creator; a
            // record written as null comes back as null.
            subscriptionStateResult.setPrivateSubscription(source.readParcelable(CallAssistSubscription.class.getClassLoader()));
            subscriptionStateResult.setGplaySubscription(source.readParcelable(CallAssistSubscription.class.getClassLoader()));
            subscriptionStateResult.setGplayLifetimeProduct(source.readParcelable(CallAssistSubscription.class.getClassLoader()));
            subscriptionStateResult.setPaypalLifetimeProduct(source.readParcelable(CallAssistSubscription.class.getClassLoader()));
            return subscriptionStateResult;
        }

        @Override
        public SubscriptionStateResult[] newArray(int size) {
            return new SubscriptionStateResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(items);
        dest.writeTypedList(eligibleProducts);
        dest.writeTypedList(eligiblePaypal);

        dest.writeParcelable(privateSubscription, flags);
        dest.writeParcelable(gplaySubscription, flags);
        dest.writeParcelable(gplayLifetimeProduct, flags);
        dest.writeParcelable(paypalLifetimeProduct, flags);
    }

}
