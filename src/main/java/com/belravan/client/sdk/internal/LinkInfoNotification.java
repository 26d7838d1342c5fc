/*
 * Runnable that, when run, sends the link info extracted notification through the proxy's facade,
 * carrying the LinkData captured at construction.
 */
package com.belravan.client.sdk.internal;

import com.belravan.client.sdk.dataobjects.chat.LinkData;

class LinkInfoNotification implements Runnable {

    final LinkInfoCallback outer;
    final LinkData linkData;

    LinkInfoNotification(LinkInfoCallback outer, LinkData linkData) {
        this.outer = outer;
        this.linkData = linkData;
    }

    @Override
    public void run() {
        this.outer.proxy.getFacade().sendNotification("SdkLinkInfoExtracted", this.linkData);
    }
}
