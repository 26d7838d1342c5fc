/*
 * A BroadcastReceiver that decides, for each connectivity broadcast, whether the change concerns
 * the active network, and if so tells a weakly held listener whether that network is connected. It
 * reads the no-connectivity flag, network, network info and type from the intent, fills in missing
 * pieces from ConnectivityManager, and then compares them with the active network. The only state
 * kept between broadcasts is the last no-connectivity flag, which forces a notification when
 * connectivity is lost or comes back.
 */
package com.belravan.client.sdk.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public class NetworkReceiver extends BroadcastReceiver
{

    public static interface OnNetworkChangedListener
    {
        void onActiveNetworkChanged(boolean connected);
    }

    private static Logger sLogger = new Logger(Logger.getLogTag(NetworkReceiver.class));

    /**
     * Held weakly so the receiver does not keep the listener alive; once it is collected,
     * notifications are dropped.
     */
    private WeakReference<OnNetworkChangedListener> networkChangedListener;
    /**
     * The no-connectivity flag from the previous broadcast, and the only state carried between
     * onReceive calls.
     */
    private boolean noConnectivity = false;

    public NetworkReceiver(OnNetworkChangedListener listener)
    {
        networkChangedListener = new WeakReference<OnNetworkChangedListener>(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean shouldRespondToNetworkChange;

        // A missing extra reads as false, so the broadcast is treated as having connectivity.
        boolean isNoConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
        sLogger.d("isNoConnectivity = " + isNoConnectivity);

        // True only when connectivity comes back: previous true and now false gives (true !=
        // false) && !false = true, while previous false and now true gives false and only the log
        // line below.
        boolean detectedNoConnectivityChange = ((noConnectivity != isNoConnectivity) && !isNoConnectivity);
        sLogger.d("detectedNoConnectivityChange = " + detectedNoConnectivityChange);
        if (noConnectivity != isNoConnectivity && isNoConnectivity) {
            sLogger.d("no connectivity - add all networks switches off");
        }
        // Stored only after the transition above is computed; storing it earlier would make that
        // comparison always see equal values.
        noConnectivity = isNoConnectivity;

        Network activeNetwork = connectivityManager.getActiveNetwork();
        sLogger.d("activeNetwork = " + activeNetwork);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // When getActiveNetworkInfo returns null but an active network exists, the info is looked
        // up for that network instead.
        if (activeNetwork != null && activeNetworkInfo == null) {
            activeNetworkInfo = connectivityManager.getNetworkInfo(activeNetwork);
        }
        sLogger.d("activeNetworkInfo = " + activeNetworkInfo);

        // -1 marks a missing type extra; it is filled in from the network info further down when
        // possible.
        int networkType = intent.getIntExtra(ConnectivityManager.EXTRA_NETWORK_TYPE, -1);
        sLogger.d("networkType at 1 = " + networkType);

        Network network = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK);
        sLogger.d("network value at 1 = " + network);

        NetworkRequest networkRequest = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_REQUEST);
        sLogger.d("networkRequest = " + networkRequest);

        NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
        sLogger.d("networkInfo at 1 = " + networkInfo);

        if (networkInfo != null) {
            /*
             * Network value may be missing, so we must try to deduce it:
             *
             * 1. try to get all the available networks
             * 2. compare network info
             */
            if (network == null) {
                // Takes the first network whose info matches by state, type and subtype; if none
                // matches, network stays null.
                Network[] allNetworks = connectivityManager.getAllNetworks();
                sLogger.d("-" + "getAllNetworks: " + Arrays.toString(allNetworks));
                for (Network nt : allNetworks) {
                    NetworkInfo ntInfo = connectivityManager.getNetworkInfo(nt);
                    if (ntInfo != null && isNetworkInfosSame(ntInfo, networkInfo)) {
                        network = nt;
                        sLogger.d("network value at 2 = " + network);
                        break;
                    }
                }
            }

        }
        else if (network != null) {
            // Only the network extra was given, so its info is looked up here, and the result may
            // still be null.
            networkInfo = connectivityManager.getNetworkInfo(network);
            sLogger.d("networkInfo at 2 = " + networkInfo);
        }

        // networkType stays -1 when neither the extra nor any info supplied it.
        if (networkType == -1 && networkInfo != null) {
            networkType = networkInfo.getType();
            sLogger.d("networkType at 2 = " + networkType);
        }

        if (activeNetwork == null && activeNetworkInfo == null) {
            shouldRespondToNetworkChange = true;
        }
        else {
            // check if given network is same as activeNetwork
            if (network != null && activeNetwork != null) {
                // Same network as the active one: respond only if its info differs from the active
                // info, that is, when the active network's state or kind changed.
                shouldRespondToNetworkChange = network.equals(activeNetwork);
                if (shouldRespondToNetworkChange) {
                    // network infos match as well -> no response needed
                    if (isNetworkInfosSame(activeNetworkInfo, networkInfo)) {
                        shouldRespondToNetworkChange = false;
                    }
                }
                sLogger.d("networks are equal with shouldRespondToNetworkChange = " + shouldRespondToNetworkChange);
            }
            else {
                if (activeNetworkInfo != null) {
                    if (networkInfo != null) {
                        // Without both network objects, the broadcast's info is compared with the
                        // active info, and a match means the broadcast is about the active
                        // network.
                        shouldRespondToNetworkChange = isNetworkInfosSame(activeNetworkInfo, networkInfo);
                    }
                    else {
                        // With no info to compare, the type number decides: a WIFI type extra
                        // while the active network is WIFI leads to a response.
                        if (networkType == activeNetworkInfo.getType()) {
                            shouldRespondToNetworkChange = true;
                        }
                        else {
                            shouldRespondToNetworkChange = false;
                        }
                    }
                    sLogger.d("networkInfos are equal = " + shouldRespondToNetworkChange);
                }
                else {
                    // we cant check active network -> must respond asap
                    sLogger.d("activeNetworkInfo is null (we cant check active network) -> shouldRespondToNetworkChange stays true");
                    shouldRespondToNetworkChange = true;
                }
            }
        }

        // Loss of connectivity, or its recovery detected above, reaches the listener even when the
        // network checks said no.
        if (!shouldRespondToNetworkChange) {
            if (isNoConnectivity  || detectedNoConnectivityChange) {
                sLogger.d("shouldRespondToNetworkChange set to true because of isNoConnectivity= " + isNoConnectivity + " or detectedNoConnectivityChange = " + detectedNoConnectivityChange);
                shouldRespondToNetworkChange = true;
            }
        }

        sLogger.d("shouldRespondToNetworkChange= " + shouldRespondToNetworkChange);
        if (shouldRespondToNetworkChange) {
            // The reported state comes from the active network info gathered at the start, not
            // from the broadcast's network; a null active info reports disconnected.
            boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
            if (networkChangedListener != null && networkChangedListener.get() != null) {
                networkChangedListener.get().onActiveNetworkChanged(connected);
            }
        }
    }

    /**
     * Null on either side gives false. Otherwise state and subtype must match, and so must either
     * the numeric type or the type name, so infos with different type numbers but equal names
     * still count as the same.
     */
    private static boolean isNetworkInfosSame(NetworkInfo networkInfo1, NetworkInfo networkInfo2)
    {
        return networkInfo1 != null && networkInfo2 != null &&
                networkInfo1.getState() == networkInfo2.getState() &&
                (networkInfo1.getType() == networkInfo2.getType() || networkInfo1.getTypeName().equals(networkInfo2.getTypeName())) &&
                networkInfo1.getSubtype() == networkInfo2.getSubtype();
    }

    /**
     * Expects a non-null info; the type name is checked as a fallback to the numeric type
     * constant.
     */
    public static boolean isNetworkTypeMobile(NetworkInfo networkInfo)
    {
        return networkInfo.getType() == ConnectivityManager.TYPE_MOBILE || networkInfo.getTypeName().equals("MOBILE");
    }

    public static boolean isNetworkTypeWifi(NetworkInfo networkInfo)
    {
        return networkInfo.getType() == ConnectivityManager.TYPE_WIFI || networkInfo.getTypeName().equals("WIFI");
    }

    private static boolean isNetworkConnected(NetworkInfo info)
    {
        return info.isConnected();
    }

    private static boolean isNetworkDisconnected(NetworkInfo info)
    {
        return !info.isConnectedOrConnecting();
    }
}
