/*
 * Declares accessor pairs for the job model. Its fields match the negotiation interface, except
 * that it has no candidateTypeRaw and adds inquiryCreatedAt; possibleActions and topText appear in
 * the reverse order. As in the negotiation interface, skill, category and offerDetails link to
 * single model objects, and possibleActions holds a RealmList of action objects.
 */
package io.realm;

import com.belravan.client.sdk.internal.realm.job.JobEntityActionRealmObject;
import com.belravan.client.sdk.internal.realm.job.JobOfferRealmObject;
import com.belravan.client.sdk.internal.realm.user.BusinessCategoryRealmObject;
import com.belravan.client.sdk.internal.realm.user.UserSkillRealmObject;

public interface JobRealmObjectRealmProxyInterface {
    public String realmGet$identifier();
    public void realmSet$identifier(String value);
    public String realmGet$organizationId();
    public void realmSet$organizationId(String value);
    public String realmGet$giverId();
    public void realmSet$giverId(String value);
    public String realmGet$workerId();
    public void realmSet$workerId(String value);
    public String realmGet$playerRoleRaw();
    public void realmSet$playerRoleRaw(String value);
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
    public String realmGet$modifiedAt();
    public void realmSet$modifiedAt(String value);
    /**
     * isActive is the only primitive field; every other field is a string, a link or a list.
     */
    public boolean realmGet$isActive();
    public void realmSet$isActive(boolean value);
    public String realmGet$offeringId();
    public void realmSet$offeringId(String value);
    public String realmGet$offeringName();
    public void realmSet$offeringName(String value);
    public String realmGet$offeringTypeRaw();
    public void realmSet$offeringTypeRaw(String value);
    public String realmGet$processTypeRaw();
    public void realmSet$processTypeRaw(String value);
    public UserSkillRealmObject realmGet$skill();
    public void realmSet$skill(UserSkillRealmObject value);
    public String realmGet$statusRaw();
    public void realmSet$statusRaw(String value);
    public BusinessCategoryRealmObject realmGet$category();
    public void realmSet$category(BusinessCategoryRealmObject value);
    public JobOfferRealmObject realmGet$offerDetails();
    public void realmSet$offerDetails(JobOfferRealmObject value);
    public String realmGet$metadataRaw();
    public void realmSet$metadataRaw(String value);
    /**
     * The list has the same element type as the negotiation's possibleActions: the action model
     * handled by JobEntityActionRealmObjectRealmProxy.
     */
    public RealmList<JobEntityActionRealmObject> realmGet$possibleActions();
    public void realmSet$possibleActions(RealmList<JobEntityActionRealmObject> value);
    public String realmGet$topText();
    public void realmSet$topText(String value);
    /**
     * This field exists only on this model, not on the negotiation interface.
     */
    public String realmGet$inquiryCreatedAt();
    public void realmSet$inquiryCreatedAt(String value);
}
