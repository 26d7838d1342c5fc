/*
 * Extends UserId with the list of sessions in which that user is online, each one an
 * OnlineUserSessionInfo. A ReentrantLock guards the list in the query and update methods, and the
 * list is created lazily, so an instance built by the no-arg or String constructor still has one.
 * Sessions are loaded from and written to Realm objects, parcelled after the inherited UserId
 * fields, and updated by session id as connect times arrive. The first session in the list
 * supplies the user's connect date.
 */
package com.belravan.client.sdk.dataobjects.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravan.client.sdk.dataobjects.user.UserId;
import com.belravan.client.sdk.internal.realm.group.sdkGroup.OnlineUserIdRealmObject;
import com.belravan.client.sdk.internal.realm.group.sdkGroup.OnlineUserSessionInfoRealmObject;
import com.google.common.base.Strings;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.joda.time.DateTime;

public class OnlineUserId extends UserId implements Parcelable {
    /**
     * Reentrant, so a method that already holds the lock can still call getOnlineSessionInfos and
     * other locked helpers on the same thread.
     */
    private final Lock sessionsListAccessLock = new ReentrantLock();
    private List<OnlineUserSessionInfo> onlineSessionInfos;

    public OnlineUserId() {

    }

    public OnlineUserId(String value) {
        super(value);
    }

    /**
     * Copies the identifier and converts each stored session; this constructor fills the list
     * without taking the lock.
     */
    public OnlineUserId(OnlineUserIdRealmObject source) {
        setIdentifier(source.getIdentifier());
        onlineSessionInfos = new ArrayList<>();
        for (OnlineUserSessionInfoRealmObject curOnlineSession : source.getOnlineSessionInfos()) {
            onlineSessionInfos.add(new OnlineUserSessionInfo(curOnlineSession));
        }
    }

    /**
     * Throws RuntimeException when the info has no user identifier. The new id takes that
     * identifier and starts with that one session.
     */
    public OnlineUserId(OnlineUserSessionInfo userSessionInfo) {
        if (userSessionInfo.getUserIdentifier() == null) {
            throw new RuntimeException("Can't create OnlineUserId from info that has no user id: info = " + userSessionInfo);
        }
        setIdentifier(userSessionInfo.getUserIdentifier());
        onlineSessionInfos = new ArrayList<>();
        onlineSessionInfos.add(userSessionInfo);
    }

    /**
     * Creates the list on first use so callers never see null; callers that need it guarded take
     * sessionsListAccessLock first.
     */
    private List<OnlineUserSessionInfo> getOnlineSessionInfos() {
        if (onlineSessionInfos == null) {
            onlineSessionInfos = new ArrayList<>();
        }
        return onlineSessionInfos;
    }

    /**
     * Returns null when there are no sessions, otherwise the date of the first session in list
     * order; after sessions A and then B connect, it is A's date.
     */
    public DateTime getConnectOnlineDate() {
        sessionsListAccessLock.lock();
        try {
            List<OnlineUserSessionInfo> onlineUserSessionInfos = getOnlineSessionInfos();
            if (onlineUserSessionInfos.isEmpty()) {
                return null;
            }
            return onlineUserSessionInfos.get(0).getConnectOnlineDate();
        } finally {
            sessionsListAccessLock.unlock();
        }
    }

    /**
     * Replaces the target's session list with a fresh RealmList, so entries already on that object
     * are dropped, then adds one converted Realm object per session.
     */
    public void setupRealmObject(OnlineUserIdRealmObject objectToFill) {
        objectToFill.setIdentifier(getIdentifier());
        objectToFill.setOnlineSessionInfos(new RealmList<>());
        for (OnlineUserSessionInfo cur : getOnlineSessionInfos()) {
            OnlineUserSessionInfoRealmObject curRealmObject = new OnlineUserSessionInfoRealmObject();
            cur.setupRealmObject(curRealmObject);
            objectToFill.getOnlineSessionInfos().add(curRealmObject);
        }
    }

    /**
     * Returns the first session whose identifier equals sessionId, or null; a session with a null
     * identifier throws inside the loop.
     */
    public OnlineUserSessionInfo userSessionInfoBySessionId(String sessionId) {
        sessionsListAccessLock.lock();
        OnlineUserSessionInfo sessionInfo = null;
        for (OnlineUserSessionInfo curUserSession : getOnlineSessionInfos()) {
            if (curUserSession.getSessionIdentifier().equals(sessionId)) {
                sessionInfo = curUserSession;
                break;
            }
        }

        sessionsListAccessLock.unlock();
        return sessionInfo;
    }

    /**
     * A null session id does nothing. An unknown id gets a new session for this user, added before
     * the date is set; the date is then written directly on the found or new object.
     */
    public void updateConnectedDate(DateTime connectTime, String sessionIdentifier) {
        if (sessionIdentifier == null) {
            return;
        }

        OnlineUserSessionInfo sessionInfo = userSessionInfoBySessionId(sessionIdentifier);
        if (sessionInfo == null) {
            sessionInfo = new OnlineUserSessionInfo();
            sessionInfo.setUserIdentifier(getIdentifier());
            sessionInfo.setSessionIdentifier(sessionIdentifier);
            addOnlineSession(sessionInfo);
        }

        sessionInfo.setConnectOnlineDate(connectTime);
    }

    /**
     * A null or empty id returns false without locking; otherwise only the first matching session
     * is removed.
     */
    public boolean removeOnlineSessionBySessionId(String sessionId) {
        boolean remove = false;
        if (Strings.isNullOrEmpty(sessionId)) {
            return false;
        }

        sessionsListAccessLock.lock();
        try {
            List<OnlineUserSessionInfo> userSessionInfoList = getOnlineSessionInfos();
            int size = userSessionInfoList.size();
            for (int i = 0; i < size; i++) {
                if (userSessionInfoList.get(i).getSessionIdentifier().equals(sessionId)) {
                    userSessionInfoList.remove(i);
                    remove = true;
                    break;
                }
            }
        } finally {
            sessionsListAccessLock.unlock();
        }

        return remove;
    }

    public void addOnlineSession(OnlineUserSessionInfo sessionInfo) {
        sessionsListAccessLock.lock();
        getOnlineSessionInfos().add(sessionInfo);
        sessionsListAccessLock.unlock();
    }

    public int onlineSessionsSize() {
        sessionsListAccessLock.lock();
        try {
            return getOnlineSessionInfos().size();
        } finally {
            sessionsListAccessLock.unlock();
        }
    }

    public static final Creator<OnlineUserId> CREATOR = new Creator<OnlineUserId>() {
        @Override
        public OnlineUserId createFromParcel(Parcel source) {
            OnlineUserId userId = new OnlineUserId();
            // Reads the inherited UserId fields first, matching writeToParcel's call to
            // super.writeToParcel, then the session list.
            UserId.fillFieldsFromParcel(userId, source);
            List<OnlineUserSessionInfo> userSessionInfoList = new ArrayList<>();
            source.readTypedList(userSessionInfoList, OnlineUserSessionInfo.CREATOR);

            userId.onlineSessionInfos = userSessionInfoList;
            return userId;
        }

        @Override
        public OnlineUserId[] newArray(int size) {
            return new OnlineUserId[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the UserId fields, using the field itself rather than the lazy getter.
        dest.writeTypedList(onlineSessionInfos);
    }
}
