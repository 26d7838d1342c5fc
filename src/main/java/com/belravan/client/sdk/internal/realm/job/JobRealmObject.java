/*
 * Stores one job as a Realm record, shaped like JobOfferNegotiationRealmObject but carrying an
 * inquiry creation time and no candidate type. Scalar data are strings and one boolean; related
 * data are links to action, offer-detail, category and skill records. Public getters and setters
 * never touch the fields directly but go through the realmGet$/realmSet$ pairs of the proxy
 * interface, so the same calls work whether Realm manages the instance or it is a plain unmanaged
 * object.
 */
package com.belravan.client.sdk.internal.realm.job;

import com.belravan.client.sdk.internal.realm.user.BusinessCategoryRealmObject;
import com.belravan.client.sdk.internal.realm.user.UserSkillRealmObject;

import io.realm.RealmList;
import io.realm.JobRealmObjectRealmProxyInterface;
import io.realm.RealmObject;

/**
 * Realm record for a job.
 */
public class JobRealmObject extends RealmObject implements JobRealmObjectRealmProxyInterface {

    /**
     * No default value; null on a new unmanaged job until setIdentifier is called.
     */
    private String identifier;

    private String modifiedAt;
    private String createdAt;
    /**
     * Kept apart from createdAt; all three timestamps are strings stored as given, with no
     * parsing, ordering or consistency check between them.
     */
    private String inquiryCreatedAt;

    /**
     * The Raw strings are stored unchanged, including null or empty values; nothing here turns
     * them into typed values.
     */
    private String statusRaw;
    private String topText;
    private String organizationId;

    /**
     * To-many link to the job's action records; null on an unmanaged instance until
     * setPossibleActions is called.
     */
    private RealmList<JobEntityActionRealmObject> possibleActions;

    private String playerRoleRaw;

    /**
     * Giver and worker are ID strings, not links to user records; either can be null.
     */
    private String giverId;
    private String workerId;

    /**
     * To-one link to a JobOfferRealmObject; it may be null when no offer details are attached.
     */
    private JobOfferRealmObject offerDetails;

    private BusinessCategoryRealmObject category;
    private UserSkillRealmObject skill;

    /**
     * Defaults to false, so a freshly built unmanaged job reads as inactive until setActive(true).
     */
    private boolean isActive;

    private String offeringId;
    private String offeringName;
    private String offeringTypeRaw;

    /**
     * One opaque string; any structure it carries is left for callers to interpret.
     */
    private String metadataRaw;
    private String processTypeRaw;

    /**
     * This job's unique identifier.
     */
    public String getIdentifier() { return realmGet$identifier(); }
    public void setIdentifier(String identifier) { realmSet$identifier(identifier); }

    /**
     * The raw status of this job.
     */
    public String getStatusRaw() { return realmGet$statusRaw(); }
    public void setStatusRaw(String statusRaw) { realmSet$statusRaw(statusRaw); }

    /**
     * The raw role of the device user in this job.
     */
    public String getPlayerRoleRaw() { return realmGet$playerRoleRaw(); }
    public void setPlayerRoleRaw(String playerRoleRaw) { realmSet$playerRoleRaw(playerRoleRaw); }

    public String getTopText() { return realmGet$topText(); }
    public void setTopText(String topText) { realmSet$topText(topText); }

    /**
     * On an unmanaged instance the getter returns the stored list object itself, so changes made
     * through it alter this job's actions.
     */
    public RealmList<JobEntityActionRealmObject> getPossibleActions() { return realmGet$possibleActions(); }
    public void setPossibleActions(RealmList<JobEntityActionRealmObject> actions) { realmSet$possibleActions(actions); }

    /**
     * The organization of this job (if any).
     */
    public String getOrganizationId() { return realmGet$organizationId(); }
    public void setOrganizationId(String organizationId) { realmSet$organizationId(organizationId); }

    /**
     * When this job was created.
     */
    public String getCreatedAt() { return realmGet$createdAt(); }
    public void setCreatedAt(String createdAt) { realmSet$createdAt(createdAt); }

    /**
     * When this job was last modified.
     */
    public String getModifiedAt() { return realmGet$modifiedAt(); }
    public void setModifiedAt(String modifiedAt) { realmSet$modifiedAt(modifiedAt); }

    /**
     * When this job's inquiry was created.
     */
    public String getInquiryCreatedAt() { return realmGet$inquiryCreatedAt(); }
    public void setInquiryCreatedAt(String inquiryCreatedAt) { realmSet$inquiryCreatedAt(inquiryCreatedAt); }

    /**
     * The ID of the giver (if any).
     */
    public String getGiverId() { return realmGet$giverId(); }
    public void setGiverId(String giverId) { realmSet$giverId(giverId); }

    /**
     * The ID of the worker (if any).
     */
    public String getWorkerId() { return realmGet$workerId(); }
    public void setWorkerId(String workerId) { realmSet$workerId(workerId); }

    /**
     * The offer details associated with this job.
     */
    public JobOfferRealmObject getOfferDetails() { return realmGet$offerDetails(); }
    public void setOfferDetails(JobOfferRealmObject offerDetails) { realmSet$offerDetails(offerDetails); }

    /**
     * The category of this job.
     */
    public BusinessCategoryRealmObject getCategory() { return realmGet$category(); }
    public void setCategory(BusinessCategoryRealmObject category) { realmSet$category(category); }

    /**
     * The skill of this job.
     */
    public UserSkillRealmObject getSkill() { return realmGet$skill(); }
    public void setSkill(UserSkillRealmObject skill) { realmSet$skill(skill); }

    /**
     * Whether this job is active.
     */
    public boolean isActive() { return realmGet$isActive(); }
    /**
     * Named setActive, but it writes the isActive field through realmSet$isActive; both names
     * refer to one stored value.
     */
    public void setActive(boolean active) { realmSet$isActive(active); }

    /**
     * The offering ID, name and raw type, if applicable.
     */
    public String getOfferingId() { return realmGet$offeringId(); }
    /**
     * The three offering setters are independent; changing the ID does not touch the name or type.
     */
    public void setOfferingId(String offeringId) { realmSet$offeringId(offeringId); }
    public String getOfferingName() { return realmGet$offeringName(); }
    public void setOfferingName(String offeringName) { realmSet$offeringName(offeringName); }
    public String getOfferingTypeRaw() { return realmGet$offeringTypeRaw(); }
    public void setOfferingTypeRaw(String offeringTypeRaw) { realmSet$offeringTypeRaw(offeringTypeRaw); }

    /**
     * The metadata for this job in string form.
     */
    public String getMetadataRaw() { return realmGet$metadataRaw(); }
    public void setMetadataRaw(String metadataRaw) { realmSet$metadataRaw(metadataRaw); }

    public String getProcessTypeRaw() { return realmGet$processTypeRaw(); }
    public void setProcessTypeRaw(String processTypeRaw) { realmSet$processTypeRaw(processTypeRaw); }

    /**
     * The only code that reads or writes the backing fields; a Realm proxy subclass can override
     * these pairs for managed objects. A new field needs a backing field, a realmGet$/realmSet$
     * pair and public accessors that call the pair.
     */
    public String realmGet$identifier() { return identifier; }
    public void realmSet$identifier(String value) { identifier = value; }
    public String realmGet$modifiedAt() { return modifiedAt; }
    public void realmSet$modifiedAt(String value) { modifiedAt = value; }
    public String realmGet$createdAt() { return createdAt; }
    public void realmSet$createdAt(String value) { createdAt = value; }
    /**
     * Reads and writes the inquiry creation time, the field that sets this record apart from a
     * negotiation.
     */
    public String realmGet$inquiryCreatedAt() { return inquiryCreatedAt; }
    public void realmSet$inquiryCreatedAt(String value) { inquiryCreatedAt = value; }
    public String realmGet$statusRaw() { return statusRaw; }
    public void realmSet$statusRaw(String value) { statusRaw = value; }
    public String realmGet$topText() { return topText; }
    public void realmSet$topText(String value) { topText = value; }
    public String realmGet$organizationId() { return organizationId; }
    public void realmSet$organizationId(String value) { organizationId = value; }
    /**
     * Both directions pass the list reference through untouched, with no copy or null check on the
     * unmanaged path.
     */
    public RealmList<JobEntityActionRealmObject> realmGet$possibleActions() { return possibleActions; }
    public void realmSet$possibleActions(RealmList<JobEntityActionRealmObject> value) { possibleActions = value; }
    public String realmGet$playerRoleRaw() { return playerRoleRaw; }
    public void realmSet$playerRoleRaw(String value) { playerRoleRaw = value; }
    public String realmGet$giverId() { return giverId; }
    public void realmSet$giverId(String value) { giverId = value; }
    public String realmGet$workerId() { return workerId; }
    public void realmSet$workerId(String value) { workerId = value; }
    /**
     * The link setters store whatever reference is given, so null detaches the offer, category or
     * skill on an unmanaged job.
     */
    public JobOfferRealmObject realmGet$offerDetails() { return offerDetails; }
    public void realmSet$offerDetails(JobOfferRealmObject value) { offerDetails = value; }
    public BusinessCategoryRealmObject realmGet$category() { return category; }
    public void realmSet$category(BusinessCategoryRealmObject value) { category = value; }
    public UserSkillRealmObject realmGet$skill() { return skill; }
    public void realmSet$skill(UserSkillRealmObject value) { skill = value; }
    public boolean realmGet$isActive() { return isActive; }
    public void realmSet$isActive(boolean value) { isActive = value; }
    public String realmGet$offeringId() { return offeringId; }
    public void realmSet$offeringId(String value) { offeringId = value; }
    public String realmGet$offeringName() { return offeringName; }
    public void realmSet$offeringName(String value) { offeringName = value; }
    public String realmGet$offeringTypeRaw() { return offeringTypeRaw; }
    public void realmSet$offeringTypeRaw(String value) { offeringTypeRaw = value; }
    public String realmGet$metadataRaw() { return metadataRaw; }
    public void realmSet$metadataRaw(String value) { metadataRaw = value; }
    public String realmGet$processTypeRaw() { return processTypeRaw; }
    public void realmSet$processTypeRaw(String value) { processTypeRaw = value; }
}
