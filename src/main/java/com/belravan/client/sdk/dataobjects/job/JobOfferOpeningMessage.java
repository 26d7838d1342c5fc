/*
 * Holds a single opening message, its text and a Type, read from a server map or an Android
 * Parcel. The text is also exposed through Filterable as the entry's name, with no user id or
 * email. The FROM and TO functions let lists be turned from server maps into messages and from
 * messages into their texts.
 */
package com.belravan.client.sdk.dataobjects.job;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.internal.Filterable;
import com.google.common.base.Function;
import com.google.common.base.MoreObjects;
import com.google.common.base.Strings;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.HashMap;
import java.util.Map;

public class JobOfferOpeningMessage implements Parcelable, Filterable<String> {
  /**
   * FROM parses a server map; TO extracts the text, for example to build a list of strings from
   * messages.
   */
  public static final Function<Map<String, Object>, JobOfferOpeningMessage> FROM = input -> from(input);

  public static final Function<JobOfferOpeningMessage, String> TO = input -> input.getText();

  /**
   * Wire values must match exactly, including the trailing double underscores; "record" without
   * them parses as NOT_DEFINED.
   */
  public enum Type {
    NOT_DEFINED("not_defined"),
    MESSAGE("message"),
    OTHER("other"),
    RECORD("record__"),
    FROM_TEXT("from__"),
    SHARE_CONTACT("share__");

    private final String text;

    private static final Map<String, Type> ROLES_MAP = new HashMap<String, Type>() {{
      for (final Type role : Type.values()) {
        put(role.toString(), role);
      }
    }};

    private Type(final String text) {
      this.text = text;
    }

    @Override
    public String toString() {
      return text;
    }

    /**
     * Null, empty or unknown text gives NOT_DEFINED, so the parsers never set a null type.
     */
    public static Type getEnum(final String roleType) {
      if (Strings.isNullOrEmpty(roleType)) {
        return NOT_DEFINED;
      }
      final Type role = ROLES_MAP.get(roleType);
      return role == null ? NOT_DEFINED : role;
    }
  }

  private String text;
  private Type type = Type.NOT_DEFINED;

  public JobOfferOpeningMessage() {}

  public JobOfferOpeningMessage(final JobOfferOpeningMessage other) {
    setText(other.getText());
    setType(other.getType());
  }

  public JobOfferOpeningMessage(
      final String text,
      final Type type) {
    setText(text);
    setType(type);
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  public Type getType() {
    return type;
  }

  public void setType(Type type) {
    this.type = type;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this)
        .add("text", text)
        .add("type", type)
        .toString();
  }

  /**
   * Text comes from the "message" key and the type from the "type" key; a missing message leaves
   * text null.
   */
  public static JobOfferOpeningMessage from(final Map<String, Object> input) {
    final JobOfferOpeningMessage jobOfferOpeningMessage = new JobOfferOpeningMessage();
    jobOfferOpeningMessage.setText(StructContentUtil.getString(input, "message"));
    jobOfferOpeningMessage.setType(Type.getEnum(StructContentUtil.getString(input, "type")));
    return jobOfferOpeningMessage;
  }

  /**
   * text may be null, such as in one built from a map without "message"; two null texts are equal.
   */
  @Override
  public boolean equals(final Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    final JobOfferOpeningMessage that = (JobOfferOpeningMessage) o;
    if (text != null ? !text.equals(that.text) : that.text != null) return false;
    return type == that.type;
  }

  /**
   * Same rule: null text hashes as zero.
   */
  @Override
  public int hashCode() {
    int result = text != null ? text.hashCode() : 0;
    // type is expected to be non-null here: it starts as NOT_DEFINED and getEnum never returns
    // null.
    result = 31 * result + type.hashCode();
    return result;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getText());
    dest.writeString(getType().toString());
  }

  public static void fillFieldsFromParcel(final JobOfferOpeningMessage instance, final Parcel in) {
    instance.setText(in.readString());
    instance.setType(Type.getEnum(in.readString()));
  }

  @Override
  public String userId() {
    return null;
  }

  @Override
  public String email() {
    return null;
  }

  @Override
  public String name() {
    // As a Filterable entry only the text is shown as the name; imagePath is empty rather than
    // null.
    return text;
  }

  @Override
  public String imagePath() {
    return "";
  }

  @Override
  public boolean filter(String query) {
    // Every query matches, so filtering never hides a message.
    return true;
  }

  public static final Parcelable.Creator<JobOfferOpeningMessage> CREATOR = new Parcelable.Creator<JobOfferOpeningMessage>() {
    public JobOfferOpeningMessage createFromParcel(Parcel in) {
      final JobOfferOpeningMessage instance = new JobOfferOpeningMessage();

      JobOfferOpeningMessage.fillFieldsFromParcel(instance, in);

      return instance;
    }

    public JobOfferOpeningMessage[] newArray(int size) {
      return new JobOfferOpeningMessage[size];
    }
  };
}
