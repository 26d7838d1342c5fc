/*
 * Holds a vendor record: the User fields plus search-result, review and rating data, and the
 * communities that do or do not recommend it. from() builds an instance from a parsed response
 * map, filling the User part first and then the vendor keys. CREATOR builds one from a Parcel by
 * reading fields in exactly the order writeToParcel writes them. The copy constructor and
 * copyRateOnlyInfo copy state between instances. createMergedContactsAppUser decides whether a
 * site and its contacts-app details become a Vendor or a plain User, and toUpdate writes a subset
 * of fields into a form body.
 */
package com.belravan.client.sdk.dataobjects.user;

import android.os.Parcel;

import com.belravan.client.sdk.dataobjects.community.Community;
import com.belravan.client.sdk.dataobjects.search.SearchHighlight;
import com.google.common.base.Function;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

public class Vendor extends User {

	//Search properties
	private SearchHighlight highlight;
	private UserInsight topProfileInsight;
	private int vendorReviewsCount;
	private int vendorReviewersCount;
	private String vendorReviewersLabel;
	private int vendorFriendsReviewersCount;
	private int vendorNetReviewersCount;
	private String vendorNetReviewersLabel;
	private float vendorAverageScore;
	private float distanceFromSearchPlaceMiles;
	private boolean didReview;
	private boolean starred;
	private boolean normalPendingVendorUpdatable;
	private boolean normalPendingVendorRemovable;
	private String vendorCreatedBy;
	private boolean showRate;
	private boolean showRate2;
	private boolean suggestToRate;
	private User extraCommunityBot;
	private Community extraCommunity;
	private UserContact matchingContact;
	/**
	 * Both community lists start as empty, non-null ArrayLists. fillFieldsFromParcel reads into
	 * them in place, and from() replaces them only when the matching key is present in the map.
	 */
	private List<Community> communitiesRecommended = new ArrayList<Community>();
	private List<Community> communitiesNotRecommended = new ArrayList<Community>();

	// Bridge of the Parcelable
	public static final Creator<Vendor> CREATOR = new Creator<Vendor>() {

		@Override
		public Vendor createFromParcel(Parcel source) {
			// The no-argument constructor is needed here because it leaves the two community lists
			// initialised, and fillFieldsFromParcel reads into those lists.
			Vendor v = new Vendor();
			fillFieldsFromParcel(v, source);
			return v;
		}

		@Override
		public Vendor[] newArray(int size) {
			return new Vendor[size];
		}
	};

	public Vendor() {
		super();
	}

	public Vendor(UserId id) {
		super(id);
	}

	public Vendor(User user) {
		super(user);
	}

	/**
	 * Nested objects are copied through their own copy constructors only when non-null, so null
	 * stays null. The community lists become new ArrayLists that hold the same Community elements,
	 * which makes the lists independent but shares their elements.
	 */
	public Vendor(Vendor vendor) {
		super(vendor);

		if (vendor.highlight != null)
		{
			highlight = new SearchHighlight(vendor.highlight);
		}
		if (vendor.topProfileInsight != null)
		{
			topProfileInsight = new UserInsight(vendor.topProfileInsight);
		}

		vendorReviewsCount = vendor.vendorReviewsCount;
		vendorReviewersCount = vendor.vendorReviewersCount;
		vendorReviewersLabel = vendor.vendorReviewersLabel;
		vendorFriendsReviewersCount = vendor.vendorFriendsReviewersCount;
		vendorNetReviewersCount = vendor.vendorNetReviewersCount;
		vendorNetReviewersLabel = vendor.vendorNetReviewersLabel;
		vendorAverageScore = vendor.vendorAverageScore;
		distanceFromSearchPlaceMiles = vendor.distanceFromSearchPlaceMiles;
		didReview = vendor.didReview;
		starred = vendor.starred;
		normalPendingVendorUpdatable = vendor.normalPendingVendorUpdatable;
		normalPendingVendorRemovable = vendor.normalPendingVendorRemovable;
		vendorCreatedBy = vendor.vendorCreatedBy;
		showRate = vendor.showRate;
		showRate2 = vendor.showRate2;
		suggestToRate = vendor.suggestToRate;
		if (vendor.extraCommunityBot != null) {
			extraCommunityBot = new User(vendor.extraCommunityBot);
		}
		if (vendor.extraCommunity != null) {
			extraCommunity = new Community(vendor.extraCommunity);
		}
		if (vendor.matchingContact != null) {
			matchingContact = new UserContact(vendor.matchingContact);
		}
		// new ArrayList<>(null) throws NullPointerException, so both community lists of the source
		// must be non-null here.
		communitiesRecommended = new ArrayList<Community>(vendor.communitiesRecommended);
		communitiesNotRecommended = new ArrayList<Community>(vendor.communitiesNotRecommended);
	}

	public SearchHighlight getHighlight() {
		return highlight;
	}

	public void setHighlight(SearchHighlight highlight) {
		this.highlight = highlight;
	}

	public UserInsight getTopProfileInsight() {
		return topProfileInsight;
	}

	public void setTopProfileInsight(UserInsight topProfileInsight) {
		this.topProfileInsight = topProfileInsight;
	}

	/**
	 * Gets the vendor reviews count.
	 *
	 * @return the vendor reviews count
	 */
	public int getVendorReviewsCount() {
		return vendorReviewsCount;
	}

	/**
	 * Sets the vendor reviews count.
	 *
	 * @param vendorReviewsCount
	 *            the new vendor reviews count
	 */
	public void setVendorReviewsCount(int vendorReviewsCount) {
		this.vendorReviewsCount = vendorReviewsCount;
	}

	/**
	 * Gets the vendor reviewers count.
	 *
	 * @return the vendor reviewers count
	 */
	public int getVendorReviewersCount() {
		return vendorReviewersCount;
	}

	/**
	 * Sets the vendor reviewers count.
	 *
	 * @param vendorReviewersCount
	 *            the new vendor reviewers count
	 */
	public void setVendorReviewersCount(int vendorReviewersCount) {
		this.vendorReviewersCount = vendorReviewersCount;
	}

	/**
	 * Gets the vendor friends reviewers count.
	 *
	 * @return the vendor friends reviewers count
	 */
	public int getVendorFriendsReviewersCount() {
		return vendorFriendsReviewersCount;
	}

	/**
	 * Sets the vendor friends reviewers count.
	 *
	 * @param vendorFriendsReviewersCount
	 *            the new vendor friends reviewers count
	 */
	public void setVendorFriendsReviewersCount(int vendorFriendsReviewersCount) {
		this.vendorFriendsReviewersCount = vendorFriendsReviewersCount;
	}

	/**
	 * Gets the vendor net reviewers count.
	 *
	 * @return the vendor net reviewers count
	 */
	public int getVendorNetReviewersCount() {
		return vendorNetReviewersCount;
	}

	/**
	 * Sets the vendor net reviewers count.
	 *
	 * @param vendorNetReviewersCount
	 *            the new vendor net reviewers count
	 */
	public void setVendorNetReviewersCount(int vendorNetReviewersCount) {
		this.vendorNetReviewersCount = vendorNetReviewersCount;
	}

	/**
	 * Gets the vendor reviewers label.
	 *
	 * @return the vendor reviewers label
	 */
	public String getVendorReviewersLabel() {
		return vendorReviewersLabel;
	}

	/**
	 * Sets the vendor reviewers label.
	 *
	 * @param vendorReviewersLabel
	 *            the new vendor reviewers label
	 */
	public void setVendorReviewersLabel(String vendorReviewersLabel) {
		this.vendorReviewersLabel = vendorReviewersLabel;
	}

	/**
	 * Gets the vendor net reviewers label.
	 *
	 * @return the vendor net reviewers label
	 */
	public String getVendorNetReviewersLabel() {
		return vendorNetReviewersLabel;
	}

	/**
	 * Sets the vendor net reviewers label.
	 *
	 * @param vendorNetReviewersLabel
	 *            the new vendor net reviewers label
	 */
	public void setVendorNetReviewersLabel(String vendorNetReviewersLabel) {
		this.vendorNetReviewersLabel = vendorNetReviewersLabel;
	}

	/**
	 * Gets the vendor average score.
	 *
	 * @return the vendor average score
	 */
	public float getVendorAverageScore() {
		return vendorAverageScore;
	}

	/**
	 * Sets the vendor average score.
	 *
	 * @param vendorAverageScore
	 *            the new vendor average score
	 */
	public void setVendorAverageScore(float vendorAverageScore) {
		this.vendorAverageScore = vendorAverageScore;
	}

	/**
	 * Gets the distance from search place miles.
	 *
	 * @return the distance from search place miles
	 */
	public float getDistanceFromSearchPlaceMiles() {
		return distanceFromSearchPlaceMiles;
	}

	/**
	 * Sets the distance from search place miles.
	 *
	 * @param distanceFromSearchPlaceMiles
	 *            the new distance from search place miles
	 */
	public void setDistanceFromSearchPlaceMiles(float distanceFromSearchPlaceMiles) {
		this.distanceFromSearchPlaceMiles = distanceFromSearchPlaceMiles;
	}

	/**
	 * Checks if is did review.
	 *
	 * @return true, if is did review
	 */
	public boolean isDidReview() {
		return didReview;
	}

	/**
	 * Sets the did review.
	 *
	 * @param didReview
	 *            the new did review
	 */
	public void setDidReview(boolean didReview) {
		this.didReview = didReview;
	}

	/**
	 * Gets the vendor created by.
	 *
	 * @return the vendor created by
	 */
	public String getVendorCreatedBy() {
		return vendorCreatedBy;
	}

	/**
	 * Sets the vendor created by.
	 *
	 * @param vendorCreatedBy
	 *            the new vendor created by
	 */
	public void setVendorCreatedBy(String vendorCreatedBy) {
		this.vendorCreatedBy = vendorCreatedBy;
	}

	/**
	 * Checks if is starred.
	 *
	 * @return true, if is starred
	 */
	public boolean isStarred() {
		return starred;
	}

	/**
	 * Sets the starred.
	 *
	 * @param starred
	 *            the new starred
	 */
	public void setStarred(boolean starred) {
		this.starred = starred;
	}

	public boolean isNormalPendingVendorUpdatable() {
		return normalPendingVendorUpdatable;
	}

	public void setNormalPendingVendorUpdatable(boolean normalPendingVendorUpdatable) {
		this.normalPendingVendorUpdatable = normalPendingVendorUpdatable;
	}

	public boolean isNormalPendingVendorRemovable() {
		return normalPendingVendorRemovable;
	}

	public void setNormalPendingVendorRemovable(boolean normalPendingVendorRemovable) {
		this.normalPendingVendorRemovable = normalPendingVendorRemovable;
	}

	public boolean isShowRate() {
		return showRate;
	}

	public void setShowRate(boolean showRate) {
		this.showRate = showRate;
	}

	public boolean isShowRate2() {
		return showRate2;
	}

	public void setShowRate2(boolean showRate2) {
		this.showRate2 = showRate2;
	}

	public boolean isSuggestToRate() {
		return suggestToRate;
	}

	public void setSuggestToRate(boolean suggestToRate) {
		this.suggestToRate = suggestToRate;
	}

	public User getExtraCommunityBot() {
		return extraCommunityBot;
	}

	public void setExtraCommunityBot(User extraCommunityBot) {
		this.extraCommunityBot = extraCommunityBot;
	}

	public UserContact getMatchingContact() {
		return matchingContact;
	}

	public void setMatchingContact(UserContact matchingContact) {
		this.matchingContact = matchingContact;
	}

	public Community getExtraCommunity() {
		return extraCommunity;
	}

	public void setExtraCommunity(Community extraCommunity) {
		this.extraCommunity = extraCommunity;
	}

	/**
	 * Returns the live list, not a copy. fillFieldsFromParcel depends on this to fill the list in
	 * place.
	 */
	public List<Community> getCommunitiesNotRecommended() {
		return communitiesNotRecommended;
	}

	public void setCommunitiesNotRecommended(List<Community> communitiesNotRecommended) {
		this.communitiesNotRecommended = communitiesNotRecommended;
	}

	public List<Community> getCommunitiesRecommended() {
		return communitiesRecommended;
	}

	public void setCommunitiesRecommended(List<Community> communitiesRecommended) {
		this.communitiesRecommended = communitiesRecommended;
	}

	/**
	 * Copies names, vendor flags, business identity, categories, websites, recommendation counts
	 * and rating fields from another vendor. Id, review counts, distance, highlight and
	 * communities stay as they are on this instance.
	 */
	public void copyRateOnlyInfo(Vendor vendor)
	{
		this.firstName = vendor.firstName;
		this.lastName = vendor.lastName;
		this.displayName = vendor.displayName;
		this.isPendingVendor = vendor.isPendingVendor;
		this.isVendor = vendor.isVendor;
		this.vendorBusinessName = vendor.vendorBusinessName;
		this.vendorBusinessPhoneNumber = vendor.vendorBusinessPhoneNumber;
		this.vendorBusinessEmail = vendor.vendorBusinessEmail;
		// Categories and websites go into fresh lists, so later edits to either vendor's lists do
		// not affect the other. The source's lists must be non-null, or the ArrayList constructor
		// throws.
		this.vendorCategories = new ArrayList<BusinessCategory>(vendor.vendorCategories);
		this.vendorWebsites = new ArrayList<>(vendor.vendorWebsites);
		this.setVendorRecommendationCountYes(vendor.getVendorRecommendationCountYes());
		this.setVendorRecommendationCountNo(vendor.getVendorRecommendationCountNo());
		this.setShowRate(vendor.isShowRate());
		this.setShowRate2(vendor.isShowRate2());
		this.setSuggestToRate(vendor.isSuggestToRate());

		this.setVendorRelationLabel(vendor.getVendorRelationLabel());
		this.setVendorRelationLabelType(vendor.getVendorRelationLabelType());
		this.setVendorInstallRelationLabel(vendor.getVendorInstallRelationLabel());
		this.setVendorRatingsCount(vendor.getVendorRatingsCount());
		this.setVendorStarRating(vendor.getVendorStarRating());
		this.setVendorCurrentUserStarRating(vendor.getVendorCurrentUserStarRating());
		this.setSuggestToRate(vendor.isSuggestToRate());
	}

	/**
	 * Starts from a full copy of vendor, including every vendor-only field, and then applies
	 * copyFieldsFrom(user) on top. Wherever that method writes, the user's values override the
	 * vendor's, so swapping the two steps would change the result.
	 */
	public static Vendor createVendor(User user, Vendor vendor)
	{
		Vendor vendorUser = new Vendor(vendor);
		vendorUser.copyFieldsFrom(user);
		return vendorUser;
	}

	/**
	 * Uses a Vendor when the site has contacts-app details and either those details are a vendor
	 * or the site came from search. For example, details present, not a vendor and
	 * isSearchResultSite true gives a Vendor, while details that are null always give a plain User
	 * copy. Both branches attach the same details object to the result.
	 */
	public static User createMergedContactsAppUser(User site, boolean isSearchResultSite)
	{
		User siteWithContact = site.getContactsAppUserDetails();
		User result;
		if (siteWithContact != null && (siteWithContact.isVendor() || isSearchResultSite ))
		{
			// site is declared as User, so overload resolution picks Vendor(User) at compile time.
			// Even if site is a Vendor at runtime, its vendor-only fields are not copied through
			// this call.
			result = Vendor.createVendor(siteWithContact, new Vendor(site));
		}
		else
		{
			result = new User(site);
		}
		result.setContactsAppUserDetails(siteWithContact);
        return result;
	}

	// The next methods fill/parse the structs
	public static Vendor from(Map<String, Object> contentMap)
	{
		// A null or empty map yields null rather than a blank Vendor, so callers must handle null.
		if ((contentMap == null) || (contentMap.isEmpty())) return null;

		Vendor vendor = new Vendor();
		// Shared User keys are parsed before any vendor key. The highlight parser below receives
		// this partly filled vendor.
		User.fillFieldsFrom(contentMap, vendor);
		vendor.setHighlight(SearchHighlight.from(StructContentUtil.getMap(contentMap, "highlight"), vendor));
		vendor.setTopProfileInsight(UserInsight.from(StructContentUtil.getMap(contentMap, "top_profile_insight")));
		vendor.vendorReviewsCount = StructContentUtil.getInt(contentMap, "num_reviews");
		vendor.vendorReviewersCount = StructContentUtil.getInt(contentMap, "num_reviewers");
		vendor.vendorReviewersLabel = StructContentUtil.getString(contentMap, "num_reviewers_label");
		vendor.vendorFriendsReviewersCount = StructContentUtil.getInt(contentMap, "num_reviewers_friends");
		vendor.vendorNetReviewersCount = StructContentUtil.getInt(contentMap, "num_reviewers_net");
		vendor.vendorNetReviewersLabel = StructContentUtil.getString(contentMap, "num_reviewers_net_label");
		vendor.vendorAverageScore = StructContentUtil.getFloatValue(contentMap, "vendor_global_avg_score");
		vendor.distanceFromSearchPlaceMiles = StructContentUtil.getFloatValue(contentMap, "distance");
		vendor.didReview = StructContentUtil.getBool(contentMap, "did_review");
		vendor.starred = StructContentUtil.getBool(contentMap, "is_starred");
		vendor.normalPendingVendorUpdatable = StructContentUtil.getBool(contentMap, "normal_pending_vendor_updatable");
		vendor.normalPendingVendorRemovable = StructContentUtil.getBool(contentMap, "normal_pending_vendor_removable");
		vendor.vendorCreatedBy = StructContentUtil.getString(contentMap, "pending_vendor_or_user_vendor_created_by");
		vendor.showRate = StructContentUtil.getBool(contentMap, "rate_option");
		vendor.showRate2 = StructContentUtil.getBool(contentMap, "rate_option2");
		vendor.suggestToRate = StructContentUtil.getBool(contentMap, "suggest_to_rate_vendor");

		// The three "extra" objects are read only when that sub-map exists and is non-empty.
		// Otherwise they stay null.
		Map<String, Object> extraMap = StructContentUtil.getMap(contentMap, "extra");
		if (extraMap != null && !extraMap.isEmpty()) {
			vendor.extraCommunityBot = User.from(StructContentUtil.getMap(extraMap, "community_bot_user"));
			vendor.extraCommunity = Community.from(StructContentUtil.getMap(extraMap, "community"));
			vendor.matchingContact = UserContact.from(StructContentUtil.getMap(extraMap, "matching_contact"));
		}

		List<Map<String, Object>> recommendedCommunitiesMaps = StructContentUtil.getListOfMaps(contentMap, "vendor_recommended_communities");
		if (recommendedCommunitiesMaps != null) {
			// Lists.transform returns a lazy view. Copying it into an ArrayList runs
			// Community.from once per map now and stores plain results, instead of re-parsing on
			// every read.
			vendor.setCommunitiesRecommended(new ArrayList<Community>(Lists.transform(recommendedCommunitiesMaps, new Function<Map<String, Object>, Community>() {
				public Community apply(Map<String, Object> contentMap) {
					return Community.from(contentMap);
				}
			})));
		}

		// When this key is absent, the list from the field initialiser (empty) is kept, not set to
		// null.
		List<Map<String, Object>> notRecommendedCommunitiesMaps = StructContentUtil.getListOfMaps(contentMap, "vendor_not_recommended_communities");
		if (notRecommendedCommunitiesMaps != null) {
			vendor.setCommunitiesNotRecommended(new ArrayList<Community>(Lists.transform(notRecommendedCommunitiesMaps, new Function<Map<String, Object>, Community>() {
				public Community apply(Map<String, Object> contentMap) {
					return Community.from(contentMap);
				}
			})));
		}

		return vendor;
	}

	/**
	 * Adds first name, last name and business name only when non-empty, and the two place ids only
	 * when the place exists and has a non-empty identifier. user_id is always added.
	 */
	public void toUpdate(FormBody.Builder builder) {
		if (!Strings.isNullOrEmpty(firstName)) {
			builder.add("first_name", firstName);
		}
		if (!Strings.isNullOrEmpty(lastName)) {
			builder.add("last_name", lastName);
		}
		if (!Strings.isNullOrEmpty(vendorBusinessName)) {
			builder.add("vendor_business_name", vendorBusinessName);
		}
		// Only a null list is skipped, so an empty category list is still sent as "[]". Categories
		// with identifiers a and b are sent as ["a","b"].
		if (vendorCategories != null) {
			List<String> categories = new ArrayList<String>();
			for(BusinessCategory c : vendorCategories) {
				categories.add(c.getIdentifier());
			}
			builder.add("vendor_business_categories", sGson.toJson(categories, List.class));
		}
		if (residenceArea != null && !Strings.isNullOrEmpty(residenceArea.getIdentifier()) ) {
			builder.add("residence_area_place_id", residenceArea.getIdentifier());
		}
		if (businessPickupLocation != null && !Strings.isNullOrEmpty(businessPickupLocation.getIdentifier())) {
			builder.add("business_pickup_address_place_id", businessPickupLocation.getIdentifier());
		}
		builder.add("user_id", getId());
	}

	/**
	 * The write order must match fillFieldsFromParcel field for field. Any reordering or insertion
	 * on one side only shifts every later read.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		super.writeToParcel(dest, flags);
		dest.writeParcelable(highlight, flags);
		dest.writeParcelable(topProfileInsight, flags);
		dest.writeInt(vendorReviewsCount);
		dest.writeInt(vendorReviewersCount);
		dest.writeString(vendorReviewersLabel);
		dest.writeInt(vendorFriendsReviewersCount);
		dest.writeInt(vendorNetReviewersCount);
		dest.writeString(vendorNetReviewersLabel);
		dest.writeFloat(vendorAverageScore);
		dest.writeFloat(distanceFromSearchPlaceMiles);
		// Booleans are written boxed with writeValue, and the reader casts the result of readValue
		// back to Boolean. Because the fields are primitives, the written value is never null.
		dest.writeValue(didReview);
		dest.writeValue(starred);
		dest.writeValue(normalPendingVendorUpdatable);
		dest.writeValue(normalPendingVendorRemovable);
		dest.writeString(vendorCreatedBy);
		dest.writeValue(showRate);
		dest.writeValue(showRate2);
		dest.writeValue(suggestToRate);
		// extraCommunity is written before extraCommunityBot, the reverse of their declaration
		// order. The reader follows this same order.
		dest.writeParcelable(extraCommunity, flags);
		dest.writeParcelable(extraCommunityBot, flags);
		dest.writeParcelable(matchingContact, flags);
		dest.writeTypedList(communitiesRecommended);
		dest.writeTypedList(communitiesNotRecommended);
	}

	/**
	 * Reads the User part first, because User.writeToParcel ran first in writeToParcel. It then
	 * reads each vendor field in the same sequence it was written.
	 */
	public static void fillFieldsFromParcel(Vendor v, Parcel source)
	{
		User.fillFieldsFromParcel(v, source);
		v.setHighlight((SearchHighlight)source.readParcelable(SearchHighlight.class.getClassLoader()));
		v.setTopProfileInsight((UserInsight)source.readParcelable(UserInsight.class.getClassLoader()));
		v.setVendorReviewsCount(source.readInt());
		v.setVendorReviewersCount(source.readInt());
		v.setVendorReviewersLabel(source.readString());
		v.setVendorFriendsReviewersCount(source.readInt());
		v.setVendorNetReviewersCount(source.readInt());
		v.setVendorNetReviewersLabel(source.readString());
		v.setVendorAverageScore(source.readFloat());
		v.setDistanceFromSearchPlaceMiles(source.readFloat());
		v.setDidReview((Boolean)source.readValue(Boolean.class.getClassLoader()));
		v.setStarred((Boolean)source.readValue(Boolean.class.getClassLoader()));
		v.setNormalPendingVendorUpdatable((Boolean)source.readValue(Boolean.class.getClassLoader()));
		v.setNormalPendingVendorRemovable((Boolean)source.readValue(Boolean.class.getClassLoader()));
		v.setVendorCreatedBy(source.readString());
		v.setShowRate((Boolean)source.readValue(Boolean.class.getClassLoader()));
		v.setShowRate2((Boolean)source.readValue(Boolean.class.getClassLoader()));
		v.setSuggestToRate((Boolean)source.readValue(Boolean.class.getClassLoader()));
		v.setExtraCommunity((Community)source.readParcelable(Community.class.getClassLoader()));
		v.setExtraCommunityBot((User)source.readParcelable(User.class.getClassLoader()));
		v.setMatchingContact((UserContact)source.readParcelable(UserContact.class.getClassLoader()));
		// readTypedList fills the list returned by the getter, so that list must be non-null and
		// mutable. A Vendor from the no-argument constructor provides this.
		source.readTypedList(v.getCommunitiesRecommended(), Community.CREATOR);
		source.readTypedList(v.getCommunitiesNotRecommended(), Community.CREATOR);
	}
}
