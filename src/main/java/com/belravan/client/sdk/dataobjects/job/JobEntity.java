/*
 * Holds one job-style record and moves it between three forms: a server response map, an in-memory
 * copy and an Android Parcel. from fills an instance the caller supplies from the map. It reads
 * that instance's type field to choose between JobOfferNegotiation.Action and Job.Action for the
 * actions, so type must be set before the call, for example through the Type constructor. Each
 * action's type value comes from getActionType on the same instance. writeToParcel and the static
 * fillFieldsFromParcel must keep the same field order, and fillFieldsFromParcel accepts any
 * JobEntity, so it can fill a subclass instance as well as the base one CREATOR builds.
 */
package com.belravan.client.sdk.dataobjects.job;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.belravan.client.sdk.dataobjects.offering.OfferingItem;
import com.belravan.client.sdk.dataobjects.user.BusinessCategory;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.google.common.base.MoreObjects;
import com.google.common.base.Strings;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

import org.joda.time.DateTime;

import static info.quavinia.base.net.httpclient.StructContentUtil.getBool;
import static info.quavinia.base.net.httpclient.StructContentUtil.getListOfMaps;
import static info.quavinia.base.net.httpclient.StructContentUtil.getMap;
import static info.quavinia.base.net.httpclient.StructContentUtil.getString;

public class JobEntity<E extends JobEntity<E, A>, A extends JobActionType<A>> implements Parcelable {
	/**
	 * Shared by every instance and used only to turn metadata into JSON text for a Parcel and
	 * back.
	 */
	protected static Gson sGson = new Gson();

	/**
	 * Kind of record; each constant's text is the value used in server data and in Parcels.
	 */
	public enum Type {
		NOT_DEFINED("not_defined"),
		JOB("job"),
		OFFER_NEGOTIATION("job_offer_negotiation");

		private final String text;

		Type(String text) {
			this.text = text;
		}

		@Override
		public String toString() {
			return text;
		}

		/**
		 * Reverse lookup from text to constant, built once when the enum class initializes, after
		 * all constants exist.
		 */
		private static final Map<String, Type> TYPE_MAP =
				new HashMap<String, Type>() {{
					for (Type type : Type.values()) {
						put(type.text, type);
					}
				}};

		/**
		 * Falls back to NOT_DEFINED for null, empty or unknown text: "job_offer_negotiation" gives
		 * OFFER_NEGOTIATION, while "Job" gives NOT_DEFINED because the map lookup is
		 * case-sensitive.
		 */
		public static Type getEnum(String str) {
			if (Strings.isNullOrEmpty(str)) {
				return NOT_DEFINED;
			}
			Type val = TYPE_MAP.get(str);
			return null == val ? Type.NOT_DEFINED : val;
		}
	}

	/**
	 * How an offer is handled; like Type, each constant carries the text used in server data and
	 * Parcels.
	 */
	public enum ProcessType {
		DEFAULT("default"),
		INQUIRY("inquiry"),
		PURCHASE("purchase");

		private final String text;

		ProcessType(String text) {
			this.text = text;
		}

		@Override
		public String toString() {
			return text;
		}

		private static final Map<String, ProcessType> TYPE_MAP =
				new HashMap<String, ProcessType>() {{
					for (ProcessType type : ProcessType.values()) {
						put(type.text, type);
					}
				}};

		/**
		 * Same lookup as Type.getEnum, but null, empty or unknown text falls back to DEFAULT, so
		 * "inquiry" gives INQUIRY and "" gives DEFAULT.
		 */
		public static ProcessType getEnum(String str) {
			if (Strings.isNullOrEmpty(str)) {
				return DEFAULT;
			}
			ProcessType val = TYPE_MAP.get(str);
			return null == val ? ProcessType.DEFAULT : val;
		}
	}

	protected String identifier;
	/**
	 * from reads this to decide which action enum to use, so it must hold its final value before
	 * from runs.
	 */
	protected Type type = Type.NOT_DEFINED;
	protected String topText;
	protected boolean isActive;
	/**
	 * Can be set directly or from the has_top_actions key, but from recomputes it whenever the
	 * response carries a non-empty action list.
	 */
	protected boolean hasTopActions;
	/**
	 * Starts empty rather than null, so topActions and primaryActions can loop over it on a fresh
	 * instance.
	 */
	protected List<JobEntityAction<A>> possibleActions = new ArrayList<>();
	protected String organizationId;
	protected DateTime createdAt;
	protected DateTime modifiedAt;
	protected UserId giverId;
	protected UserId workerId;
	protected JobOffer offerDetails;
	protected BusinessCategory category;
	protected String offeringId;
	protected String offeringName;
	protected OfferingItem.Type offeringType = OfferingItem.Type.NOT_DEFINED;
	protected ProcessType processType = ProcessType.DEFAULT;
	/**
	 * Starts empty; from and fillFieldsFromParcel replace it with a new HashMap only when their
	 * source has metadata.
	 */
	protected Map<String, Object> metadata = new HashMap<>();

	public JobEntity() {
	}

	public JobEntity(Type type) {
		this.type = type;
	}

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
	}

	public String getTopText() {
		return topText;
	}

	public void setTopText(String topText) {
		this.topText = topText;
	}

	public boolean isActive() {
		return isActive;
	}

	public void setActive(boolean active) {
		isActive = active;
	}

	public boolean isHasTopActions() {
		return hasTopActions;
	}

	public void setHasTopActions(boolean hasTopActions) {
		this.hasTopActions = hasTopActions;
	}

	public List<JobEntityAction<A>> getPossibleActions() {
		return possibleActions;
	}

	public void setPossibleActions(List<JobEntityAction<A>> possibleActions) {
		this.possibleActions = possibleActions;
	}

	public String getOrganizationId() {
		return organizationId;
	}

	public void setOrganizationId(String organizationId) {
		this.organizationId = organizationId;
	}

	public DateTime getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(DateTime createdAt) {
		this.createdAt = createdAt;
	}

	public DateTime getModifiedAt() {
		return modifiedAt;
	}

	public void setModifiedAt(DateTime modifiedAt) {
		this.modifiedAt = modifiedAt;
	}

	public UserId getGiverId() {
		return giverId;
	}

	public void setGiverId(UserId giverId) {
		this.giverId = giverId;
	}

	public UserId getWorkerId() {
		return workerId;
	}

	public void setWorkerId(UserId workerId) {
		this.workerId = workerId;
	}

	public JobOffer getOfferDetails() {
		return offerDetails;
	}

	public void setOfferDetails(JobOffer offerDetails) {
		this.offerDetails = offerDetails;
	}

	public BusinessCategory getCategory() {
		return category;
	}

	public void setCategory(BusinessCategory category) {
		this.category = category;
	}

	public String getOfferingId() {
		return offeringId;
	}

	public void setOfferingId(String offeringId) {
		this.offeringId = offeringId;
	}

	public String getOfferingName() {
		return offeringName;
	}

	public void setOfferingName(String offeringName) {
		this.offeringName = offeringName;
	}

	public OfferingItem.Type getOfferingType() {
		return offeringType;
	}

	public void setOfferingType(OfferingItem.Type offeringType) {
		this.offeringType = offeringType;
	}

	public ProcessType getProcessType() {
		return processType;
	}

	public void setProcessType(ProcessType processType) {
		this.processType = processType;
	}

	public Map<String, Object> getMetadata() {
		return metadata;
	}

	public void setMetadata(Map<String, Object> metadata) {
		this.metadata = metadata;
	}

	public boolean isInquiryOffer() {
		return processType == ProcessType.INQUIRY;
	}

	/**
	 * True for the INQUIRY process type, and also for any SERVICE offering whatever its process
	 * type.
	 */
	public boolean isInquiryOrOldServiceOffer() {
		return isInquiryOffer() || offeringType == OfferingItem.Type.SERVICE;
	}

	/**
	 * Copies the action list and the metadata map into new containers that hold the same elements.
	 * User ids are rebuilt from their identifier strings, and offer details and category go
	 * through their own copy constructors. The DateTime values are shared, which Joda-Time's
	 * immutability allows. A null list or map on the source leaves this instance's empty default
	 * in place.
	 */
	public JobEntity(JobEntity copy) {
		identifier = copy.identifier;
		type = copy.type;
		topText = copy.topText;
		isActive = copy.isActive;
		hasTopActions = copy.hasTopActions;
		if (null != copy.possibleActions) {
			possibleActions = new ArrayList<>(copy.possibleActions);
		}
		organizationId = copy.organizationId;
		createdAt = copy.getCreatedAt();
		modifiedAt = copy.getModifiedAt();
		if (null != copy.giverId) {
			setGiverId(new UserId(copy.giverId.getIdentifier()));
		}
		if (null != copy.workerId) {
			setWorkerId(new UserId(copy.workerId.getIdentifier()));
		}
		if (null != copy.offerDetails) {
			offerDetails = new JobOffer(copy.offerDetails);
		}
		if (null != copy.category) {
			category = new BusinessCategory(copy.category);
		}
		offeringId = copy.offeringId;
		offeringName = copy.offeringName;
		offeringType = copy.offeringType;
		processType = copy.processType;
		if (null != copy.metadata) {
			metadata = new HashMap<>(copy.metadata);
		}
	}

	public JobActionType getActionType(String action) {
		return null;
	}

	@Override
	public String toString() {
		// Lists only some of the fields.
		return MoreObjects.toStringHelper(this)
				.add("id", identifier)
				.add("topText", topText)
				.add("isActive", isActive)
				.add("type", type)
				.add("hasTopActions", hasTopActions)
				.add("createdAt", createdAt)
				.add("giverId", giverId)
				.toString();
	}

	/**
	 * Fills and returns the same instance it is given, so a subclass instance keeps its class and
	 * its preset type. Action list, giver, worker, offer details, category and metadata are only
	 * overwritten when the map has a usable value, so earlier values on the instance survive
	 * otherwise.
	 */
	public static <E extends JobEntity> E from(E jobEntity, Map<String, Object> jobEntityContents) {
		jobEntity.setIdentifier(getString(jobEntityContents, "_id"));
		jobEntity.setTopText(getString(jobEntityContents, "top_text"));
		jobEntity.setActive(getBool(jobEntityContents, "offering_order_active"));
		jobEntity.setHasTopActions(getBool(jobEntityContents, "has_top_actions"));
		List<Map<String, Object>> possibleActions = getListOfMaps(jobEntityContents, "possible_actions");
		// An absent or empty list leaves possibleActions as it was and keeps hasTopActions from
		// the has_top_actions key; a non-empty list replaces both.
		if (null != possibleActions && !possibleActions.isEmpty()) {
			List<JobEntityAction> parsedPossibleActions = new ArrayList<>();
			boolean hasTopActions = false;
			for (Map<String, Object> actionContents : possibleActions) {
				JobEntityAction action;
				// The entity type picks the enum family each action resolves against:
				// OFFER_NEGOTIATION uses negotiation actions, and any other type, NOT_DEFINED
				// included, uses job actions.
				if (jobEntity.type == Type.OFFER_NEGOTIATION) {
					action = JobEntityAction.from(new JobEntityAction<>(JobOfferNegotiation.Action.class), actionContents);
				} else {
					action = JobEntityAction.from(new JobEntityAction<>(Job.Action.class), actionContents);
				}
				String actionName = getString(actionContents, "name");
				// Actions named job_taken are dropped and do not count toward hasTopActions. For
				// example, a top job_taken action plus a non-top action x gives a one-element list
				// and hasTopActions false.
				if (null != actionName && actionName.equals("job_taken")) {
					continue;
				}
				action.setType(jobEntity.getActionType(actionName));
				if (!hasTopActions && action.isTopAction()) {
					hasTopActions = true;
				}
				parsedPossibleActions.add(action);
			}
			// Replaces the has_top_actions value read earlier with what the kept actions actually
			// contain.
			jobEntity.hasTopActions = hasTopActions;
			jobEntity.possibleActions = parsedPossibleActions;
		}
		jobEntity.setOrganizationId(getString(jobEntityContents, "organization_id"));
		jobEntity.setCreatedAt(ApiConfiguration.parseServerSpecifiedDateTimeIso(getString(jobEntityContents, "created_at")));
		jobEntity.setModifiedAt(ApiConfiguration.parseServerSpecifiedDateTimeIso(getString(jobEntityContents, "modified_at")));
		String giverIdStr = getString(jobEntityContents, "giver_id");
		// Empty ids are skipped rather than wrapped in a UserId.
		if (!Strings.isNullOrEmpty(giverIdStr)) {
			jobEntity.setGiverId(new UserId(giverIdStr));
		}
		String workerIdStr = getString(jobEntityContents, "worker_id");
		if (!Strings.isNullOrEmpty(workerIdStr)) {
			jobEntity.setWorkerId(new UserId(workerIdStr));
		}
		Map<String, Object> offerDetailsContents = getMap(jobEntityContents, "offer_details");
		if (null != offerDetailsContents && !offerDetailsContents.isEmpty()) {
			jobEntity.setOfferDetails(JobOffer.from(offerDetailsContents));
			// The offer id sits at the top level under job_offer_id, not inside offer_details, so
			// it is set on the parsed offer afterwards. That step depends on setOfferDetails
			// having run first.
			jobEntity.offerDetails.setIdentifier(getString(jobEntityContents, "job_offer_id"));
		}
		Map<String, Object> businessCategoryContents = getMap(jobEntityContents, "business_category");
		if (null != businessCategoryContents && !businessCategoryContents.isEmpty()) {
			jobEntity.setCategory(BusinessCategory.from(businessCategoryContents));
		}
		jobEntity.setOfferingId(getString(jobEntityContents, "user_offering_id"));
		jobEntity.setOfferingName(getString(jobEntityContents, "user_offering_title"));
		// Missing or unknown text falls back through each getEnum to its default constant instead
		// of failing.
		jobEntity.setOfferingType(OfferingItem.Type.getEnum(getString(jobEntityContents, "user_offering_type")));
		jobEntity.setProcessType(ProcessType.getEnum(getString(jobEntityContents, "process_type")));
		Map<String, Object> metadata = getMap(jobEntityContents, "metadata");
		if (null != metadata) {
			// Copied into a new map, so later changes to the response map do not reach this
			// entity.
			jobEntity.metadata = new HashMap<>(metadata);
		}
		return jobEntity;
	}

	public <ParameterType> void toAction(FormBody.Builder actionContents
			, JobActionType action, ParameterType parameter) {
	}

	/**
	 * Returns a new list on each call, in possibleActions order; editing it leaves possibleActions
	 * untouched.
	 */
	public List<JobEntityAction> topActions() {
		List<JobEntityAction> topActions = new ArrayList<>();
		for (JobEntityAction possibleAction : possibleActions) {
			if (possibleAction.isTopAction()) {
				topActions.add(possibleAction);
			}
		}
		return topActions;
	}

	/**
	 * Filters on isPrimary the same way topActions filters on isTopAction, returning a new list.
	 */
	public List<JobEntityAction> primaryActions() {
		List<JobEntityAction> primaryActions = new ArrayList<>();
		for (JobEntityAction possibleAction : possibleActions) {
			if (possibleAction.isPrimary()) {
				primaryActions.add(possibleAction);
			}
		}
		return primaryActions;
	}

	/**
	 * Compares only identifier, type, topText, hasTopActions, possibleActions, organizationId,
	 * offerDetails, offeringId, metadata and category. isActive, the dates, the giver and worker
	 * ids, and offering name, offering type and process type do not affect equality. The getClass
	 * check means a subclass instance never equals a base instance.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		JobEntity jobEntity = (JobEntity) o;

		if (hasTopActions != jobEntity.hasTopActions) return false;
		if (identifier != null ? !identifier.equals(jobEntity.identifier) : jobEntity.identifier != null)
			return false;
		if (type != jobEntity.type) return false;
		if (topText != null ? !topText.equals(jobEntity.topText) : jobEntity.topText != null)
			return false;
		if (possibleActions != null ? !possibleActions.equals(jobEntity.possibleActions) : jobEntity.possibleActions != null)
			return false;
		if (organizationId != null ? !organizationId.equals(jobEntity.organizationId) : jobEntity.organizationId != null)
			return false;
		if (offerDetails != null ? !offerDetails.equals(jobEntity.offerDetails) : jobEntity.offerDetails != null)
			return false;
		if (offeringId != null ? !offeringId.equals(jobEntity.offeringId) : jobEntity.offeringId != null)
			return false;
		if (metadata != null ? !metadata.equals(jobEntity.metadata) : jobEntity.metadata != null)
			return false;
		return category != null ? category.equals(jobEntity.category) : jobEntity.category == null;

	}

	/**
	 * Combines the same ten fields that equals compares in a multiply-by-31 chain, so the two
	 * methods must change together to stay consistent.
	 */
	@Override
	public int hashCode() {
		int result = identifier != null ? identifier.hashCode() : 0;
		result = 31 * result + (type != null ? type.hashCode() : 0);
		result = 31 * result + (topText != null ? topText.hashCode() : 0);
		result = 31 * result + (hasTopActions ? 1 : 0);
		result = 31 * result + (possibleActions != null ? possibleActions.hashCode() : 0);
		result = 31 * result + (organizationId != null ? organizationId.hashCode() : 0);
		result = 31 * result + (offerDetails != null ? offerDetails.hashCode() : 0);
		result = 31 * result + (offeringId != null ? offeringId.hashCode() : 0);
		result = 31 * result + (category != null ? category.hashCode() : 0);
		result = 31 * result + (metadata != null ? metadata.hashCode() : 0);
		return result;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes fields in the exact order fillFieldsFromParcel reads them, so a new field must go at
	 * the same position in both. Enums travel as their toString text and booleans as boxed values.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(identifier);
		dest.writeString(type.toString());
		dest.writeString(topText);
		dest.writeValue(isActive);
		dest.writeValue(hasTopActions);
		dest.writeTypedList(possibleActions);
		dest.writeString(organizationId);
		dest.writeSerializable(createdAt);
		dest.writeSerializable(modifiedAt);
		dest.writeParcelable(giverId, flags);
		dest.writeParcelable(workerId, flags);
		dest.writeParcelable(offerDetails, flags);
		dest.writeParcelable(category, flags);
		dest.writeString(offeringId);
		dest.writeString(offeringName);
		dest.writeString(offeringType.toString());
		dest.writeString(processType.toString());
		// Metadata travels as JSON text, and a null map as a null string. Gson reads untyped JSON
		// numbers back as Double, so an Integer 3 returns as 3.0.
		dest.writeString(null != metadata ? sGson.toJson(metadata, Map.class) : null);
	}

	/**
	 * Reads back what writeToParcel wrote, in the same order, into an instance the caller has
	 * already created.
	 */
	public static void fillFieldsFromParcel(JobEntity jobEntity, Parcel in) {
		jobEntity.setIdentifier(in.readString());
		jobEntity.setType(Type.getEnum(in.readString()));
		jobEntity.setTopText(in.readString());
		jobEntity.setActive((Boolean) in.readValue(Boolean.class.getClassLoader()));
		jobEntity.setHasTopActions((Boolean) in.readValue(Boolean.class.getClassLoader()));
		List<JobEntityAction> possibleActions = new ArrayList<>();
		// Each action is rebuilt through JobEntityAction.CREATOR, which restores its own enum
		// class from the parcel.
		in.readTypedList(possibleActions, JobEntityAction.CREATOR);
		jobEntity.setPossibleActions(possibleActions);
		jobEntity.setOrganizationId(in.readString());
		jobEntity.setCreatedAt((DateTime) in.readSerializable());
		jobEntity.setModifiedAt((DateTime) in.readSerializable());
		jobEntity.setGiverId((UserId) in.readParcelable(UserId.class.getClassLoader()));
		jobEntity.setWorkerId((UserId) in.readParcelable(UserId.class.getClassLoader()));
		jobEntity.setOfferDetails((JobOffer) in.readParcelable(JobOffer.class.getClassLoader()));
		jobEntity.setCategory((BusinessCategory) in.readParcelable(BusinessCategory.class.getClassLoader()));
		jobEntity.setOfferingId(in.readString());
		jobEntity.setOfferingName(in.readString());
		jobEntity.setOfferingType(OfferingItem.Type.getEnum(in.readString()));
		jobEntity.setProcessType(ProcessType.getEnum(in.readString()));
		String metadataStr = in.readString();
		// A null or empty string leaves the instance's existing metadata in place.
		if (!Strings.isNullOrEmpty(metadataStr)) {
			Map metadataRaw = sGson.fromJson(metadataStr, Map.class);
			jobEntity.metadata = new HashMap<>(metadataRaw);
		}
	}

	/**
	 * Rebuilds a base JobEntity from data written by writeToParcel.
	 */
	public static final Creator<JobEntity> CREATOR = new Creator<JobEntity>() {
		@Override
		public JobEntity createFromParcel(Parcel in) {
			JobEntity jobEntity = new JobEntity();
			fillFieldsFromParcel(jobEntity, in);
			return jobEntity;
		}

		@Override
		public JobEntity[] newArray(int size) {
			return new JobEntity[size];
		}
	};
}
