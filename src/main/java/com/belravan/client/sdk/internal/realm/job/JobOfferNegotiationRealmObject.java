package com.belravan.client.sdk.internal.realm.job;

import com.belravan.client.sdk.internal.realm.user.BusinessCategoryRealmObject;
import com.belravan.client.sdk.internal.realm.user.UserSkillRealmObject;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Realm record for a job offer negotiation.
 */
public class JobOfferNegotiationRealmObject extends RealmObject {

    /**
     * No primary-key annotation here, so nothing in this class stops two records from sharing an
     * identifier.
     */
    private String identifier;

    /**
     * Timestamps are kept as strings, so any ordering by them depends on the string format sorting
     * correctly.
     */
    private String modifiedAt;
    private String createdAt;

    /**
     * Raw string forms of status, role, candidate type, offering type and process type are stored
     * as received so values unknown to this client are kept.
     */
    private String statusRaw;
    private String topText;
    private String organizationId;

    /**
     * Realm list of embedded action records; may be null if never set, so callers should not
     * assume an empty list.
     */
    private RealmList<JobEntityActionRealmObject> possibleActions;

    private String playerRoleRaw;
    private String candidateTypeRaw;

    private String giverId;
    private String workerId;

    /**
     * Link to a separate realm record; replacing it here does not remove the previous offer
     * record.
     */
    private JobOfferRealmObject offerDetails;

    /**
     * Links to user-package records shared with other objects, so changes through these references
     * affect every record that links to them.
     */
    private BusinessCategoryRealmObject category;
    private UserSkillRealmObject skill;

    /**
     * Primitive flag; an unset record reads as inactive.
     */
    private boolean isActive;

    private String offeringId;
    private String offeringName;
    private String offeringTypeRaw;

    /**
     * Metadata is kept as an opaque string; parsing it is left to the caller.
     */
    private String metadataRaw;
    private String processTypeRaw;

    /**
     * This negotiation's unique identifier.
     */
    public String getIdentifier() { return identifier; }
    public void setIdentifier(String identifier) { this.identifier = identifier; }

    /**
     * The raw status of this negotiation.
     */
    public String getStatusRaw() { return statusRaw; }
    public void setStatusRaw(String statusRaw) { this.statusRaw = statusRaw; }

    /**
     * The raw role of the device user in this negotiation.
     */
    public String getPlayerRoleRaw() { return playerRoleRaw; }
    public void setPlayerRoleRaw(String playerRoleRaw) { this.playerRoleRaw = playerRoleRaw; }

    /**
     * The raw candidate type of this negotiation.
     */
    public String getCandidateTypeRaw() { return candidateTypeRaw; }
    public void setCandidateTypeRaw(String candidateTypeRaw) { this.candidateTypeRaw = candidateTypeRaw; }

    public String getTopText() { return topText; }
    public void setTopText(String topText) { this.topText = topText; }

    /**
     * Returns the stored list itself, so edits to it change the record and must happen inside a
     * realm write.
     */
    public RealmList<JobEntityActionRealmObject> getPossibleActions() { return possibleActions; }
    public void setPossibleActions(RealmList<JobEntityActionRealmObject> actions) { this.possibleActions = actions; }

    /**
     * The organization of this negotiation (if any).
     */
    public String getOrganizationId() { return organizationId; }
    public void setOrganizationId(String organizationId) { this.organizationId = organizationId; }

    /**
     * When this negotiation was created.
     */
    public String getCreatedAt() { return createdAt; }
    public void setCreatedAt(String createdAt) { this.createdAt = createdAt; }

    /**
     * When this negotiation was last modified.
     */
    public String getModifiedAt() { return modifiedAt; }
    public void setModifiedAt(String modifiedAt) { this.modifiedAt = modifiedAt; }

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
     * The offer details associated with this negotiation.
     */
    public JobOfferRealmObject getOfferDetails() { return offerDetails; }
    public void setOfferDetails(JobOfferRealmObject offerDetails) { this.offerDetails = offerDetails; }

    /**
     * The category of this negotiation.
     */
    public BusinessCategoryRealmObject getCategory() { return category; }
    public void setCategory(BusinessCategoryRealmObject category) { this.category = category; }

    /**
     * The skill of this negotiation.
     */
    public UserSkillRealmObject getSkill() { return skill; }
    public void setSkill(UserSkillRealmObject skill) { this.skill = skill; }

    /**
     * Whether this negotiation is active.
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
     * The metadata in string form.
     */
    public String getMetadataRaw() { return metadataRaw; }
    public void setMetadataRaw(String metadataRaw) { this.metadataRaw = metadataRaw; }

    public String getProcessTypeRaw() { return this.processTypeRaw; }
    public void setProcessTypeRaw(String processTypeRaw) { this.processTypeRaw = processTypeRaw; }
}
