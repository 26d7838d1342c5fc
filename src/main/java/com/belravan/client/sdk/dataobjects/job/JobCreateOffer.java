/*
 * JobCreateOffer extends JobOffer with what an offer being created needs: organization,
 * candidates, payment and summary texts, offering and delivery details, a card id, a process type
 * and free-form metadata. toCreate adds these fields to an OkHttp form after the parent's fields,
 * turning candidates, metadata and the chosen time range into JSON text with one shared Gson.
 * writeToParcel and fillFieldsFromParcel move the object through Android parcels; both handle the
 * JobOffer part first, and the read side must take values in exactly the order the write side puts
 * them. The copy constructor builds new list and map containers rather than sharing the source's.
 */
package com.belravan.client.sdk.dataobjects.job;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.offering.OfferingItem;
import com.belravan.client.sdk.dataobjects.offering.OfferingPossibleTime;
import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

/**
 * JobCreateOffer holds data when the user is creating offer for job.
 */
public class JobCreateOffer extends JobOffer {
    /**
     * Shared by all instances. serializeNulls makes null map values and null parameters appear as
     * JSON null instead of being dropped.
     */
    private static Gson sGson = new GsonBuilder().serializeNulls().create();

    private String organizationId;
    /**
     * Starts empty, so a fresh object reports isValidOffer as false and toCreate sends no
     * candidates.
     */
    private List<JobOfferCandidate> candidates = new ArrayList<JobOfferCandidate>();
    private String payment;
    private String summary;
    private String confirmationSummary;

    // Offering information
    private String offeringId;
    /**
     * NOT_DEFINED is the marker toCreate checks to leave user_offering_type out of the form.
     */
    protected OfferingItem.Type offeringType = OfferingItem.Type.NOT_DEFINED;

    // Product delivery
    protected  OfferingItem offeringItem;
    private boolean shouldBeDelivered;
    private String productDeliveryAddressId;
    private OfferingPossibleTime productSelectedTimeRange;
    private String userCardId;

    // Payment process
    private JobEntity.ProcessType processType = JobEntity.ProcessType.DEFAULT;
    /**
     * Sent as a JSON object by toCreate and parceled as a JSON string. Starting empty means a
     * fresh offer sends "{}".
     */
    private Map<String, Object> metadata = new HashMap<String, Object>();

    public JobCreateOffer() {
    }

    /**
     * The candidate list and metadata map get new containers holding the same elements. The
     * offering item and time range are copied through their own copy routines. Null sources keep
     * this object's defaults.
     */
    public JobCreateOffer(JobCreateOffer jobOffer) {
        super(jobOffer);
        this.organizationId = jobOffer.organizationId;
        if (jobOffer.candidates != null) {
            this.candidates = new ArrayList<JobOfferCandidate>(jobOffer.candidates);
        }

        this.summary = jobOffer.summary;
        this.payment = jobOffer.payment;
        this.confirmationSummary = jobOffer.confirmationSummary;
        this.offeringId = jobOffer.offeringId;
        this.offeringType = jobOffer.offeringType;
        if (jobOffer.offeringItem != null) {
            this.offeringItem = OfferingItem.copy(jobOffer.offeringItem);
        }

        this.shouldBeDelivered = jobOffer.shouldBeDelivered;
        this.productDeliveryAddressId = jobOffer.productDeliveryAddressId;
        if (jobOffer.productSelectedTimeRange != null) {
            this.productSelectedTimeRange = new OfferingPossibleTime(jobOffer.productSelectedTimeRange);
        }

        this.userCardId = jobOffer.userCardId;
        this.processType = jobOffer.processType;
        if (jobOffer.metadata != null) {
            this.metadata = new HashMap<String, Object>(jobOffer.metadata);
        }
    }

    /**
     * Only the JobOffer part is copied. Candidates stay empty, offering type NOT_DEFINED, process
     * type DEFAULT and metadata empty.
     */
    public JobCreateOffer(JobOffer jobOffer) {
        super(jobOffer);
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public List<JobOfferCandidate> getCandidates() {
        return candidates;
    }

    public void setCandidates(List<JobOfferCandidate> candidates) {
        this.candidates = candidates;
    }

    /**
     * An offer counts as valid once it has at least one candidate.
     */
    public boolean isValidOffer() {
        return !this.candidates.isEmpty();
    }

    public String getOfferingId() {
        return this.offeringId;
    }

    public void setOfferingId(String offeringId) {
        this.offeringId = offeringId;
    }

    public OfferingItem.Type getOfferingType() {
        return offeringType;
    }

    public void setOfferingType(OfferingItem.Type offeringType) {
        this.offeringType = offeringType;
    }

    public OfferingItem getOfferingItem() {
        return offeringItem;
    }

    public void setOfferingItem(OfferingItem offeringItem) {
        this.offeringItem = offeringItem;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getConfirmationSummary() {
        return confirmationSummary;
    }

    public void setConfirmationSummary(String confirmationSummary) {
        this.confirmationSummary = confirmationSummary;
    }

    public boolean isShouldBeDelivered() {
        return shouldBeDelivered;
    }

    public void setShouldBeDelivered(boolean shouldBeDelivered) {
        this.shouldBeDelivered = shouldBeDelivered;
    }

    public String getProductDeliveryAddressId() {
        return productDeliveryAddressId;
    }

    public void setProductDeliveryAddressId(String productDeliveryAddressId) {
        this.productDeliveryAddressId = productDeliveryAddressId;
    }

    public OfferingPossibleTime getProductSelectedTimeRange() {
        return productSelectedTimeRange;
    }

    public void setProductSelectedTimeRange(OfferingPossibleTime productSelectedTimeRange) {
        this.productSelectedTimeRange = productSelectedTimeRange;
    }

    public String getUserCardId() {
        return userCardId;
    }

    public void setUserCardId(String userCardId) {
        this.userCardId = userCardId;
    }

    public JobEntity.ProcessType getProcessType() {
        return processType;
    }

    public void setProcessType(JobEntity.ProcessType processType) {
        this.processType = processType;
    }

    public Map<String, Object> getMetadata() {
        return metadata;
    }

    public void setMetadata(Map<String, Object> metadata) {
        this.metadata = metadata;
    }

    @Override
    public void toCreate(FormBody.Builder form) {
        // The parent's fields go into the form first, then this class's own fields.
        super.toCreate(form);
        // Who (other party) is this for?
        form.add("organization_id", this.organizationId);

        // Who is considered for this job?
        if (this.candidates != null && this.candidates.size() > 0) {
            // Generate all candidate info 
            List<Map<String, String>> candidates = new ArrayList<>();
            for (JobOfferCandidate candidate : this.candidates) {
                candidates.add(candidate.toCreate());
            }

            // Each candidate's toCreate map becomes one element of a JSON array. Two candidates,
            // for example, give a two-element array string under "candidates".
            String candidatesJson = sGson.toJson(candidates, List.class);
            form.add("candidates", candidatesJson); 
        }

        // Optional offering information related to this request
        if (!Strings.isNullOrEmpty(this.offeringId)) {
            form.add("user_offering_id", offeringId);
            // The type is sent only together with a non-empty offering id, and never when it is
            // NOT_DEFINED.
            if (this.offeringType != OfferingItem.Type.NOT_DEFINED) {
                form.add("user_offering_type", offeringType.toString());
            }
        }

        // Delivery
        form.add("delivery", this.shouldBeDelivered ? "1" : "0");
        // Unlike the id fields, metadata is added whenever the map exists, even when empty.
        if (this.metadata != null) {
            form.add("metadata", sGson.toJson(this.metadata, Map.class));
        }

        // Does offering should be delivered
        if (!Strings.isNullOrEmpty(productDeliveryAddressId)) {
            form.add("product_delivery_address_place_id", productDeliveryAddressId);
        }

        if (productSelectedTimeRange != null) {
            // The time range is sent as the JSON form of its toParameters result, not as its own
            // fields.
            form.add("product_selected_time_range", sGson.toJson(productSelectedTimeRange.toParameters()));
        }

        // Credit card information
        if (!Strings.isNullOrEmpty(this.userCardId)) {
            form.add("user_card_id", userCardId);
        }

        // Some of the globals
        form.add("process_type", processType.toString());
    }

    public static final Parcelable.Creator<JobCreateOffer> CREATOR
        = new Parcelable.Creator<JobCreateOffer>() {

            // An empty object is built first and then filled, so fields the parcel leaves null
            // keep the defaults set at construction.
            public JobCreateOffer createFromParcel(Parcel source) {
                JobCreateOffer job = new JobCreateOffer();
                JobCreateOffer.fillFieldsFromParcel(job, source);
                return job;
            }

            public JobCreateOffer[] newArray(int size) {
                return new JobCreateOffer[size];
            }
        };


    /**
     * The write order here is the read order in fillFieldsFromParcel. Adding, removing or
     * reordering a value on one side without the other shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.organizationId);
        parcel.writeTypedList(this.candidates);

        parcel.writeString(this.payment);
        parcel.writeString(this.summary);
        parcel.writeString(this.confirmationSummary);

        parcel.writeString(this.offeringId);
        // Enums travel as strings and are turned back into constants by getEnum on read.
        parcel.writeString(this.offeringType.toString());
        parcel.writeParcelable(this.offeringItem, flags);

        // writeValue boxes the boolean, and the read side casts it back to Boolean.
        parcel.writeValue(this.shouldBeDelivered);
        parcel.writeString(this.productDeliveryAddressId);
        parcel.writeParcelable(this.productSelectedTimeRange, flags);
        parcel.writeString(this.userCardId);
        parcel.writeString(this.processType.toString());
        // A null map goes into the parcel as a null string. The reader then skips it and keeps the
        // empty default map.
        String rawMetadata = null;
        if (this.metadata != null) {
            rawMetadata = sGson.toJson(this.metadata, Map.class);
        }
        parcel.writeString(rawMetadata);
    }

    /**
     * Reads back what writeToParcel wrote, in the same order, after JobOffer.fillFieldsFromParcel
     * has used up the parent's part of the parcel.
     */
    public static void fillFieldsFromParcel(JobCreateOffer job, Parcel parcel) {
        JobOffer.fillFieldsFromParcel(job, parcel);
        job.setOrganizationId(parcel.readString());

        // A new list is filled with candidates rebuilt by JobOfferCandidate.CREATOR, so an empty
        // written list comes back as an empty list.
        List<JobOfferCandidate> candidates = new ArrayList<JobOfferCandidate>();
        parcel.readTypedList(candidates, JobOfferCandidate.CREATOR);
        job.setCandidates(candidates);

        job.setPayment(parcel.readString());
        job.setSummary(parcel.readString());
        job.setConfirmationSummary(parcel.readString());

        job.setOfferingId(parcel.readString());
        job.setOfferingType(OfferingItem.Type.getEnum(parcel.readString()));
        job.setOfferingItem(parcel.<OfferingItem>readParcelable(OfferingItem.class.getClassLoader()));

        job.setShouldBeDelivered((Boolean) parcel.readValue(Boolean.class.getClassLoader()));
        job.setProductDeliveryAddressId(parcel.readString());
        job.setProductSelectedTimeRange(parcel.<OfferingPossibleTime>readParcelable(OfferingPossibleTime.class.getClassLoader()));

        job.setUserCardId(parcel.readString());
        job.setProcessType(JobEntity.ProcessType.getEnum(parcel.readString()));
        String rawMetadata = parcel.readString();
        // A null or empty string leaves the default metadata. Otherwise Gson parses into an
        // untyped map, where JSON numbers come back as Double (a stored 5 reads as 5.0), and the
        // result is copied into a HashMap.
        if (!Strings.isNullOrEmpty(rawMetadata)) {
            Map<String, Object> converted = sGson.fromJson(rawMetadata, Map.class);
            job.metadata = new HashMap<String, Object>(converted);
        }
    }
}
