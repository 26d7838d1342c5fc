/*
 * Runnable that sends the send email error notification, with no payload, through the callback's
 * proxy when run.
 */
package com.belravan.client.sdk.internal;

class SendEmailErrorNotification implements Runnable {

    final SendEmailCallback outer;

    SendEmailErrorNotification(SendEmailCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        this.outer.proxy.sendNotification("SdkSendEmailError");
    }
}
