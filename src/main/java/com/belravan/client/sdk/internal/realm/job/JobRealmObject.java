package com.belravan.client.sdk.internal.realm.job;

import com.belravan.client.sdk.internal.realm.user.BusinessCategoryRealmObject;
import com.belravan.client.sdk.internal.realm.user.UserSkillRealmObject;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Realm record for a job.
 */
public class JobRealmObject extends RealmObject {

    /**
     * Unique job identifier by convention only; this class adds no primary-key constraint.
     */
    private String identifier;

    /**
     * Timestamps are plain strings; comparing them assumes a sortable format.
     */
    private String modifiedAt;
    private String createdAt;
    /**
     * Separate from createdAt, so a job can carry both its own creation time and its inquiry's.
     */
    private String inquiryCreatedAt;

    /**
     * Raw strings for status, role, offering type and process type keep values this client does
     * not recognise.
     */
    private String statusRaw;
    private String topText;
    private String organizationId;

    /**
     * May be null when never set; callers should check before iterating.
     */
    private RealmList<JobEntityActionRealmObject> possibleActions;

    private String playerRoleRaw;

    private String giverId;
    private String workerId;

    /**
     * Linked offer record; setting a new one leaves the old record in place.
     */
    private JobOfferRealmObject offerDetails;

    /**
     * Shared user-package records; edits through them reach every record linking to the same
     * object.
     */
    private BusinessCategoryRealmObject category;
    private UserSkillRealmObject skill;

    /**
     * Primitive flag, false until set.
     */
    private boolean isActive;

    private String offeringId;
    private String offeringName;
    private String offeringTypeRaw;

    /**
     * Opaque metadata string, stored without parsing.
     */
    private String metadataRaw;
    private String processTypeRaw;

    /**
     * This job's unique identifier.
     */
    public String getIdentifier() { return identifier; }
    public void setIdentifier(String identifier) { this.identifier = identifier; }

    /**
     * The raw status of this job.
     */
    public String getStatusRaw() { return statusRaw; }
    public void setStatusRaw(String statusRaw) { this.statusRaw = statusRaw; }

    /**
     * The raw role of the device user in this job.
     */
    public String getPlayerRoleRaw() { return playerRoleRaw; }
    public void setPlayerRoleRaw(String playerRoleRaw) { this.playerRoleRaw = playerRoleRaw; }

    public String getTopText() { return topText; }
    public void setTopText(String topText) { this.topText = topText; }

    /**
     * Hands back the stored list itself; modifying it requires a realm write.
     */
    public RealmList<JobEntityActionRealmObject> getPossibleActions() { return possibleActions; }
    public void setPossibleActions(RealmList<JobEntityActionRealmObject> actions) { this.possibleActions = actions; }

    /**
     * The organization of this job (if any).
     */
    public String getOrganizationId() { return organizationId; }
    public void setOrganizationId(String organizationId) { this.organizationId = organizationId; }

    /**
     * When this job was created.
     */
    public String getCreatedAt() { return createdAt; }
    public void setCreatedAt(String createdAt) { this.createdAt = createdAt; }

    /**
     * When this job was last modified.
     */
    public String getModifiedAt() { return modifiedAt; }
    public void setModifiedAt(String modifiedAt) { this.modifiedAt = modifiedAt; }

    /**
     * When this job's inquiry was created.
     */
    public String getInquiryCreatedAt() { return inquiryCreatedAt; }
    public void setInquiryCreatedAt(String inquiryCreatedAt) { this.inquiryCreatedAt = inquiryCreatedAt; }

    /**
     * The ID of the giver (if any).
     */
    public String getGiverId() { return giverId; }
    public void setGiverId(String giverId) { this.giverId = giverId; }

    /**
     * The ID of the worker (if any).
     */
    public String getWorkerId() { return workerId; }
    public void setWorkerId(String workerId) { this.workerId = workerId; }

    /**
     * The offer details associated with this job.
     */
    public JobOfferRealmObject getOfferDetails() { return offerDetails; }
    public void setOfferDetails(JobOfferRealmObject offerDetails) { this.offerDetails = offerDetails; }

    /**
     * The category of this job.
     */
    public BusinessCategoryRealmObject getCategory() { return category; }
    public void setCategory(BusinessCategoryRealmObject category) { this.category = category; }

    /**
     * The skill of this job.
     */
    public UserSkillRealmObject getSkill() { return skill; }
    public void setSkill(UserSkillRealmObject skill) { this.skill = skill; }

    /**
     * Whether this job is active.
     */
    public boolean isActive() { return isActive; }
    public void setActive(boolean active) { isActive = active; }

    /**
     * The offering ID, name and raw type, if applicable.
     */
    public String getOfferingId() { return offeringId; }
    public void setOfferingId(String offeringId) { this.offeringId = offeringId; }
    public String getOfferingName() { return offeringName; }
    public void setOfferingName(String offeringName) { this.offeringName = offeringName; }
    public String getOfferingTypeRaw() { return offeringTypeRaw; }
    public void setOfferingTypeRaw(String offeringTypeRaw) { this.offeringTypeRaw = offeringTypeRaw; }

    /**
     * The metadata for this job in string form.
     */
    public String getMetadataRaw() { return metadataRaw; }
    public void setMetadataRaw(String metadataRaw) { this.metadataRaw = metadataRaw; }

    public String getProcessTypeRaw() { return this.processTypeRaw; }
    public void setProcessTypeRaw(String processTypeRaw) { this.processTypeRaw = processTypeRaw; }
}
