/*
 * Callbacks SearchLocationFragment receives, adding deep-link, one-to-one group join and
 * current-user update results to the list-result callbacks.
 */
package com.android.messaging.ui.profile;

import com.android.messaging.ui.mediators.base.BaseListItemsResultListener;
import com.belravan.client.sdk.dataobjects.DeepLinkInfo;

import java.util.Map;

public interface UserSearchLocationListener extends BaseListItemsResultListener {
    void deepLinkCreateInfo(DeepLinkInfo deepLinkInfo);

    void joinOneToOneGroup(Map<String, Object> map);

    void onCurrentUserUpdated(Map<String, Object> map);
}
