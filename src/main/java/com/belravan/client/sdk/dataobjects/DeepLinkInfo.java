/*
 * Describes one deep link: it turns a link into a Type plus up to three identifiers, and turns
 * those values into form-body fields or a flat map and back again. from(Uri) first runs parseUri,
 * which tests the decoded URL against the Paths regex table in declaration order. The first match
 * sets the Type through Paths.toType and copies its capture groups into the identifier fields.
 * parseSharedExperienceUrl goes through the same table and also reads a Base64-encoded JSON
 * payload from the query. infoToStruct and fromStruct write and read the same keys, and all JSON
 * work goes through the one static Gson.
 */
package com.belravan.client.sdk.dataobjects;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

import okhttp3.FormBody;

/**
 * Mutable holder whose fields are filled either by the URI parsers or through the setters, as
 * fromStruct does; nothing in the class checks that the fields agree with one another.
 */
public class DeepLinkInfo {
    /**
     * One Gson instance shared by every parse and serialize call in the class; Gson instances can
     * be shared across threads.
     */
    private static Gson sGson = new Gson();
    private Uri linkUri;
    /**
     * Starts as NOT_DEFINED rather than null, because toCreate, toSharedExperienceCreate and
     * infoToStruct call type.toString() without a null check.
     */
    private Type type = Type.NOT_DEFINED;
    /**
     * Filled from capture group 1 of the matched path, from payload.community_id for
     * PROFESSIONALS_LIST links, or from "object_id" in fromStruct.
     */
    private String objectIdentifier;
    /**
     * Filled from capture group 2 (for example a community id or a category name), from the "t"
     * query parameter, or from "object_id2" in fromStruct.
     */
    private String objectIdentifier2;
    /**
     * Set only through setRequestParams or fromStruct; the URI parsers never fill it.
     */
    private Map<String, Object> requestParams;
    /**
     * Filled only from capture group 3, which exists only in the two approve-community patterns.
     */
    private String requestorId;
    /**
     * Like type, it starts as NOT_DEFINED so infoToStruct can always write its text.
     */
    private CommunityProfessionalsListJoinType communityJoinType = CommunityProfessionalsListJoinType.NOT_DEFINED;

    public DeepLinkInfo() {

    }

    public DeepLinkInfo(Type type) {
        this.type = type;
    }

    public Uri getLinkUri() {
        return linkUri;
    }

    public void setLinkUri(Uri linkUri) {
        this.linkUri = linkUri;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getObjectIdentifier() {
        return objectIdentifier;
    }

    public void setObjectIdentifier(String objectIdentifier) {
        this.objectIdentifier = objectIdentifier;
    }

    public String getObjectIdentifier2() {
        return objectIdentifier2;
    }

    public void setObjectIdentifier2(String objectIdentifier2) {
        this.objectIdentifier2 = objectIdentifier2;
    }

    public Map<String, Object> getRequestParams() {
        return requestParams;
    }

    public void setRequestParams(Map<String, Object> requestParams) {
        this.requestParams = requestParams;
    }

    public String getRequestorId() {
        return requestorId;
    }

    public void setRequestorId(String requestorId) {
        this.requestorId = requestorId;
    }

    public CommunityProfessionalsListJoinType getCommunityJoinType() {
        return communityJoinType;
    }

    public void setCommunityJoinType(CommunityProfessionalsListJoinType communityJoinType) {
        this.communityJoinType = communityJoinType;
    }

    /**
     * Each constant carries a wire label, and the label, not the constant name, is what gets sent
     * and stored. The label need not match the name, for example PAYMENT_REQUEST is "invoice".
     */
    public enum Type {
        NOT_DEFINED("not_defined"),
        FRIENDSHIP_REQUESTS_SETTINGS("friendship_requests_settings"),
        PAYMENT_SETTINGS("payment_settings"),
        FEED_ITEM("feed_item"),
        USER_PROFILE("user_profile"),
        VENDOR_PROFILE("vendor_profile"),
        REVIEW_VENDOR("review_vendor"),
        GROUP("group"),
        OFFERING_ORDER("offering_order"),
        LIKE_FEED_ITEM_ACTION("like_feed_item_action"),
        ASK_FOR_REFERENCE_ACTION("ask_for_reference_action"),
        SHARE_FEED_ITEM_ACTION("share_job_action"),
        ACCEPT_FRIENDSHIP_ACTION("accept_friendship_action"),
        REJECT_FRIENDSHIP_ACTION("reject_friendship_action"),
        ADD_VENDOR_ACTION("add_vendor"),
        ACCEPT_ADD_AS_VENDOR_ACTION("accept_add_as_vendor_request"),
        BECOME_VENDOR_ACTION("become_vendor"),
        USER_NOTIFICATION("user_notification"),
        ADD_VENDOR_IN_CATEGORY("add_vendor_in_category"),
        ADD_CUSTOMER("add_customer"),
        BUYING_ORDER_DETAILS("buying_order_details"),
        SELLING_ORDER_DETAILS("selling_order_details"),
        APPROVE_JOIN_COMMUNITY_ACTION("approve_join_community_action"),
        REJECT_JOIN_COMMUNITY_ACTION("reject_join_community_action"),
        COMMUNITY_PROFILE("community_profile"),
        APPROVE_INVITE_TO_JOIN_COMMUNITY_ACTION("approve_invite_to_join_community_action"),
        REJECT_INVITE_TO_JOIN_COMMUNITY_ACTION("reject_invite_to_join_community_action"),
        FOLLOW_COMMUNITY_ACTION("community_follow"),
        POST("post"),
        MAIN_FEED("main_feed"),
        GET("get"),
        REWARDS_AND_SAVINGS("rewards_and_savings"),
        VENDOR_INTRO_REQUEST_FROM_US("vendor_intro_request_from_us"),
        PAYMENT_TRANSACTION("payment_transaction"),
        PAYMENT_REQUEST("invoice"),
        VENDOR_INSTALL("vendor_install"),
        SMS_USER_VERIFICATION("verify"),

        // Shared experience
        SHARED_EXPERIENCE_COMMUNITY_JOIN("community_join_with_token"),
        SHARED_EXPERIENCE_COMMUNITY_ASK_TO_JOIN("community_ask_to_join"),
        PROFESSIONALS_LIST("professionals_list"),
        SEARCH_RESULTS("search_results"),
        COMMUNITY_PROFESSIONALS_LIST("community_professionals_list"),
        SHARED_EXPERIENCE_VENDOR_PROFILE("vendor_profile"),
        SHARED_EXPERIENCE_RECOMMENDED_LIST("recommended_list"),
        SHARED_EXPERIENCE_RECOMMENDING_USERS("recommending_users");

        String type;

        Type(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        /**
         * Resolves a stored label back to a constant; null or empty input, and any unknown label,
         * give NOT_DEFINED.
         */
        public static Type getEnum(String type) {
            if (Strings.isNullOrEmpty(type)) {
                return NOT_DEFINED;
            }

            Type[] values = Type.values();
            for (Type value : values) {
                // Compares against toString(), which is the label, and ignores case, so
                // "Feed_Item" gives FEED_ITEM. The first constant in declaration order with an
                // equal label wins.
                if (value.toString().equalsIgnoreCase(type)) {
                    return value;
                }
            }

            return NOT_DEFINED;
        }

        /**
         * Returns the label, so SMS_USER_VERIFICATION prints as "verify"; use name() to get the
         * constant name.
         */
        @Override
        public String toString() {
            return type;
        }
    }

    /**
     * Each constant holds a regex that is searched, not fully matched, against the whole decoded
     * URL, including scheme, host and query. Capture groups 1, 2 and 3 become objectIdentifier,
     * objectIdentifier2 and requestorId. Declaration order matters because the first pattern that
     * matches decides the type.
     */
    public enum Paths {
        /**
         * Its pattern is the literal text not_defined and it is tried first, so any link
         * containing that text matches here and parses as NOT_DEFINED with a true result.
         */
        NOT_DEFINED("not_defined"),
        FRIENDSHIP_REQUESTS_SETTINGS("/settings/fr[^/]*$"),
        PAYMENT_SETTINGS("/settings/payment[^/]*$"),
        /**
         * The trailing [^/]*$ allows no further slash after the id. That is why
         * "/feed/item/abc/action/like" skips this pattern and reaches LIKE_FEED_ITEM_ACTION below.
         */
        FEED_ITEM("/feed/item/([a-z0-9^]+)[^/]*$"), // path contains FEED_ITEM ID(_id)
        USER_PROFILE("/user/([a-z0-9]+)[^/]*$"), // path contains USER ID(_id)
        VENDOR_PROFILE("/vendor/([a-z0-9]+)[^/]*$"), // path contains VENDOR ID(_id)
        REVIEW_VENDOR("/review_vendor/([a-z0-9]+)[^/]*$"),
        GROUP("/group/([a-z0-9]+)[^/]*$"), // path contains GROUP ID(_id)
        OFFERING_ORDER("/offering_order/([a-z0-9]+)[^/]*$"), // path contains OFFERING ORDER ID(_id)
        LIKE_FEED_ITEM_ACTION("/feed/item/([a-z0-9]+)/action/like[^/]*$"), // path contains FEED ITEM ID(_id)
        ASK_FOR_REFERENCE_ACTION("/feed/item/([a-z0-9]+)/action/ask_for_ref[^/]*$"), // path contains FEED ITEM ID(_id)
        SHARE_FEED_ITEM_ACTION("/feed/item/([a-z0-9]+)/action/share[^/]*$"), // path contains FEED ITEM ID(_id)
        ACCEPT_FRIENDSHIP_ACTION("/accept_fr/([a-z0-9]+)[^/]*$"),  // path contains REQUEST_ID(_id)
        REJECT_FRIENDSHIP_ACTION("/reject_fr/([a-z0-9]+)[^/]*$"),  // path contains REQUEST_ID(_id)
        ADD_VENDOR_ACTION("/add_new_vendor/([a-z0-9]+)[^/]*$"),  // path contains VENDOR_ID(_id)
        ACCEPT_ADD_AS_VENDOR_ACTION("/accept_add_as_vendor_request/([a-z0-9]+)[^/]*$"), // path contains REQUEST_ID(_id)
        BECOME_VENDOR_ACTION("/become_vendor[^/]*$"),
        USER_NOTIFICATION("/notifications/([a-z0-9]+)[^/]*$"), // path contains NOTIFICATION_ID(_id)
        /**
         * [?] is a literal question mark. Group 2, the name, becomes objectIdentifier2, already
         * decoded, so "?name=Home+Repair" yields "Home Repair".
         */
        ADD_VENDOR_IN_CATEGORY("/add_vendor_in_category/([a-z0-9]+)[?]name=(.+)[^/]*$"), // path contains CATEGORY_ID(_id)
        ADD_CUSTOMER("/add_customer[^/]*$"),
        BUYING_ORDER_DETAILS("/order/buying/([a-z0-9]+)[^/]*$"), // path contains ORDER ID(_id)
        SELLING_ORDER_DETAILS("/order/selling/([a-z0-9]+)[^/]*$"), // path contains ORDER ID(_id)
        /**
         * Example: "/approve_jc/r1?community_id=c2&requestor_id=u3" gives objectIdentifier "r1",
         * objectIdentifier2 "c2" and requestorId "u3"; the single [^/] consumes the '?'.
         */
        APPROVE_JOIN_COMMUNITY_ACTION("/approve_jc/([a-z0-9]+)[^/]community_id=(.+)&requestor_id=(.+)*$"), // path contains JOIN REQUEST ID, query contains community_id & requestor_id
        REJECT_JOIN_COMMUNITY_ACTION("/reject_jc/([a-z0-9]+)[^/]*$"),  // path contains JOIN REQUEST ID(_id)
        COMMUNITY_PROFILE("/community/([a-z0-9]+)[^/]*$"), // path contains COMMUNITY ID
        APPROVE_INVITE_TO_JOIN_COMMUNITY_ACTION("/approve_itjc/([a-z0-9]+)[^/]community_id=(.+)&requestor_id=(.+)*$"), // path contains JOIN REQUEST ID, query contains community_id & requestor_id
        REJECT_INVITE_TO_JOIN_COMMUNITY_ACTION("/reject_itjc/([a-z0-9]+)[^/]*$"), // path contains JOIN REQUEST ID
        /**
         * Has no end anchor, so any text may follow "/follow" and still match.
         */
        FOLLOW_COMMUNITY_ACTION("/community/([a-z0-9]+)/follow"), //path contains COMMUNITY ID
        POST("/post/([a-z0-9]+)[^/]*$"), // path contains POST ID(FEED_ITEM_ID)
        MAIN_FEED("/main_feed[^/]*$"),
        /**
         * Anchored at the end, so only a URL whose last text is "/get" matches. An empty path is
         * already typed GET by parseUri before this table is consulted.
         */
        GET("/get$"),
        REWARDS_AND_SAVINGS("/rewards_and_savings[^/]*$"),
        VENDOR_INTRO_REQUEST_FROM_US("/vendor_intro_request_from_us[^/]*$"),
        PAYMENT_TRANSACTION("/payment_transaction/([a-z0-9]+)[^/]*$"), // path contains PAYMENT ID(_id)
        PAYMENT_REQUEST("/invoice/([a-z0-9]+)[^/]*$"), // path contains PAYMENT ID(_id)
        VENDOR_INSTALL("/vendor_install/([a-z0-9]+)[^/]*$"),
        /**
         * Digits only, so "/verify/12ab" does not match this pattern.
         */
        SMS_USER_VERIFICATION("/verify/([0-9]+)[^/]*$"),

        /**
         * Example: "/community/c9/join_with_token?t=xyz" gives objectIdentifier "c9" and
         * objectIdentifier2 "xyz". COMMUNITY_PROFILE, tried earlier, fails here because a slash
         * follows the id.
         */
        SHARED_EXPERIENCE_COMMUNITY_JOIN("/community/([a-z0-9]+)/join_with_token[^/]t=(.+)*$"), // path contains community ID, query contains community JOIN token
        SHARED_EXPERIENCE_COMMUNITY_ASK_TO_JOIN("/community/([a-z0-9]+)/request_to_join"), //path contains COMMUNITY ID
        PROFESSIONALS_LIST("/se/pl[^/]*$"),
        SEARCH_RESULTS("/se/csr[^/]*$"),
        COMMUNITY_PROFESSIONALS_LIST("/se/cpl[^/]*$"),
        SHARED_EXPERIENCE_VENDOR_PROFILE("/se/vp[^/]*$"),
        SHARED_EXPERIENCE_RECOMMENDED_LIST("/se/rl[^/]*$"),
        SHARED_EXPERIENCE_RECOMMENDING_USERS("/recommending_users[^/]*$");

        String type;

        Paths(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        @Override
        public String toString() {
            return type;
        }

        /**
         * Maps each path constant to the Type constant of the same name; NOT_DEFINED reaches the
         * default branch.
         */
        public Type toType() {
            switch (this) {
                case FRIENDSHIP_REQUESTS_SETTINGS: {
                    return Type.FRIENDSHIP_REQUESTS_SETTINGS;
                }

                case PAYMENT_SETTINGS: {
                    return Type.PAYMENT_SETTINGS;
                }

                case FEED_ITEM: {
                    return Type.FEED_ITEM;
                }

                case USER_PROFILE: {
                    return Type.USER_PROFILE;
                }

                case VENDOR_PROFILE: {
                    return Type.VENDOR_PROFILE;
                }

                case REVIEW_VENDOR: {
                    return Type.REVIEW_VENDOR;
                }

                case GROUP: {
                    return Type.GROUP;
                }

                case OFFERING_ORDER: {
                    return Type.OFFERING_ORDER;
                }

                case LIKE_FEED_ITEM_ACTION: {
                    return Type.LIKE_FEED_ITEM_ACTION;
                }

                case ASK_FOR_REFERENCE_ACTION: {
                    return Type.ASK_FOR_REFERENCE_ACTION;
                }

                case SHARE_FEED_ITEM_ACTION: {
                    return Type.SHARE_FEED_ITEM_ACTION;
                }

                case ACCEPT_FRIENDSHIP_ACTION: {
                    return Type.ACCEPT_FRIENDSHIP_ACTION;
                }

                case REJECT_FRIENDSHIP_ACTION: {
                    return Type.REJECT_FRIENDSHIP_ACTION;
                }

                case ADD_VENDOR_ACTION: {
                    return Type.ADD_VENDOR_ACTION;
                }

                case ACCEPT_ADD_AS_VENDOR_ACTION: {
                    return Type.ACCEPT_ADD_AS_VENDOR_ACTION;
                }

                case BECOME_VENDOR_ACTION: {
                    return Type.BECOME_VENDOR_ACTION;
                }

                case USER_NOTIFICATION: {
                    return Type.USER_NOTIFICATION;
                }

                case ADD_VENDOR_IN_CATEGORY: {
                    return Type.ADD_VENDOR_IN_CATEGORY;
                }

                case ADD_CUSTOMER: {
                    return Type.ADD_CUSTOMER;
                }

                case BUYING_ORDER_DETAILS: {
                    return Type.BUYING_ORDER_DETAILS;
                }

                case SELLING_ORDER_DETAILS: {
                    return Type.SELLING_ORDER_DETAILS;
                }

                case APPROVE_JOIN_COMMUNITY_ACTION: {
                    return Type.APPROVE_JOIN_COMMUNITY_ACTION;
                }

                case REJECT_JOIN_COMMUNITY_ACTION: {
                    return Type.REJECT_JOIN_COMMUNITY_ACTION;
                }

                case COMMUNITY_PROFILE: {
                    return Type.COMMUNITY_PROFILE;
                }

                case APPROVE_INVITE_TO_JOIN_COMMUNITY_ACTION: {
                    return Type.APPROVE_INVITE_TO_JOIN_COMMUNITY_ACTION;
                }

                case REJECT_INVITE_TO_JOIN_COMMUNITY_ACTION: {
                    return Type.REJECT_INVITE_TO_JOIN_COMMUNITY_ACTION;
                }

                case FOLLOW_COMMUNITY_ACTION: {
                    return Type.FOLLOW_COMMUNITY_ACTION;
                }

                case MAIN_FEED: {
                    return Type.MAIN_FEED;
                }

                case POST: {
                    return Type.POST;
                }

                case GET: {
                    return Type.GET;
                }

                case REWARDS_AND_SAVINGS: {
                    return Type.REWARDS_AND_SAVINGS;
                }

                case VENDOR_INTRO_REQUEST_FROM_US: {
                    return Type.VENDOR_INTRO_REQUEST_FROM_US;
                }

                case PAYMENT_TRANSACTION: {
                    return Type.PAYMENT_TRANSACTION;
                }

                case PAYMENT_REQUEST: {
                    return Type.PAYMENT_REQUEST;
                }

                case VENDOR_INSTALL: {
                    return Type.VENDOR_INSTALL;
                }

                case SMS_USER_VERIFICATION: {
                    return Type.SMS_USER_VERIFICATION;
                }

                case SHARED_EXPERIENCE_COMMUNITY_JOIN: {
                    return Type.SHARED_EXPERIENCE_COMMUNITY_JOIN;
                }

                case SHARED_EXPERIENCE_COMMUNITY_ASK_TO_JOIN: {
                    return Type.SHARED_EXPERIENCE_COMMUNITY_ASK_TO_JOIN;
                }

                case PROFESSIONALS_LIST: {
                    return Type.PROFESSIONALS_LIST;
                }

                case SEARCH_RESULTS: {
                    return Type.SEARCH_RESULTS;
                }

                case COMMUNITY_PROFESSIONALS_LIST: {
                    return Type.COMMUNITY_PROFESSIONALS_LIST;
                }

                case SHARED_EXPERIENCE_VENDOR_PROFILE: {
                    return Type.SHARED_EXPERIENCE_VENDOR_PROFILE;
                }

                case SHARED_EXPERIENCE_RECOMMENDED_LIST: {
                    return Type.SHARED_EXPERIENCE_RECOMMENDED_LIST;
                }

                case SHARED_EXPERIENCE_RECOMMENDING_USERS: {
                    return Type.SHARED_EXPERIENCE_RECOMMENDING_USERS;
                }

                default: {
                    return Type.NOT_DEFINED;
                }
            }
        }
    }

    /**
     * Join mode read from the "link_config" value of a professionals-list payload or from stored
     * "communityJoinType" text.
     */
    public enum CommunityProfessionalsListJoinType {
        NOT_DEFINED("not_defined"),
        ASK_TO_JOIN("request_link"),
        ANYONE_CAN_JOIN("join_link");

        /**
         * Built inside the enum's static initializer, after the constants exist, so values() is
         * complete here. Keys are the wire texts, such as "join_link".
         */
        public static final Map<String, CommunityProfessionalsListJoinType> SECTION_TYPE_MAP =
                new HashMap<String, CommunityProfessionalsListJoinType>() {{
                    for (CommunityProfessionalsListJoinType item : CommunityProfessionalsListJoinType.values()) {
                        put(item.text, item);
                    }
                }};
        private final String text;

        private CommunityProfessionalsListJoinType(final String text) {
            this.text = text;
        }

        public static CommunityProfessionalsListJoinType getEnum(final String type) {
            if (Strings.isNullOrEmpty(type)) {
                return NOT_DEFINED;
            }

            // Exact, case-sensitive lookup, unlike Type.getEnum: "join_link" gives
            // ANYONE_CAN_JOIN, while "Join_Link" or any unknown text gives NOT_DEFINED.
            CommunityProfessionalsListJoinType result = SECTION_TYPE_MAP.get(type);

            return result == null ? NOT_DEFINED : result;
        }

        @Override
        public String toString() {
            return text;
        }
    }

    /**
     * Returns null for a null URI and for a link that neither parser recognises; otherwise returns
     * an instance with type set and, where the pattern has them, identifiers filled.
     */
    @Nullable
    public static DeepLinkInfo from(Uri linkUri) {
        if (linkUri == null) {
            return null;
        }

        DeepLinkInfo info = new DeepLinkInfo();
        info.setLinkUri(linkUri);

        // The shared-experience parser runs when parseUri returns false, and again for
        // PROFESSIONALS_LIST to read its payload. Both parsers overwrite type, so the instance
        // keeps whatever the last parser to run set.
        if (!info.parseUri() && !info.parseSharedExperienceUrl()) {
            return null;
        }
        // The PROFESSIONALS_LIST pattern has no capture groups, so this second pass is what fills
        // objectIdentifier and communityJoinType from the "c" payload.
        if (info.type == Type.PROFESSIONALS_LIST) {
            info.parseSharedExperienceUrl();
        }
        return info;
    }

    /**
     * Returns true once a type is chosen and false when the URL cannot be decoded or no pattern
     * matches. It writes type and whichever identifier fields the matched groups supply.
     */
    private boolean parseUri() {
        String urlString = null;
        try {
            // Decoding happens before matching, so patterns and captured ids see decoded text;
            // URLDecoder also turns '+' into a space. UTF-8 must be supported by every Java
            // platform.
            urlString = URLDecoder.decode(linkUri.toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
        } catch (IllegalArgumentException e) {
            // URLDecoder throws this for a malformed escape such as "%zz" or a trailing '%', and
            // the link is then treated as not recognised.
            return false;
        }

        String path = linkUri.getPath().replace("/", "");
        // empty path => GET request
        if (TextUtils.isEmpty(path)) {
            type = Type.GET;
            return true;
        }

        // parse link
        type = Type.NOT_DEFINED;
        // Stops at the first pattern whose find() succeeds; when none match, type is left as
        // NOT_DEFINED and the method returns false.
        for (Paths path1 : Paths.values()) {
            Pattern p = Pattern.compile(path1.toString());
            Matcher m = p.matcher(urlString);
            if (m.find()) {
                type = path1.toType();
                // m.group returns null for a group that did not take part in the match, such as a
                // zero-repetition (.+)*. The empty checks therefore leave earlier field values in
                // place.
                if (m.groupCount() > 0 && !Strings.isNullOrEmpty(m.group(1))) {
                    objectIdentifier = m.group(1);
                    if (m.groupCount() > 1 && !Strings.isNullOrEmpty(m.group(2))) {
                        objectIdentifier2 = m.group(2);
                    }
                    if (m.groupCount() > 2 && !Strings.isNullOrEmpty(m.group(3))) {
                        requestorId = m.group(3);
                    }
                }

                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same decoding and pattern order as parseUri but captures no groups and has no
     * empty-path shortcut. Its only extra work is reading the "c" and "t" query parameters.
     */
    private boolean parseSharedExperienceUrl() {
        String urlString = null;
        try {
            urlString = URLDecoder.decode(linkUri.toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
        } catch (IllegalArgumentException e) {
            return false;
        }

        // parse link
        type = Type.NOT_DEFINED;
        for (Paths path1 : Paths.values()) {
            Pattern p = Pattern.compile(path1.toString());
            Matcher m = p.matcher(urlString);
            if (m.find()) {
                type = path1.toType();
                // "c" carries a Base64-encoded JSON payload
                String data = linkUri.getQueryParameter("c");
                if (!Strings.isNullOrEmpty(data)) {
                    // Flag 0 is Base64.DEFAULT. Text that is not valid Base64 throws
                    // IllegalArgumentException, which is not caught here and so reaches the caller
                    // of from.
                    byte[] decodedBytes = Base64.decode(data, 0);
                    String jsonPayload = new String(decodedBytes, StandardCharsets.UTF_8);

                    // Gson returns null when the decoded text is empty or only whitespace, hence
                    // the null check below. Malformed JSON throws and is not caught.
                    Map<String, Object> paramsMap = sGson.fromJson(jsonPayload, Map.class);

                    if (paramsMap != null && type == Type.PROFESSIONALS_LIST) {
                        // The value is cast to String, so the payload must carry community_id as a
                        // JSON string; Gson turns JSON numbers in an untyped Map into Double.
                        objectIdentifier = (String) StructContentUtil.getMap(paramsMap, "payload").get("community_id");
                        // Example: a payload with link_config "request_link" gives ASK_TO_JOIN.
                        communityJoinType = CommunityProfessionalsListJoinType.getEnum((String) StructContentUtil.getMap(paramsMap, "payload").get("link_config"));
                    }
                    // The "t" parameter is read only inside the non-empty "c" branch, so a link
                    // with "t" but no "c" leaves objectIdentifier2 as it was.
                    data = linkUri.getQueryParameter("t");
                    if (!Strings.isNullOrEmpty(data)) {
                        objectIdentifier2 = data;
                    }
                }

                return true;
            }
        }
        return false;
    }

    /**
     * Only stores the URI; it does not parse it, so type stays NOT_DEFINED until the caller runs a
     * parse. "link" is used first and "url" only when "link" is missing or empty.
     */
    public static DeepLinkInfo from(Map<String, Object> message) {
        if (message == null || message.isEmpty()) {
            return null;
        }

        DeepLinkInfo info = new DeepLinkInfo();
        String linkStr = StructContentUtil.getString(message, "link");
        if (Strings.isNullOrEmpty(linkStr)) {
            linkStr = StructContentUtil.getString(message, "url");
        }

        if (!Strings.isNullOrEmpty(linkStr)) {
            info.setLinkUri(Uri.parse(linkStr));
        }
        // Uri.parse returns a Uri for any non-null string, so this is null only when the map
        // carried neither key.
        if (info.linkUri == null) {
            return null;
        }
        return info;
    }

    /**
     * Example: FEED_ITEM with id "abc" adds type=feed_item, deep_link=1 and params={"_id":"abc"}.
     * Without an id, only the first two fields are added.
     */
    public void toCreate(FormBody.Builder bodyBuilder) {
        bodyBuilder.add("type", type.toString());
        bodyBuilder.add("deep_link", "1");

        if (!Strings.isNullOrEmpty(objectIdentifier)) {
            Map<String, String> params = new HashMap<>();
            params.put("_id", objectIdentifier);
            bodyBuilder.add("params", sGson.toJson(params, Map.class));
        }
    }

    /**
     * Sends the type label and, when there is an id or request params, a JSON "payload" whose keys
     * depend on the type.
     */
    public void toSharedExperienceCreate(FormBody.Builder bodyBuilder) {
        bodyBuilder.add("type", type.toString());

        // When there is neither an identifier nor any request params, only the type field is
        // written.
        if (Strings.isNullOrEmpty(objectIdentifier)
                && (requestParams == null || requestParams.isEmpty())) {
            return;
        }

        Map<String, Object> params = new HashMap<>();

        // SEARCH_RESULTS sends requestParams as they are and ignores objectIdentifier. The HashMap
        // copy keeps later changes to params away from the stored map.
        if (type == Type.SEARCH_RESULTS) {
            params = new HashMap<>(requestParams);
        } else if (type == Type.COMMUNITY_PROFESSIONALS_LIST) {
            // Non-empty requestParams take priority; otherwise the payload is {"community_id":
            // objectIdentifier}.
            if (requestParams != null && requestParams.size() > 0) {
                params = new HashMap<>(requestParams);
            } else {
                params.put("community_id", objectIdentifier);
            }
        } else if (type == Type.SHARED_EXPERIENCE_VENDOR_PROFILE) {
            // Example: a vendor-profile share with id "v1" sends payload {"user_id":"v1"}; every
            // type not handled above sends {"_id": id}.
            params.put("user_id", objectIdentifier);
        } else {
            params.put("_id", objectIdentifier);
        }

        bodyBuilder.add("payload", sGson.toJson(params, Map.class));
    }

    /**
     * Reads the keys that infoToStruct writes. The type comes from its stored label, not from
     * parsing the link, so a stored instance reloads without any regex work.
     */
    @SuppressWarnings("unchecked")
    public static DeepLinkInfo fromStruct(Map<String, Object> map) {
        DeepLinkInfo info = new DeepLinkInfo();

        // Label match ignores case; a missing or unknown label gives NOT_DEFINED.
        info.setType(Type.getEnum(StructContentUtil.getString(map, "type")));
        String linkStr = StructContentUtil.getString(map, "link");
        if (!Strings.isNullOrEmpty(linkStr)) {
            info.setLinkUri(Uri.parse(linkStr));
        }
        String payloadString = StructContentUtil.getString(map, "payload");
        if (!Strings.isNullOrEmpty(payloadString)) {
            // The payload is stored as a JSON string and parsed back into an untyped Map, so
            // numbers come back as Double.
            info.setRequestParams(sGson.fromJson(payloadString, Map.class));
        }

        info.setObjectIdentifier(StructContentUtil.getString(map, "object_id"));
        info.setObjectIdentifier2(StructContentUtil.getString(map, "object_id2"));
        info.setRequestorId(StructContentUtil.getString(map, "requestor_id"));
        // A missing key gives NOT_DEFINED through getEnum's empty check.
        info.setCommunityJoinType(CommunityProfessionalsListJoinType.getEnum(StructContentUtil.getString(map, "communityJoinType")));

        return info;
    }

    /**
     * Returns the builder so the caller can add entries before build(). ImmutableMap rejects null
     * values and build() throws on duplicate keys, so optional fields are skipped when empty, and
     * a caller must not add "type" or "communityJoinType" again.
     */
    public ImmutableMap.Builder<String, Object> infoToStruct() {
        ImmutableMap.Builder<String, Object> builder = ImmutableMap.builder();

        builder.put("type", type.toString());
        if (linkUri != null) {
            builder.put("link", linkUri.toString());
        }
        if (requestParams != null) {
            // Written whenever the map is non-null, even if it is empty, and it is written as JSON
            // text.
            builder.put("payload", sGson.toJson(requestParams, Map.class));
        }

        if (!Strings.isNullOrEmpty(objectIdentifier)) {
            builder.put("object_id", objectIdentifier);
        }

        if (!Strings.isNullOrEmpty(objectIdentifier2)) {
            builder.put("object_id2", objectIdentifier2);
        }

        if (!Strings.isNullOrEmpty(requestorId)) {
            builder.put("requestor_id", requestorId);
        }

        // Always written, so a default instance stores "not_defined".
        builder.put("communityJoinType", communityJoinType.toString());
        return builder;
    }
}
