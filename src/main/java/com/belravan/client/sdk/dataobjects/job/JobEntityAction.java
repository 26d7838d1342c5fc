/*
 * Describes one action on a job record: three flags read from the server plus a type value from
 * the action enum that typeClass selects. createType turns stored text into that enum through the
 * enum's NOT_DEFINED constant, so typeClass must be set before any text is resolved. from fills
 * only the flags and leaves type to the caller, while the Realm constructor and Parcel reading
 * restore type from its text. writeToParcel puts typeClass first so CREATOR can read it before
 * fillFieldsFromParcel reads the rest.
 */
package com.belravan.client.sdk.dataobjects.job;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.internal.realm.job.JobEntityActionRealmObject;

import io.realm.Realm;

import java.util.Map;

import static info.quavinia.base.net.httpclient.StructContentUtil.getBool;

public class JobEntityAction<T extends JobActionType<T>> implements Parcelable {
	/**
	 * Class of the action enum; it decides how stored text turns back into a type.
	 */
	private Class<T> typeClass;
	private boolean isTopAction;
	private boolean isSemiAuto;
	private boolean isPrimary;
	private T type;

	public boolean isTopAction() {
		return isTopAction;
	}

	public void setTopAction(boolean topAction) {
		isTopAction = topAction;
	}

	public boolean isSemiAuto() {
		return isSemiAuto;
	}

	public void setSemiAuto(boolean semiAuto) {
		isSemiAuto = semiAuto;
	}

	public boolean isPrimary() {
		return isPrimary;
	}

	public void setPrimary(boolean primary) {
		isPrimary = primary;
	}

	public T getType() {
		return type;
	}

	public void setType(T type) {
		this.type = type;
	}

	/**
	 * Picks the NOT_DEFINED constant of the matching enum and asks it for the instance named by
	 * rawType. The checks run in order, so a typeClass that both enum classes can be assigned to
	 * resolves through Job.Action.
	 */
	private T createType(String rawType) {
		JobActionType type = null;
		try {
			if (typeClass.isAssignableFrom(Job.Action.class)) {
				type = Job.Action.NOT_DEFINED;
			} else if (typeClass.isAssignableFrom(JobOfferNegotiation.Action.class)) {
				type = JobOfferNegotiation.Action.NOT_DEFINED;
			}
		} catch (Exception e) {
			// Do nothing
		}
		return (T) type.getInstanceEnum(rawType);
	}

	public JobEntityAction(Class<T> typeClass) {
		this.typeClass = typeClass;
	}

	public JobEntityAction(Class<T> typeClass, JobEntityActionRealmObject realmObject) {
		this.typeClass = typeClass;
		this.isTopAction = realmObject.isTopAction();
		this.isSemiAuto = realmObject.isSemiAuto();
		this.isPrimary = realmObject.isPrimary();
		this.type = createType(realmObject.getTypeRaw());
	}

	/**
	 * Stores type as its toString text, which the Realm constructor later turns back into a value
	 * with createType.
	 */
	public void setupRealmObject(JobEntityActionRealmObject realmObject, Realm realm) {
		realmObject.setTopAction(isTopAction);
		realmObject.setSemiAuto(isSemiAuto);
		realmObject.setPrimary(isPrimary);
		realmObject.setTypeRaw(type.toString());
	}

	/**
	 * Shares the same type object rather than copying it.
	 */
	public JobEntityAction(JobEntityAction<T> copy) {
		this.typeClass = copy.typeClass;
		this.isTopAction = copy.isTopAction;
		this.isSemiAuto = copy.isSemiAuto;
		this.isPrimary = copy.isPrimary;
		this.type = copy.type;
	}

	/**
	 * typeClass is not compared, so two actions with the same flags and type are equal; hashCode
	 * uses the same four fields.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		JobEntityAction<?> action = (JobEntityAction<?>) o;

		if (isTopAction != action.isTopAction) return false;
		if (isSemiAuto != action.isSemiAuto) return false;
		if (isPrimary != action.isPrimary) return false;
		return type.equals(action.type);

	}

	@Override
	public int hashCode() {
		int result = (isTopAction ? 1 : 0);
		result = 31 * result + (isSemiAuto ? 1 : 0);
		result = 31 * result + (isPrimary ? 1 : 0);
		result = 31 * result + type.hashCode();
		return result;
	}

	/**
	 * Sets only the three flags and returns the same instance; type stays unset until the caller
	 * sets it, as JobEntity.from does.
	 */
	public static JobEntityAction from(JobEntityAction jobEntityAction, Map<String, Object> jobEntityActionContents) {
		jobEntityAction.setTopAction(getBool(jobEntityActionContents, "is_top"));
		jobEntityAction.setSemiAuto(getBool(jobEntityActionContents, "is_semi_auto"));
		jobEntityAction.setPrimary(getBool(jobEntityActionContents, "is_primary"));
		return jobEntityAction;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Order must match CREATOR followed by fillFieldsFromParcel: the class first, then the three
	 * flags, then the type text.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeSerializable(typeClass);
		dest.writeValue(isTopAction);
		dest.writeValue(isSemiAuto);
		dest.writeValue(isPrimary);
		dest.writeString(type.toString());
	}

	/**
	 * Expects typeClass to be set already, because createType uses it to resolve the type text.
	 */
	public static void fillFieldsFromParcel(JobEntityAction jobEntityAction, Parcel in) {
		jobEntityAction.setTopAction((Boolean) in.readValue(Boolean.class.getClassLoader()));
		jobEntityAction.setSemiAuto((Boolean) in.readValue(Boolean.class.getClassLoader()));
		jobEntityAction.setPrimary((Boolean) in.readValue(Boolean.class.getClassLoader()));
		JobActionType type = jobEntityAction.createType(in.readString());
		jobEntityAction.setType(type);
	}

	public static final Creator<JobEntityAction> CREATOR = new Creator<JobEntityAction>() {
		@Override
		public JobEntityAction createFromParcel(Parcel in) {
			Class typeClass = null;
			try {
				// Reads the class entry first, so the action is built with its enum class before
				// the remaining fields are read.
				typeClass = (Class) in.readSerializable();
			} catch (Exception e) {
				// Do nothing
			}
			JobEntityAction jobEntityAction = new JobEntityAction(typeClass);
			fillFieldsFromParcel(jobEntityAction, in);
			return jobEntityAction;
		}

		@Override
		public JobEntityAction[] newArray(int size) {
			return new JobEntityAction[size];
		}
	};
}
