/*
 * Models a job offer negotiation and converts it between three forms: a server map through
 * from(Map), a Realm row through the Realm constructor and setupRealmObject, and an Android Parcel
 * through writeToParcel, fillFieldsFromParcel and CREATOR. On top of the JobEntity fields it adds
 * a status, the player's role and the candidate type. Each enum turns wire strings into constants
 * through a lookup map and falls back to a default for null, empty or unknown text, so the parsers
 * never set a null enum. toAction fills an OkHttp form body for an action on this negotiation.
 * Parcel reads must follow the write order exactly: JobEntity fields first, then status, role and
 * candidate type.
 */
package com.belravan.client.sdk.dataobjects.job;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.belravan.client.sdk.dataobjects.offering.OfferingItem;
import com.belravan.client.sdk.dataobjects.user.BusinessCategory;
import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.internal.realm.job.JobEntityActionRealmObject;
import com.belravan.client.sdk.internal.realm.job.JobOfferNegotiationRealmObject;
import com.belravan.client.sdk.internal.realm.job.JobOfferRealmObject;
import com.belravan.client.sdk.internal.realm.user.BusinessCategoryRealmObject;
import com.google.common.base.Function;
import com.google.common.base.Strings;

import info.quavinia.base.net.httpclient.StructContentUtil;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

public class JobOfferNegotiation extends JobEntity<JobOfferNegotiation, JobOfferNegotiation.Action> {
  /**
   * Guava Function adapter so lists of server maps can be transformed in bulk; it delegates to
   * from(Map).
   */
  public static final Function<Map<String, Object>, JobOfferNegotiation> FROM = new Function<Map<String, Object>, JobOfferNegotiation>() {
    @Override
    public JobOfferNegotiation apply(final Map<String, Object> input) {
      return from(input);
    }
  };

  public enum Status {
    NOT_DEFINED("not_defined"),
    NEW("new"),
    PENDING_OFFER_DETAILS_COMPLETION("pending_offer_details_completion"),
    PENDING_CONTACT_CANDIDATE_JOIN("pending_contact_candidate_join"),
    OFFERED("offered"),
    GRANTED("granted"),
    ACCEPTED("accepted"),
    CANCELED("canceled"),
    JOB_TAKEN("job_taken");

    private final String text;

    /**
     * Double-brace initialization builds an anonymous HashMap subclass once, keyed by each
     * constant's wire text, so "job_taken" looks up JOB_TAKEN.
     */
    private static final Map<String, Status> STATUSES_MAP = new HashMap<String, Status>() {{
      for (final Status status : Status.values()) {
        put(status.toString(), status);
      }
    }};

    private Status(final String text) {
      this.text = text;
    }

    @Override
    public String toString() {
      return text;
    }

    /**
     * Never returns null: null or "" gives NOT_DEFINED, and so does any text not in the map, for
     * example "expired".
     */
    public static Status getEnum(final String statusValue) {
      if (Strings.isNullOrEmpty(statusValue)) {
        return NOT_DEFINED;
      }
      final Status status =  STATUSES_MAP.get(statusValue);
      return status == null ? NOT_DEFINED : status;
    }
  }

  public enum PlayerRole {
    OTHER("other"),
    OFFERER("offerer"),
    CANDIDATE("candidate");

    private final String text;

    private static final Map<String, PlayerRole> ROLES_MAP = new HashMap<String, PlayerRole>() {{
      for (final PlayerRole role : PlayerRole.values()) {
        put(role.toString(), role);
      }
    }};

    private PlayerRole(final String text) {
      this.text = text;
    }

    @Override
    public String toString() {
      return text;
    }

    /**
     * Same lookup as Status, but the fallback is OTHER, which is also the field default.
     */
    public static PlayerRole getEnum(final String status) {
      if (Strings.isNullOrEmpty(status)) {
        return OTHER;
      }
      final PlayerRole role = ROLES_MAP.get(status);
      return role == null ? OTHER : role;
    }
  }

  public enum CandidateType {
    USER("user"),
    CONTACT("contact");

    private final String text;

    private static final Map<String, CandidateType> ROLES_MAP = new HashMap<String, CandidateType>() {{
      for (final CandidateType type : CandidateType.values()) {
        put(type.toString(), type);
      }
    }};

    private CandidateType(final String text) {
      this.text = text;
    }

    @Override
    public String toString() {
      return text;
    }

    /**
     * Falls back to USER, matching the field default, so input without a candidate type reads as a
     * user candidate.
     */
    public static CandidateType getEnum(final String status) {
      if (Strings.isNullOrEmpty(status)) {
        return USER;
      }
      final CandidateType type = ROLES_MAP.get(status);
      return type == null ? USER : type;
    }
  }

  /**
   * Action strings the server can list as possible actions and that toAction sends back as the
   * "action" form field.
   */
  public enum Action implements JobActionType<Action> {
    NOT_DEFINED("not_defined"),
    CANCEL("cancel"),
    UPDATE_OFFER_DETAILS("update_offer_details"),
    GRANT("grant"),
    ACCEPT("accept");

    private final String text;

    private static final Map<String, Action> ACTIONS_MAP = new HashMap<String, Action>() {{
      for (final Action action : Action.values()) {
        put(action.toString(), action);
      }
    }};

    private Action(final String text) {
      this.text = text;
    }

    @Override
    public String toString() {
      return text;
    }

    public static Action getEnum(final String status) {
      if (Strings.isNullOrEmpty(status)) {
        return NOT_DEFINED;
      }
      final Action action = ACTIONS_MAP.get(status);
      return action == null ? NOT_DEFINED : action;
    }

    @Override
    public Action getInstanceEnum(final String status) {
      return getEnum(status);
    }
  }

  /**
   * These defaults equal the getEnum fallbacks, so a new instance and one parsed from empty input
   * hold the same values.
   */
  private Status status = Status.NOT_DEFINED;
  private PlayerRole playerRole = PlayerRole.OTHER;
  private CandidateType candidateType = CandidateType.USER;

  public JobOfferNegotiation() {
    super(JobEntity.Type.OFFER_NEGOTIATION);
  }

  /**
   * super copies the shared JobEntity fields; the enum values are immutable, so copying the
   * references is enough.
   */
  public JobOfferNegotiation(final JobOfferNegotiation other) {
    super(other);

    setStatus(other.getStatus());
    setPlayerRole(other.getPlayerRole());
    setCandidateType(other.getCandidateType());
  }

  public Status getStatus() {
    return status;
  }

  public void setStatus(final Status status) {
    this.status = status;
  }

  public PlayerRole getPlayerRole() {
    return playerRole;
  }

  public void setPlayerRole(final PlayerRole playerRole) {
    this.playerRole = playerRole;
  }

  public CandidateType getCandidateType() {
    return candidateType;
  }

  public void setCandidateType(final CandidateType candidateType) {
    this.candidateType = candidateType;
  }

  /**
   * this() must run first so the entity type is OFFER_NEGOTIATION before the stored fields are
   * copied in.
   */
  public JobOfferNegotiation(final JobOfferNegotiationRealmObject realmObject) {
    this();

    setIdentifier(realmObject.getIdentifier());
    setTopText(realmObject.getTopText());
    setActive(realmObject.isActive());
    // hasTopActions becomes true once any action reports isTopAction; every action is still added
    // to the list in stored order.
    boolean hasTopActions = false;
    final List<JobEntityAction<Action>> possibleActions = new ArrayList<>();
    for (final JobEntityActionRealmObject action : realmObject.getPossibleActions()) {
      final JobEntityAction<Action> actionObject = new JobEntityAction<>(Action.class, action);
      if (!hasTopActions && actionObject.isTopAction()) {
        hasTopActions = true;
      }
      possibleActions.add(actionObject);
    }
    setHasTopActions(hasTopActions);
    setPossibleActions(possibleActions);
    setOrganizationId(realmObject.getOrganizationId());
    // Dates are stored as server-format strings and parsed back here; setupRealmObject writes them
    // with the matching formatter.
    setCreatedAt(ApiConfiguration.parseServerSpecifiedDateTimeIso(realmObject.getCreatedAt()));
    setModifiedAt(ApiConfiguration.parseServerSpecifiedDateTimeIso(realmObject.getModifiedAt()));
    // Optional ids and links are copied only when stored, so absent ones keep the constructor
    // defaults.
    if (realmObject.getGiverId() != null) {
      setGiverId(new UserId(realmObject.getGiverId()));
    }
    if (realmObject.getWorkerId() != null) {
      setWorkerId(new UserId(realmObject.getWorkerId()));
    }
    if (realmObject.getOfferDetails() != null) {
      setOfferDetails(new JobOffer(realmObject.getOfferDetails()));
    }
    if (realmObject.getCategory() != null) {
      setCategory(new BusinessCategory(realmObject.getCategory()));
    }
    setStatus(Status.getEnum(realmObject.getStatusRaw()));
    setPlayerRole(PlayerRole.getEnum(realmObject.getPlayerRoleRaw()));
    setCandidateType(CandidateType.getEnum(realmObject.getCandidateTypeRaw()));
    setOfferingId(realmObject.getOfferingId());
    setOfferingName(realmObject.getOfferingName());
    setOfferingType(OfferingItem.Type.getEnum(realmObject.getOfferingTypeRaw()));
    setProcessType(ProcessType.getEnum(realmObject.getProcessTypeRaw()));
    // Metadata is kept as JSON text; Gson parses it into a Map that is copied into a HashMap, and
    // an empty or null value leaves metadata untouched.
    if (!Strings.isNullOrEmpty(realmObject.getMetadataRaw())) {
      setMetadata(new HashMap<String, Object>(sGson.<Map>fromJson(realmObject.getMetadataRaw(), Map.class)));
    }
  }

  /**
   * Copies this object into the given Realm object; realm is handed to the nested setup calls, and
   * for a managed row Realm requires an open write transaction.
   */
  public void setupRealmObject(final JobOfferNegotiationRealmObject realmObject, final Realm realm) {
    realmObject.setIdentifier(getIdentifier());
    realmObject.setTopText(getTopText());
    realmObject.setActive(isActive());
    // The old action rows are deleted from the Realm before the list is replaced, so saving again
    // does not leave stray action rows behind.
    if (realmObject.getPossibleActions() != null) {
      realmObject.getPossibleActions().deleteAllFromRealm();
    }
    realmObject.setPossibleActions(new RealmList<JobEntityActionRealmObject>());
    for (final JobEntityAction<Action> action : getPossibleActions()) {
      final JobEntityActionRealmObject actionObject = new JobEntityActionRealmObject();
      action.setupRealmObject(actionObject, realm);
      realmObject.getPossibleActions().add(actionObject);
    }
    // A null organization id leaves the stored value as it is; giver and worker ids below follow
    // the same rule.
    if (getOrganizationId() != null) {
      realmObject.setOrganizationId(getOrganizationId());
    }
    realmObject.setCreatedAt(ApiConfiguration.stringFromServerSpecifiedDateTime(getCreatedAt()));
    realmObject.setModifiedAt(ApiConfiguration.stringFromServerSpecifiedDateTime(getModifiedAt()));
    if (getGiverId() != null) {
      realmObject.setGiverId(getGiverId().getIdentifier());
    }
    if (getWorkerId() != null) {
      realmObject.setWorkerId(getWorkerId().getIdentifier());
    }

    // Offer details are written only when present, for example not for a row loaded without
    // details; otherwise the stored link is cleared.
    if (getOfferDetails() != null) {
      final JobOfferRealmObject offerDetailsObject = new JobOfferRealmObject();
      getOfferDetails().setupRealmObject(offerDetailsObject, realm);
      realmObject.setOfferDetails(offerDetailsObject);
    } else {
      realmObject.setOfferDetails(null);
    }

    // Category follows the offer-details rule: it is written when present, otherwise the link is
    // cleared.
    if (getCategory() != null) {
      final BusinessCategoryRealmObject categoryObject = new BusinessCategoryRealmObject();
      getCategory().setupRealmObject(categoryObject, realm);
      realmObject.setCategory(categoryObject);
    } else {
      realmObject.setCategory(null);
    }
    // A null status or role is stored as null, which the Realm constructor reads back as
    // NOT_DEFINED and OTHER through getEnum.
    realmObject.setStatusRaw(getStatus() != null ? getStatus().toString() : null);
    realmObject.setPlayerRoleRaw(getPlayerRole() != null ? getPlayerRole().toString() : null);
    realmObject.setCandidateTypeRaw(getCandidateType().toString());
    realmObject.setOfferingId(getOfferingId());
    realmObject.setOfferingName(getOfferingName());
    realmObject.setOfferingTypeRaw(getOfferingType().toString());
    realmObject.setProcessTypeRaw(getProcessType().toString());
    // Null metadata leaves any stored JSON unchanged instead of clearing it.
    if (getMetadata() != null) {
      realmObject.setMetadataRaw(sGson.toJson(getMetadata(), Map.class));
    }
  }

  /**
   * The shared fields are filled by JobEntity's generic from; here "offerer_id" maps to the giver
   * and "candidate_id" to the worker, and empty ids are skipped. For example,
   * {"status":"granted","player_role":"candidate"} gives GRANTED, CANDIDATE and the default USER.
   */
  public static JobOfferNegotiation from(final Map<String, Object> input) {
    final JobOfferNegotiation jobOfferNegotiation = from(new JobOfferNegotiation(), input);
    final String offererId = StructContentUtil.getString(input, "offerer_id");
    if (!Strings.isNullOrEmpty(offererId)) {
      jobOfferNegotiation.setGiverId(new UserId(offererId));
    }
    final String candidateId = StructContentUtil.getString(input, "candidate_id");
    if (!Strings.isNullOrEmpty(candidateId)) {
      jobOfferNegotiation.setWorkerId(new UserId(candidateId));
    }
    jobOfferNegotiation.setStatus(Status.getEnum(StructContentUtil.getString(input, "status")));
    jobOfferNegotiation.setPlayerRole(PlayerRole.getEnum(StructContentUtil.getString(input, "player_role")));
    jobOfferNegotiation.setCandidateType(CandidateType.getEnum(StructContentUtil.getString(input, "candidate_type")));
    return jobOfferNegotiation;
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    if (!super.equals(o)) return false;

    final JobOfferNegotiation that = (JobOfferNegotiation) o;

    if (status != that.status) return false;
    return playerRole == that.playerRole;
  }

  @Override
  public int hashCode() {
    // Combines the super hash with each enum hash using the usual 31 multiplier; a null field
    // counts as 0.
    int result = super.hashCode();
    result = 31 * result + (status != null ? status.hashCode() : 0);
    result = 31 * result + (playerRole != null ? playerRole.hashCode() : 0);
    result = 31 * result + (candidateType != null ? candidateType.hashCode() : 0);
    return result;
  }

  @Override
  public JobActionType getActionType(final String actionTypeAsString) {
    // Unknown action strings map to NOT_DEFINED rather than null.
    return Action.getEnum(actionTypeAsString);
  }

  @Override
  public <ParameterType> void toAction(final FormBody.Builder bodyBuilder, final JobActionType action, final ParameterType parameter) {
    final Map<String, Object> parameters;
    final Action jobAction = (Action) action;
    bodyBuilder.add("job_offer_negotiation_id", getIdentifier());
    switch (jobAction) {
      case UPDATE_OFFER_DETAILS:
        // Any other parameter type, or null, sends no params for this action.
        parameters = parameter != null && parameter instanceof JobOffer ?
            ((JobOffer) parameter).toUpdate()
            : null;
        break;
      default:
        parameters = null;
    }
    if (parameters != null) {
      bodyBuilder.add("params", sGson.toJson(parameters, Map.class));
    }

    bodyBuilder.add("action", jobAction.toString());
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    // Layout is the JobEntity fields, then three enum strings; fillFieldsFromParcel reads them
    // back in this order, so both must change together.
    super.writeToParcel(dest, flags);
    dest.writeString(getStatus().toString());
    dest.writeString(getPlayerRole().toString());
    dest.writeString(getCandidateType().toString());
  }

  /**
   * Static so CREATOR, or a caller holding a fresh instance, can fill it; JobEntity fields must be
   * read before the three enum strings.
   */
  public static void fillFieldsFromParcel(final JobOfferNegotiation instance, final Parcel in) {
    JobEntity.fillFieldsFromParcel(instance, in);
    instance.setStatus(Status.getEnum(in.readString()));
    instance.setPlayerRole(PlayerRole.getEnum(in.readString()));
    instance.setCandidateType(CandidateType.getEnum(in.readString()));
  }

  /**
   * Android's Parcelable contract requires this CREATOR to rebuild instances from a Parcel.
   */
  public static final Parcelable.Creator<JobOfferNegotiation> CREATOR = new Parcelable.Creator<JobOfferNegotiation>() {
    public JobOfferNegotiation createFromParcel(Parcel in) {
      final JobOfferNegotiation instance = new JobOfferNegotiation();

      JobOfferNegotiation.fillFieldsFromParcel(instance, in);

      return instance;
    }

    public JobOfferNegotiation[] newArray(int size) {
      return new JobOfferNegotiation[size];
    }
  };
}
