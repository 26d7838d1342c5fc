/*
 * Runnable that sends the email sent notification, with no payload, through the callback's proxy
 * when run.
 */
package com.belravan.client.sdk.internal;

class EmailSentNotification implements Runnable {

    final SendEmailCallback outer;

    EmailSentNotification(SendEmailCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        this.outer.proxy.sendNotification("SdkEmailSent");
    }
}
