/*
 * Tracks, per group, the last lastOnlineAt date the app has recorded and uses it to set each
 * group's current-user missed-call flag. The dates live in an in-memory map loaded lazily from the
 * default SharedPreferences, where they are kept as one JSON string written by Jackson with the
 * Joda module, dates as ISO text rather than timestamps. Each update changes the map and writes
 * the whole map back at once, and a reset stores an empty string. One reentrant lock guards the
 * map; the save method takes it again while the update methods already hold it.
 */
package com.belravan.client.sdk.internal.modules;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.belravan.client.sdk.dataobjects.ApiConfiguration;
import com.belravan.client.sdk.dataobjects.group.Group;
import com.belravan.client.sdk.dataobjects.group.GroupId;
import com.belravan.client.sdk.dataobjects.group.SdkGroup;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.internal.SdkProxy;
import com.belravan.client.sdk.util.Logger;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.datatype.joda.JodaModule;
import com.google.common.base.Strings;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;
import org.puremvc.java.multicore.interfaces.IFacade;

public class MissedCallsModule
{
    private final Context context;

    private final Lock lastSeenGroupsCameOnlineDatesAccessLock = new ReentrantLock();
    /**
     * Null means not loaded, nothing stored or reset; configureMissedCallStateInGroups treats null
     * as a first run.
     */
    private Map<GroupId, DateTime> lastSeenGroupsCameOnlineDatesMap;

    private static final String LAST_SEEN_GROUPS_CAME_ONLINE_DATES_KEY = "last_seen_groups_came_online_dates";

    private Logger mLogger = new Logger(this);
    private final ObjectMapper MAPPER = new ObjectMapper();
    private final WeakReference<IFacade> facade;

    public MissedCallsModule(Context context, IFacade facade)
    {
        this.context = context;
        this.facade = new WeakReference<IFacade>(facade);
        // The Joda module must be registered before any read or write so DateTime values serialize
        // as dates.
        MAPPER.registerModule(new JodaModule());
        MAPPER.configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false);
        // Warms the cache from preferences so later calls find the map already loaded.
        getLastSeenGroupsCameOnlineDatesMap();
    }

    private SharedPreferences getSharedPreferences()
    {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private String toUtf8String(Map<GroupId, DateTime> map) throws IOException
    {
        return MAPPER.writeValueAsString(map);
    }

    private Map<String, Object> fromUtf8String(String string) throws IOException
    {
        return MAPPER.readValue(string, Map.class);
    }

    /**
     * Returns the cached map when present; otherwise parses the stored JSON, turning each key into
     * a GroupId and each string value into a DateTime, and caches the result. Returns null,
     * without caching, when nothing is stored or parsing fails.
     */
    public Map<GroupId, DateTime> getLastSeenGroupsCameOnlineDatesMap()
    {
        lastSeenGroupsCameOnlineDatesAccessLock.lock();
        try
        {
            if (lastSeenGroupsCameOnlineDatesMap != null)
            {
                return lastSeenGroupsCameOnlineDatesMap;
            } else
            {
                String str = getSharedPreferences().getString(
                        LAST_SEEN_GROUPS_CAME_ONLINE_DATES_KEY, "");
                if (Strings.isNullOrEmpty(str))
                {
                    return null;
                } else
                {
                    Map<String, Object> map;
                    try
                    {
                        map = fromUtf8String(str);
                        Map<GroupId, DateTime> result = new HashMap<>();
                        for (Map.Entry<String, Object> entry : map.entrySet())
                        {
                            result.put(new GroupId(entry.getKey()), ApiConfiguration.parseServerSpecifiedDateTimeIso((String) entry.getValue()));
                        }
                        mLogger.d("Last seen groups online dates parsed successfully " + map);
                        lastSeenGroupsCameOnlineDatesMap = result;
                        return result;
                    } catch (IOException ex)
                    {
                        mLogger.e("Can't parse last seen dates from string", ex);
                        return null;
                    }
                }
            }
        } finally
        {
            lastSeenGroupsCameOnlineDatesAccessLock.unlock();
        }
    }

    private void saveLastSeenGroupsCameOnlineDatesMap()
    {
        lastSeenGroupsCameOnlineDatesAccessLock.lock();
        try
        {
            // A null map is written as an empty string, which the loader reads back as nothing
            // stored.
            String string = "";
            if (lastSeenGroupsCameOnlineDatesMap != null)
            {
                string = toUtf8String(lastSeenGroupsCameOnlineDatesMap);
            }
            saveLastVisibleGroupDatesString(string);
        } catch (IOException e)
        {
            mLogger.e("Can't save last seen groups online dates to preferences", e);
        }
        lastSeenGroupsCameOnlineDatesAccessLock.unlock();
    }

    private void saveLastVisibleGroupDatesString(String str)
    {
        SharedPreferences preferences = getSharedPreferences();
        // commit writes synchronously, so the preference is stored before the lock is released.
        preferences.edit().putString(LAST_SEEN_GROUPS_CAME_ONLINE_DATES_KEY, str).commit();
    }

    /**
     * Groups whose lastOnlineAt is null lose their entry; groups absent from the argument keep
     * theirs.
     */
    public void updateLastSeenGroupsCameOnlineDates(Map<GroupId, SdkGroup> groups)
    {
        lastSeenGroupsCameOnlineDatesAccessLock.lock();
        if (lastSeenGroupsCameOnlineDatesMap == null)
        {
            lastSeenGroupsCameOnlineDatesMap = new HashMap<>();
        }
        for (Map.Entry<GroupId, SdkGroup> groupIdSdkGroupEntry : groups.entrySet())
        {
            DateTime lastOnlineAt = groupIdSdkGroupEntry.getValue().getGroup().getLastOnlineAt();
            if (lastOnlineAt != null)
            {
                lastSeenGroupsCameOnlineDatesMap.put(groupIdSdkGroupEntry.getKey(), lastOnlineAt);
            } else
            {
                lastSeenGroupsCameOnlineDatesMap.remove(groupIdSdkGroupEntry.getKey());
            }
        }
        mLogger.d("updateLastSeenGroupsCameOnlineDates " + lastSeenGroupsCameOnlineDatesMap);
        saveLastSeenGroupsCameOnlineDatesMap();
        lastSeenGroupsCameOnlineDatesAccessLock.unlock();
    }

    public void updateLastSeenOnlineDateForGroup(Group group)
    {
        lastSeenGroupsCameOnlineDatesAccessLock.lock();
        if (lastSeenGroupsCameOnlineDatesMap == null)
        {
            lastSeenGroupsCameOnlineDatesMap = new HashMap<>();
        }
        if (group.getLastOnlineAt() != null)
        {
            lastSeenGroupsCameOnlineDatesMap.put(group.getGroupId(),
                    group.getLastOnlineAt());
        } else
        {
            lastSeenGroupsCameOnlineDatesMap.remove(group.getGroupId());
        }
        mLogger.d("updateLastSeenOnlineDateForGroup "
                + lastSeenGroupsCameOnlineDatesMap);
        saveLastSeenGroupsCameOnlineDatesMap();
        lastSeenGroupsCameOnlineDatesAccessLock.unlock();
        // Recording the group's date also clears its missed-call flag.
        group.setCurrentUserMissedCall(false);
    }

    /**
     * After this the loader finds an empty string and returns null, so the next configure call
     * seeds the map again without flagging any missed call.
     */
    public void resetLastSeenOnlineDates() {
        lastSeenGroupsCameOnlineDatesAccessLock.lock();
        lastSeenGroupsCameOnlineDatesMap = null;
        saveLastSeenGroupsCameOnlineDatesMap();
        lastSeenGroupsCameOnlineDatesAccessLock.unlock();
    }

    /**
     * With no map, each group's lastOnlineAt is recorded in memory only, with nothing saved here,
     * and no call is flagged. Otherwise a group whose lastOnlineAt is set and differs from the
     * stored date is flagged when the logged-in user never connected or last connected earlier;
     * matching or null dates clear the flag.
     */
    public void configureMissedCallStateInGroups(List<SdkGroup> groups)
    {
        lastSeenGroupsCameOnlineDatesAccessLock.lock();
        try
        {
        boolean datesMapWasEmpty = lastSeenGroupsCameOnlineDatesMap == null;
        if (datesMapWasEmpty)
        {
            lastSeenGroupsCameOnlineDatesMap = new HashMap<>();
        }
        for (SdkGroup group : groups)
        {
            GroupId groupId = group.getGroup().getGroupId();
            DateTime lastSeenOnlineAt = lastSeenGroupsCameOnlineDatesMap.get(groupId);
            DateTime lastOnlineAt = group.getGroup().getLastOnlineAt();
            // A group missing from the map has a null stored date, which compares as -1, so it is
            // checked too. Example: lastOnlineAt 11:00 and user last connected 10:30 gives 1, a
            // missed call; a connection at 11:15 gives -1, no missed call.
            if (!datesMapWasEmpty && !(compareOnlineDates(lastSeenOnlineAt, lastOnlineAt) == 0) && lastOnlineAt != null)
            {
                SdkProxy proxy = null;
                if (facade.get() != null)
                {
                    proxy = (SdkProxy) facade.get().retrieveProxy("SdkProxy");
                }
                if (proxy != null)
                {
                    //get user attributes
                    final User utilityUser = proxy.loggedInUser();
                    User user = group.getGroup().userInGroupById(utilityUser.getUserId());
                    // When the proxy is gone or the user is not in the group, the flag is left
                    // unchanged.
                    if (user != null)
                    {
                        group.getGroup().setCurrentUserMissedCall(user.getLastConnectedAt() == null || compareOnlineDates(lastOnlineAt, user.getLastConnectedAt()) == 1);
                    }
                }
            } else
            {
                if (datesMapWasEmpty && lastOnlineAt != null)
                {
                    lastSeenGroupsCameOnlineDatesMap.put(group.getGroup().getGroupId(), lastOnlineAt);
                }
                group.getGroup().setCurrentUserMissedCall(false);
            }
        }
        } finally
        {
            lastSeenGroupsCameOnlineDatesAccessLock.unlock();
        }
    }

    /**
     * Orders null before any date and treats two nulls as equal; otherwise Joda's comparator
     * returns -1, 0 or 1, which the callers' checks for 1 rely on.
     */
    private int compareOnlineDates(DateTime date1, DateTime date2)
    {
        if (date1 == null)
        {
            return date2 == null ? 0 : -1;
        }
        if (date2 == null)
        {
            return 1;
        }
        return DateTimeComparator.getInstance().compare(date1, date2);
    }
}
