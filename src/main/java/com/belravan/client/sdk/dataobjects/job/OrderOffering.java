/*
 * Carries the data of an order placed for an offering and moves it between Android components as a
 * Parcelable. The fields include the sending user, payment text and amount, the summaries and
 * subject, the offering id, item and type, process type, metadata, delivery address id and
 * selected time range. writeToParcel and fillFieldsFromParcel share one fixed field order, and the
 * nested User, OfferingItem and OfferingPossibleTime travel as Parcelables. Metadata has no native
 * parcel form, so it is carried as a JSON string produced by a class-wide Gson.
 */
package com.belravan.client.sdk.dataobjects.job;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.offering.OfferingItem;
import com.belravan.client.sdk.dataobjects.offering.OfferingPossibleTime;
import com.belravan.client.sdk.dataobjects.user.User;
import com.google.common.base.Strings;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class OrderOffering implements Parcelable {
  /**
   * Shared Gson, used only to turn metadata into JSON text for the parcel and back.
   */
  private static Gson sGson = new Gson();
  private String payment;
  private String summary;
  private String confirmationSummary;
  private String subject;
  private String offeringId;
  private float paymentAmount;
  private User userSend;
  private OfferingItem offeringItem;
  private OfferingItem.Type type;
  private JobEntity.ProcessType processType;
  /**
   * Starts as an empty map; setMetadata may set it to null, which writeToParcel encodes as a null
   * string.
   */
  private Map<String, Object> metadata;
  private String productDeliveryAddressId;
  private OfferingPossibleTime productSelectedTimeRange;

  /**
   * The other fields start null or 0; type has no default and must be set before writeToParcel
   * calls toString on it.
   */
  public OrderOffering() {
    processType = JobEntity.ProcessType.DEFAULT;
    metadata = new HashMap<>();
  }

  public User getUserSend() {
    return userSend;
  }

  public void setUserSend(final User userSend) {
    this.userSend = userSend;
  }

  public String getPayment() {
    return payment;
  }

  public void setPayment(final String payment) {
    this.payment = payment;
  }

  public String getSummary() {
    return summary;
  }

  public void setSummary(final String summary) {
    this.summary = summary;
  }

  public String getConfirmationSummary() {
    return confirmationSummary;
  }

  public void setConfirmationSummary(final String confirmationSummary) {
    this.confirmationSummary = confirmationSummary;
  }

  public String getSubject() {
    return subject;
  }

  public void setSubject(final String subject) {
    this.subject = subject;
  }

  public String getOfferingId() {
    return offeringId;
  }

  public void setOfferingId(final String offeringId) {
    this.offeringId = offeringId;
  }

  public OfferingItem getOfferingItem() {
    return offeringItem;
  }

  public void setOfferingItem(final OfferingItem offeringItem) {
    this.offeringItem = offeringItem;
  }

  public OfferingItem.Type getType() {
    return type;
  }

  public void setType(final OfferingItem.Type type) {
    this.type = type;
  }

  public float getPaymentAmount() {
    return paymentAmount;
  }

  public void setPaymentAmount(final float paymentAmount) {
    this.paymentAmount = paymentAmount;
  }

  public JobEntity.ProcessType getProcessType() {
    return processType;
  }

  public void setProcessType(final JobEntity.ProcessType processType) {
    this.processType = processType;
  }

  public Map<String, Object> getMetadata() {
    return metadata;
  }

  public void setMetadata(final Map<String, Object> metadata) {
    this.metadata = metadata;
  }

  public String getProductDeliveryAddressId() {
    return productDeliveryAddressId;
  }

  public void setProductDeliveryAddressId(final String productDeliveryAddressId) {
    this.productDeliveryAddressId = productDeliveryAddressId;
  }

  public OfferingPossibleTime getProductSelectedTimeRange() {
    return productSelectedTimeRange;
  }

  public void setProductSelectedTimeRange(final OfferingPossibleTime productSelectedTimeRange) {
    this.productSelectedTimeRange = productSelectedTimeRange;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    dest.writeParcelable(getUserSend(), flags);
    dest.writeString(getPayment());
    dest.writeString(getSummary());
    dest.writeString(getSubject());
    dest.writeString(getOfferingId());
    dest.writeString(getType().toString());
    dest.writeParcelable(getOfferingItem(), flags);
    dest.writeFloat(getPaymentAmount());
    dest.writeString(getConfirmationSummary());
    dest.writeString(getProductDeliveryAddressId());
    dest.writeParcelable(getProductSelectedTimeRange(), flags);
    dest.writeString(getProcessType().toString());
    // Null metadata becomes a null string, and on read that leaves the constructor's empty map in
    // place.
    dest.writeString(getMetadata() != null ? sGson.toJson(getMetadata(), Map.class) : null);
  }

  public static void fillFieldsFromParcel(final OrderOffering instance, final Parcel in) {
    // Class loaders are passed so the nested Parcelables can be rebuilt as their own classes.
    instance.setUserSend((User) in.readParcelable(User.class.getClassLoader()));
    instance.setPayment(in.readString());
    instance.setSummary(in.readString());
    instance.setSubject(in.readString());
    instance.setOfferingId(in.readString());
    instance.setType(OfferingItem.Type.getEnum(in.readString()));
    instance.setOfferingItem((OfferingItem) in.readParcelable(OfferingItem.class.getClassLoader()));
    instance.setPaymentAmount(in.readFloat());
    instance.setConfirmationSummary(in.readString());
    instance.setProductDeliveryAddressId(in.readString());
    instance.setProductSelectedTimeRange((OfferingPossibleTime) in.readParcelable(OfferingPossibleTime.class.getClassLoader()));
    instance.setProcessType(JobEntity.ProcessType.getEnum(in.readString()));
    // Gson parses untyped JSON numbers as Double, so a stored {"qty":2} comes back as 2.0; the
    // result is copied into a HashMap and assigned to the field directly.
    final String serializedMetadata = in.readString();
    if (!Strings.isNullOrEmpty(serializedMetadata)) {
      instance.metadata = new HashMap<>(sGson.<Map>fromJson(serializedMetadata, Map.class));
    }
  }

  /**
   * Starting from a new instance means the constructor defaults stay in place for anything the
   * parcel leaves empty, such as metadata.
   */
  public static final Parcelable.Creator<OrderOffering> CREATOR = new Parcelable.Creator<OrderOffering>() {
    public OrderOffering createFromParcel(Parcel in) {
      final OrderOffering instance = new OrderOffering();

      OrderOffering.fillFieldsFromParcel(instance, in);

      return instance;
    }

    public OrderOffering[] newArray(int size) {
      return new OrderOffering[size];
    }
  };
}
