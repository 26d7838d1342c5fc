/*
 * Holds a job record on top of the shared JobEntity fields, adding a status, the viewer's player
 * role and an inquiry creation time. A Job can be built from a server data map (from, or the FROM
 * function), from a stored JobRealmObject, from a Parcel, or copied from another Job. It can be
 * written back into a JobRealmObject or a Parcel. toAction fills an HTTP form with the job id, an
 * optional JSON "params" field and the action text. The three nested enums turn wire strings into
 * constants, falling back to a default for unknown text instead of failing.
 */
package com.belravan.client.sdk.dataobjects.job;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.belravan.client.sdk.dataobjects.offering.OfferingItem;
import com.belravan.client.sdk.dataobjects.user.BusinessCategory;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.internal.modules.FileItemToUpload;
import com.belravan.client.sdk.internal.realm.job.JobEntityActionRealmObject;
import com.belravan.client.sdk.internal.realm.job.JobOfferRealmObject;
import com.belravan.client.sdk.internal.realm.job.JobRealmObject;
import com.belravan.client.sdk.internal.realm.user.BusinessCategoryRealmObject;
import com.google.common.base.Function;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;

import info.quavinia.base.net.httpclient.StructContentUtil;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

import org.joda.time.DateTime;

public class Job extends JobEntity<Job, Job.Action>
{
	/**
	 * Wraps the static from method as a Guava Function, so a server map can be parsed wherever a
	 * Function is expected while the parsing rules stay in one place.
	 */
	public static final Function<Map<String, Object>, Job> FROM = new Function<Map<String, Object>, Job>()
	{
		@Override
		public Job apply(Map<String, Object> from)
		{
			return Job.from(from);
		}
	};

	// ================================================================================
	// === job statuses
	// ================================================================================

	/**
	 * job statuses types
	 */
	public enum Status
	{
		/**
		 * Fallback constant: getEnum returns it for null, empty or unrecognised text, so an
		 * unknown status string never throws.
		 */
		NOT_DEFINED("not_defined"),
		NEW("new"),
		IN_PROGRESS("in_progress"),
		/**
		 * The wire text need not match the constant name (this one is "job_validation"), so
		 * lookups go through the text map and never through valueOf.
		 */
		VALIDATION("job_validation"),
		COMPLETED("completed"),
		CANCELED("canceled"),
		PENDING_OFFER_UPDATE_APPROVAL_FROM_IN_PROGRESS("pending_offer_update_approval_from_in_progress"),
		PENDING_OFFER_UPDATE_APPROVAL_FROM_JOB_VALIDATION("pending_offer_update_approval_from_job_validation"),
		PENDING_OFFER_UPDATE_APPROVAL_FROM_COMPLETED("pending_offer_update_approval_from_completed"),
		INQUIRY_IN_PROGRESS("inquiry_in_progress"),
		INQUIRY_JOB_OFFER_READY("inquiry_job_offer_ready"),
		/**
		 * The constant name says REQUIRED but the wire text is "inquiry_payment_requested"; only
		 * the text is sent or stored.
		 */
		INQUIRY_PAYMENT_REQUIRED("inquiry_payment_requested"),
		PENDING_WORKER_ACCEPTANCE("pending_worker_acceptance");

		/**
		 * Filled once, after all constants exist, by an anonymous HashMap subclass whose
		 * initializer puts every constant under its text; the lookup is case sensitive.
		 */
		private static final Map<String, Status> STATUSES_MAP;
		static
		{
			STATUSES_MAP = new HashMap<String, Status>()
			{{
					for (Status next : Status.values())
					{
						put(next.text, next);
					}
				}};
		}

		/**
		 * The wire string; toString returns it, so a status written with toString and read back
		 * through getEnum comes back as the same constant.
		 */
		private final String text;

		Status(String text)
		{
			this.text = text;
		}

		@Override
		public String toString()
		{
			return this.text;
		}

		/**
		 * Example: "completed" gives COMPLETED, while "" and "COMPLETED" both give NOT_DEFINED,
		 * because the map is keyed by the lowercase text.
		 */
		public static Status getEnum(String text)
		{
			if (Strings.isNullOrEmpty(text))
			{
				return NOT_DEFINED;
			}
			Status result = STATUSES_MAP.get(text);
			return result == null ? NOT_DEFINED : result;
		}

	}

	// ================================================================================
	// === job player roles
	// ================================================================================

	/**
	 * job player role types
	 */
	public enum PlayerRole
	{
		/**
		 * Fallback role that getEnum returns for null, empty or unknown text.
		 */
		OTHER("other"),
		GIVER("giver"),
		WORKER("worker"),
		DISPUTE_HELPER("dispute_helper");

		private static final Map<String, PlayerRole> ROLES_MAP;
		static
		{
			ROLES_MAP = new HashMap<String, PlayerRole>()
			{{
					for (PlayerRole next : PlayerRole.values())
					{
						put(next.text, next);
					}
				}};
		}

		private final String text;

		PlayerRole(String text)
		{
			this.text = text;
		}

		@Override
		public String toString()
		{
			return this.text;
		}

		/**
		 * Example: "worker" gives WORKER, while null or "admin" gives OTHER.
		 */
		public static PlayerRole getEnum(String text)
		{
			if (Strings.isNullOrEmpty(text))
			{
				return OTHER;
			}
			PlayerRole result = ROLES_MAP.get(text);
			return result == null ? OTHER : result;
		}

	}

	// ================================================================================
	// === job action types
	// ================================================================================

	/**
	 * job action types
	 */
	public enum Action implements JobActionType<Action>
	{
		/**
		 * Fallback for unknown or empty action text; getActionType and getInstanceEnum both return
		 * it in that case.
		 */
		NOT_DEFINED("not_defined"),
		CANCEL("cancel"),
		MARK_DONE("mark_done"),
		REJECT_WORK("reject_work"),
		ACCEPT_WORK("accept_work"),
		RECOMMEND_WORK("recommend"),
		COMMENT_WORK("comment"),
		RESTART_RECURRING("restart_recurring_job"),

		UPDATE_OFFER_DETAILS("update_offer_details"),
		REJECT_OFFER_UPDATE("reject_offer_update"),
		APPROVE_OFFER_UPDATE("approve_offer_update"),
		REJECT_CANCELLATION("reject_cancellation"),
		ACCEPT_CANCELLATION_ACTION("accept_cancellation"),
		DECLARE_DISPUTE_ACTION("declare_dispute"),
		RESOLVE_DISPUTE_ACTION("resolve_dispute"),

		INQUIRY_CREATE_JOB("inquiry_create_job"),
		INQUIRY_REQUEST_PAYMENT("inquiry_request_payment"),
		INQUIRY_PAY("inquiry_pay"),
		INQUIRY_UPDATE_JOB_DETAILS("inquiry_update_job_details"),
		INQUIRY_CANCEL_PAYMENT("inquiry_cancel_payment_request"),

		/**
		 * The constant ACCEPT is sent as "accept_job", because toAction puts toString, not the
		 * name, into the form.
		 */
		ACCEPT("accept_job");

		private static final Map<String, Action> ACTIONS_MAP;
		static
		{
			ACTIONS_MAP = new HashMap<String, Action>()
			{{
					for (Action next : Action.values())
					{
						put(next.text, next);
					}
				}};
		}

		private final String text;

		Action(String text)
		{
			this.text = text;
		}

		@Override
		public String toString()
		{
			return this.text;
		}

		public static Action getEnum(String text)
		{
			if (Strings.isNullOrEmpty(text))
			{
				return NOT_DEFINED;
			}
			Action result = ACTIONS_MAP.get(text);
			return result == null ? NOT_DEFINED : result;
		}

		/**
		 * Instance form of the lookup that JobActionType requires, so code holding only a
		 * JobActionType can parse action text; the receiver constant has no effect on the result.
		 */
		@Override
		public Action getInstanceEnum(String text)
		{
			return Action.getEnum(text);
		}
	}

	// ================================================================================
	// === fields
	// ================================================================================

	private Status status = Status.NOT_DEFINED;

	/**
	 * Defaults match the getEnum fallbacks, so a freshly built Job holds no null enums;
	 * writeToParcel calls toString on both fields without a null check.
	 */
	private PlayerRole playerRole = PlayerRole.OTHER;

	/**
	 * Has no default; it is set only from the "inquiry_job_created_at" server field, the stored
	 * Realm copy, a parcel or the copy constructor.
	 */
	private DateTime inquiryCreatedAt;

	/**
	 * The other constructors that start empty (the Realm one and the parcel creator) go through
	 * this one, so type is already JOB when they fill fields.
	 */
	public Job()
	{
		super();
		this.type = Type.JOB;
	}

	/**
	 * JobEntity copies its own fields first; the enums and the Joda DateTime are immutable, so
	 * sharing the references with source is enough.
	 */
	public Job(Job source)
	{
		super(source);

		this.status = source.status;
		this.playerRole = source.playerRole;
		this.inquiryCreatedAt = source.inquiryCreatedAt;
	}

	public Status getStatus()
	{
		return this.status;
	}

	/**
	 * A null status is kept; the Realm write and hashCode handle it, but writeToParcel needs a
	 * non-null status.
	 */
	public void setStatus(Status status)
	{
		this.status = status;
	}

	public PlayerRole getPlayerRole()
	{
		return this.playerRole;
	}

	public void setPlayerRole(PlayerRole playerRole)
	{
		this.playerRole = playerRole;
	}

	public DateTime getInquiryCreatedAt()
	{
		return this.inquiryCreatedAt;
	}

	public void setInquiryCreatedAt(DateTime inquiryCreatedAt)
	{
		this.inquiryCreatedAt = inquiryCreatedAt;
	}

	// ================================================================================
	// === realm
	// ================================================================================

	public Job(JobRealmObject realmObject)
	{
		// Runs the no-arg constructor first so type and the enum defaults are set before the
		// stored values overwrite them.
		this();

		this.identifier = realmObject.getIdentifier();
		this.topText = realmObject.getTopText();
		this.isActive = realmObject.isActive();

		// Set in the same pass that converts the actions; once one action reports isTopAction the
		// flag stays true. Example: actions [plain, top, plain] give true, and an empty list gives
		// false.
		boolean hasTopActions = false;
		List<JobEntityAction<Action>> possibleActions = new ArrayList<>();
		for (JobEntityActionRealmObject action : realmObject.getPossibleActions())
		{
			// Passing Action.class lets the stored action text be parsed into Action constants.
			JobEntityAction<Action> jobEntityAction = new JobEntityAction<>(Action.class, action);
			if ( !hasTopActions && jobEntityAction.isTopAction() )
			{
				hasTopActions = true;
			}
			possibleActions.add(jobEntityAction);
		}

		this.hasTopActions = hasTopActions;
		this.possibleActions = possibleActions;

		this.organizationId = realmObject.getOrganizationId();
		// Realm keeps dates as server-format strings; setupRealmObject writes them with
		// stringFromServerSpecifiedDateTime, so the two methods round-trip.
		this.createdAt = ApiConfiguration.parseServerSpecifiedDateTimeIso(realmObject.getCreatedAt());
		this.modifiedAt = ApiConfiguration.parseServerSpecifiedDateTimeIso(realmObject.getModifiedAt());

		// The ids, offer and category are wrapped only when stored, otherwise the fields keep
		// their JobEntity defaults.
		if (realmObject.getGiverId() != null)
		{
			this.giverId = new UserId(realmObject.getGiverId());
		}

		if (realmObject.getWorkerId() != null)
		{
			this.workerId = new UserId(realmObject.getWorkerId());
		}

		if (realmObject.getOfferDetails() != null)
		{
			this.offerDetails = new JobOffer(realmObject.getOfferDetails());
		}

		if (realmObject.getCategory() != null)
		{
			this.category = new BusinessCategory(realmObject.getCategory());
		}

		// Stored text goes through getEnum, so a value no longer recognised becomes NOT_DEFINED or
		// OTHER instead of failing.
		this.status = Status.getEnum(realmObject.getStatusRaw());
		this.playerRole = PlayerRole.getEnum(realmObject.getPlayerRoleRaw());

		this.offeringId = realmObject.getOfferingId();
		this.offeringName = realmObject.getOfferingName();
		this.offeringType = OfferingItem.Type.getEnum(realmObject.getOfferingTypeRaw());

		this.processType = JobEntity.ProcessType.getEnum(realmObject.getProcessTypeRaw());

		// Parsed with Gson into an untyped Map and copied into a HashMap; with this untyped parse,
		// JSON numbers come back as Double. Null or empty text leaves metadata untouched.
		if ( !Strings.isNullOrEmpty(realmObject.getMetadataRaw()) )
		{
			this.metadata = new HashMap<>(sGson.fromJson(realmObject.getMetadataRaw(), Map.class));
		}

		this.inquiryCreatedAt = ApiConfiguration.parseServerSpecifiedDateTimeIso(realmObject.getInquiryCreatedAt());
	}

	/**
	 * Copies this Job into realmObject and passes realm down to the nested setups; for a managed
	 * object all these changes need an open write transaction, as Realm requires.
	 */
	public void setupRealmObject(JobRealmObject realmObject, Realm realm)
	{
		realmObject.setIdentifier(this.getIdentifier());
		realmObject.setTopText(this.topText);
		realmObject.setActive(this.isActive);

		// The old action rows are deleted from Realm before the list is replaced, otherwise each
		// save would leave the previous actions stored with nothing linking to them.
		if (realmObject.getPossibleActions() != null)
		{
			realmObject.getPossibleActions().deleteAllFromRealm();
		}
		realmObject.setPossibleActions(new RealmList<>());

		for (JobEntityAction<Action> action : this.possibleActions)
		{
			JobEntityActionRealmObject actionRealmObject = new JobEntityActionRealmObject();
			action.setupRealmObject(actionRealmObject, realm);
			realmObject.getPossibleActions().add(actionRealmObject);
		}

		// Written only when non-null, so a null id leaves any earlier stored value in place,
		// unlike offer and category, which are cleared to null.
		if (this.organizationId != null)
		{
			realmObject.setOrganizationId(this.organizationId);
		}
		realmObject.setCreatedAt(ApiConfiguration.stringFromServerSpecifiedDateTime(this.createdAt));
		realmObject.setModifiedAt(ApiConfiguration.stringFromServerSpecifiedDateTime(this.modifiedAt));

		if (this.giverId != null)
		{
			realmObject.setGiverId(this.giverId.getIdentifier());
		}

		if (this.workerId != null)
		{
			realmObject.setWorkerId(this.workerId.getIdentifier());
		}

		// offerDetails may be null, since the realm constructor only sets it when the stored
		// offer exists.
		if (this.offerDetails != null)
		{
			// A new JobOfferRealmObject is built and linked on every save.
			JobOfferRealmObject offerDetailsRealmObject = new JobOfferRealmObject();
			this.offerDetails.setupRealmObject(offerDetailsRealmObject, realm);
			realmObject.setOfferDetails(offerDetailsRealmObject);
		}
		else
		{
			realmObject.setOfferDetails(null);
		}

		if (this.category != null)
		{
			BusinessCategoryRealmObject businessCategoryRealmObject = new BusinessCategoryRealmObject();
			this.category.setupRealmObject(businessCategoryRealmObject, realm);
			realmObject.setCategory(businessCategoryRealmObject);
		}
		else
		{
			realmObject.setCategory(null);
		}

		// Null enums are stored as null, and the Realm constructor reads them back as NOT_DEFINED
		// and OTHER.
		realmObject.setStatusRaw(this.status != null ? this.status.toString() : null);
		realmObject.setPlayerRoleRaw(this.playerRole != null ? this.playerRole.toString() : null);

		realmObject.setOfferingId(this.offeringId);
		realmObject.setOfferingName(this.offeringName);
		// offeringType and processType are written with toString without a null check, so both
		// must be set before saving.
		realmObject.setOfferingTypeRaw(this.offeringType.toString());

		realmObject.setProcessTypeRaw(this.processType.toString());

		// Written only when present, so a null metadata map keeps whatever JSON was stored before.
		if (this.metadata != null)
		{
			realmObject.setMetadataRaw( sGson.toJson(this.metadata, Map.class) );
		}

		realmObject.setInquiryCreatedAt(ApiConfiguration.stringFromServerSpecifiedDateTime(this.inquiryCreatedAt));
	}


	// ================================================================================
	// === data parsing
	// ================================================================================

	/**
	 * creates Job object from given map with data
	 */
	public static Job from(Map<String, Object> dataItem)
	{
		// JobEntity.from fills the shared fields into the new Job and returns it typed as Job; the
		// Job-only keys are read afterwards. Example: status "in_progress" and player_role "giver"
		// give IN_PROGRESS and GIVER, while status "paused" gives NOT_DEFINED.
		Job result = JobEntity.from(new Job(), dataItem);

		result.setStatus(Status.getEnum(StructContentUtil.getString(dataItem, "status")));
		result.setPlayerRole(PlayerRole.getEnum(StructContentUtil.getString(dataItem, "player_role")));
		result.setInquiryCreatedAt(ApiConfiguration.parseServerSpecifiedDateTimeIso(StructContentUtil.getString(dataItem, "inquiry_job_created_at")));

		return result;
	}

	// ================================================================================
	// === overridden standard methods
	// ================================================================================

	@Override
	public boolean equals(Object o)
	{
		// The getClass test means an instance of a subclass never equals a plain Job, and the
		// comparison is symmetric.
		if (this == o)
		{
			return true;
		}
		if (o == null || getClass() != o.getClass())
		{
			return false;
		}
		// After the JobEntity state matches, only status and playerRole are compared; two jobs
		// that differ only in inquiryCreatedAt are equal.
		if ( !super.equals(o) )
		{
			return false;
		}

		Job other = (Job) o;

		if (this.status != other.status)
		{
			return false;
		}

		return this.playerRole == other.playerRole;
	}

	@Override
	public int hashCode()
	{
		// Mixes in the same two fields equals compares, so equal jobs hash alike; a null enum adds
		// 0 before the next multiply by 31.
		int result = super.hashCode();

		result = (result * 31) + (this.status != null ? this.status.hashCode() : 0);
		result = (result * 31) + (this.playerRole != null ? this.playerRole.hashCode() : 0);

		return result;
	}

	// ================================================================================
	// === action methods implementations
	// ================================================================================

	@Override
	public JobActionType getActionType(String action)
	{
		// Unknown action text gives Action.NOT_DEFINED instead of null.
		return Action.getEnum(action);
	}

	/**
	 * The cast to Action is reached only when parameter is non-null; with a null parameter, or one
	 * of the wrong type, no "params" field is sent.
	 */
	@Override
	public <ParameterType> void toAction(FormBody.Builder builder, JobActionType action, ParameterType parameter)
	{
		// process parameters
		Map<String, Object> parametersMap = null;
		if (parameter != null)
		{
			switch ((Action) action)
			{
				// Sends business_category_id even when it is null or empty, unlike the inquiry and
				// cancel cases, which skip an empty id.
				case ACCEPT:
				case MARK_DONE:
				{
					if (parameter instanceof JobActionData)
					{
						JobActionData actionData = (JobActionData) parameter;
						parametersMap = new HashMap<>();

						parametersMap.put("business_category_id", actionData.getInquiryBusinessCategoryId());
					}
					break;
				}

				case UPDATE_OFFER_DETAILS:
				{
					if (parameter instanceof JobOffer)
					{
						JobOffer updatedOffer = (JobOffer) parameter;
						// The offer's own update map becomes the whole params object.
						parametersMap = updatedOffer.toUpdate();
					}
					break;
				}

				case ACCEPT_WORK:
				{
					if (parameter instanceof JobActionData)
					{
						JobActionData actionData = (JobActionData) parameter;

						JobOffer offer = this.getOfferDetails();
						// restart_job is sent only when the current offer's payment option is
						// ONGOING; otherwise parametersMap stays null and no params field is sent,
						// even though action data was given.
						if ( offer != null && offer.getPaymentOption() == PaymentOption.Type.ONGOING )
						{
							parametersMap = new ImmutableMap.Builder<String, Object>()
									.put("restart_job", actionData.isRestartJob())
									.build();
						}
					}
					break;
				}

				case RECOMMEND_WORK:
				{
					if (parameter instanceof JobActionData)
					{
						JobActionData actionData = (JobActionData) parameter;

						// getRecommendation is dereferenced without a check here, so callers must
						// set it for this action.
						parametersMap = new ImmutableMap.Builder<String, Object>()
								.put("recommendation", actionData.getRecommendation().toString())
								.build();
					}
					break;
				}

				case COMMENT_WORK:
				{
					if (parameter instanceof JobActionData)
					{
						JobActionData actionData = (JobActionData) parameter;

						// The map is created even when every optional part is empty, so params is
						// then sent as "{}".
						parametersMap = new HashMap<>();

						if ( !Strings.isNullOrEmpty(actionData.getComment()) )
						{
							parametersMap.put("comment", actionData.getComment());
						}

						if (actionData.getPrivacyType() != User.JobOfferPrivacyType.NOT_DEFINED)
						{
							parametersMap.put("privacy_setting", actionData.getPrivacyType().toString());
						}

						if ((actionData.getFilesToUpload() != null) && !actionData.getFilesToUpload().isEmpty())
						{
							List<Object> commentAttachments = new ArrayList<>();
							for (FileItemToUpload toUpload : actionData.getFilesToUpload())
							{
								commentAttachments.add(toUpload.getAttachment().to());
							}
							parametersMap.put("attachments", commentAttachments);
						}
					}
					break;
				}

				case INQUIRY_CREATE_JOB:
				case INQUIRY_REQUEST_PAYMENT:
				case INQUIRY_UPDATE_JOB_DETAILS:
				{
					if (parameter instanceof JobActionData)
					{
						JobActionData actionData = (JobActionData) parameter;

						parametersMap = new HashMap<>();

						if (actionData.getInquiryOfferDetails() != null)
						{
							// Offer fields go in first, so a business_category_id added after them
							// wins over one with the same key from toUpdate.
							parametersMap.putAll(actionData.getInquiryOfferDetails().toUpdate());
						}

						if ( !Strings.isNullOrEmpty(actionData.getInquiryBusinessCategoryId()) )
						{
							parametersMap.put("business_category_id", actionData.getInquiryBusinessCategoryId());
						}
					}
					break;
				}

				case CANCEL:
				{
					if (parameter instanceof JobActionData)
					{
						JobActionData actionData = (JobActionData) parameter;

						parametersMap = new HashMap<>();

						if (actionData.getRecommendation() != null)
						{
							parametersMap.put("recommendation", actionData.getRecommendation().toString());
						}

						if ( !Strings.isNullOrEmpty(actionData.getInquiryBusinessCategoryId()) )
						{
							parametersMap.put("business_category_id", actionData.getInquiryBusinessCategoryId());
						}

						// Always sent, as the string "1" or "0" rather than a boolean.
						parametersMap.put("ask_to_review", actionData.isAskToReview() ? "1" : "0");
					}
					break;
				}

				default:
				{
					break;
				}
			}

		}

		// add form values
		builder.add("job_id", this.getIdentifier());
		// Example: CANCEL with askToReview true and nothing else set gives params
		// {"ask_to_review":"1"} next to job_id.
		if (parametersMap != null)
		{
			builder.add("params", sGson.toJson(parametersMap, Map.class));
		}
		// Sends the wire text, so MARK_DONE goes out as "mark_done".
		builder.add("action", action.toString());
	}

	// ================================================================================
	// === overridden Parcelable methods
	// ================================================================================

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		// The write order must match fillFieldsFromParcel: JobEntity fields first, then status
		// text, role text and the serialized date.
		super.writeToParcel(out, flags);

		out.writeString(this.status.toString());
		out.writeString(this.playerRole.toString());
		out.writeSerializable(this.inquiryCreatedAt);
	}

	public static final Parcelable.Creator<Job> CREATOR = new Parcelable.Creator<Job>()
	{
		public Job createFromParcel(Parcel in)
		{
			// Starts from new Job() so type and defaults are set before the parcel values are read
			// in.
			Job result = new Job();
			fillFieldsFromParcel(result, in);
			return result;
		}

		public Job[] newArray(int size)
		{
			return new Job[size];
		}
	};

	/**
	 * Reads in exactly the order writeToParcel wrote; a change to either side alone shifts every
	 * later read.
	 */
	public static void fillFieldsFromParcel(Job object, Parcel in)
	{
		JobEntity.fillFieldsFromParcel(object, in);

		object.setStatus(Status.getEnum(in.readString()));
		object.setPlayerRole(PlayerRole.getEnum(in.readString()));
		// The date comes back through Java serialization and is cast to DateTime; a null written
		// here reads back as null.
		object.setInquiryCreatedAt((DateTime) in.readSerializable());
	}
}
