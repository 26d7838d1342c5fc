/*
 * Holds the client's API settings through chaining setters, and offers static helpers that convert
 * server date-times to and from strings. The three URL setters and the chat host setter read JVM
 * system properties at the moment they are called, so a property set afterwards does not change
 * values already stored. The date helpers come in pairs whose parse and format sides agree on one
 * string form.
 */
package com.belravan.client.sdk.dataobjects;

import com.google.common.base.MoreObjects;
import com.google.common.base.Strings;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class ApiConfiguration
{
    private static final DateTimeFormatter ISO_DATE_TIME_PARSER = ISODateTimeFormat.dateTimeParser();

    private String bundleId;
    private String applicationKey;
    private String applicationSecret;
    private String apiBaseURLString;
    private String rtuBaseURLString;
    private String balancerBaseURLString;
    private String xmppStreamHostName;
    private String stripePublishableKey;
    private boolean isCallAssistant;

    public String getBundleId()
    {
        return bundleId;
    }

    public ApiConfiguration setBundleId(String bundleId)
    {
        this.bundleId = bundleId;
        return this;
    }

    public String getApplicationKey()
    {
        return applicationKey;
    }

    public ApiConfiguration setApplicationKey(String applicationKey)
    {
        this.applicationKey = applicationKey;
        return this;
    }

    public String getApplicationSecret()
    {
        return applicationSecret;
    }

    public ApiConfiguration setApplicationSecret(String applicationSecret)
    {
        this.applicationSecret = applicationSecret;
        return this;
    }

    /**
     * System property naming the backend to use (scheme, host and port, e.g. "http://127.0.0.1:8080").
     * When it is set, the API, real-time and balancer addresses keep their paths but go there.
     */
    public static final String BACKEND_URL_PROPERTY = "backend.url";

    /**
     * Keeps the path of url and swaps its scheme, host and port for the backend property; a null
     * url, or an unset or empty property, returns url unchanged.
     */
    private static String onBackend(String url) {
        String backend = System.getProperty(BACKEND_URL_PROPERTY);
        if (Strings.isNullOrEmpty(backend) || url == null) {
            return url;
        }
        // Skips past the "//" after the scheme and finds the next slash, which starts the path;
        // with no "//" the search starts at index 1.
        int pathStart = url.indexOf('/', url.indexOf("//") + 2);
        return backend.replaceAll("/+$", "") + (pathStart >= 0 ? url.substring(pathStart) : "");
    }

    public String getApiBaseURLString()
    {
        return apiBaseURLString;
    }

    public ApiConfiguration setApiBaseURLString(String apiBaseURLString)
    {
        this.apiBaseURLString = onBackend(apiBaseURLString);
        return this;
    }

    public String getRtuBaseURLString()
    {
        return rtuBaseURLString;
    }

    public ApiConfiguration setRtuBaseURLString(String rtuBaseURLString)
    {
        this.rtuBaseURLString = onBackend(rtuBaseURLString);
        return this;
    }

    public String getBalancerBaseURLString()
    {
        return balancerBaseURLString;
    }

    public ApiConfiguration setBalancerBaseURLString(String balancerBaseURLString)
    {
        this.balancerBaseURLString = onBackend(balancerBaseURLString);
        return this;
    }

    /** System properties naming the chat host and port to use instead of the configured host and 443. */
    public static final String XMPP_HOST_PROPERTY = "xmpp.host";
    public static final String XMPP_PORT_PROPERTY = "xmpp.port";

    public String getXmppStreamHostName()
    {
        return xmppStreamHostName;
    }

    public ApiConfiguration setXmppStreamHostName(String xmppStreamHostName)
    {
        // System.getProperty returns the passed host when the property is unset, so the stored
        // value is the property when present and the argument otherwise.
        this.xmppStreamHostName = System.getProperty(XMPP_HOST_PROPERTY, xmppStreamHostName);
        return this;
    }

    public ApiConfiguration setStripePublishableKey(String stripePublishableKey)
    {
        this.stripePublishableKey = stripePublishableKey;
        return this;
    }

    public boolean isCallAssistant()
    {
        return isCallAssistant;
    }

    public ApiConfiguration setCallAssistant(boolean callAssistant)
    {
        isCallAssistant = callAssistant;
        return this;
    }

    @Override
    public String toString()
    {
        return MoreObjects.toStringHelper(this)
                .add("bundleId", bundleId)
                .add("applicationKey", applicationKey)
                .add("applicationSecret", applicationSecret)
                .add("apiBaseURLString", apiBaseURLString)
                .add("rtuBaseURLString", rtuBaseURLString)
                .add("balancerBaseURLString", balancerBaseURLString)
                .add("xmppStreamHostName", xmppStreamHostName)
                .add("isCallAssistant", isCallAssistant)
                .toString();
    }

    /**
     * Null or empty input gives null. Server strings without a zone are read as UTC: a missing
     * trailing 'Z' is appended before parsing, and the result is returned in the UTC zone.
     */
    public static DateTime parseServerSpecifiedDateTimeIso(String datetime)
    {
        if(Strings.isNullOrEmpty(datetime))
        {
            return null;
        }
        if (datetime.charAt(datetime.length() - 1) != 'Z')
        {
            datetime += 'Z'; // append zone
        }
        return ISO_DATE_TIME_PARSER.parseDateTime(datetime).withZone(DateTimeZone.UTC);
    }

    /**
     * Inverse of parseServerSpecifiedDateTimeIso: the last character of toString() is removed.
     * The time is converted to UTC first, so the string ends in 'Z'.
     */
    public static String stringFromServerSpecifiedDateTime(DateTime time)
    {
        if(time == null)
        {
            return null;
        }
        // Joda prints UTC times with milliseconds and a trailing "Z", which the next line drops.
        String timeString = time.withZone(DateTimeZone.UTC).toString();
        return timeString.substring(0, timeString.length() - 1);
    }

    public static DateTime parseCustomDateTimeFromString(final String datetimeString, final int timezoneInSeconds)
    {
        if (Strings.isNullOrEmpty(datetimeString))
        {
            return null;
        }
        // The string carries no zone, so it is read at a fixed offset given in seconds and turned
        // into milliseconds. For example, 3600 gives 3,600,000 ms, which is +01:00.
        // forOffsetMillis throws IllegalArgumentException for offsets of a full day or more.
        return ISODateTimeFormat.dateHourMinuteSecond().withZone(DateTimeZone.forOffsetMillis(timezoneInSeconds * 1000)).parseDateTime(datetimeString);
    }

    public static String stringFromCustomDateTime(DateTime time, final int timezoneInSeconds)
    {
        if(time == null)
        {
            return null;
        }
        // Prints local time at that offset in the same seconds-only form the parser reads, so
        // milliseconds are lost in a round trip.
        return ISODateTimeFormat.dateHourMinuteSecond().withZone(DateTimeZone.forOffsetMillis(timezoneInSeconds * 1000)).print(time);
    }
}
