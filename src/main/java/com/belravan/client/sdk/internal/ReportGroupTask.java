/*
 * Sends the SdkReportReferenceGroupOnActionSent notification with the outer callback's group id
 * through the shared ApiProxy.
 */
package com.belravan.client.sdk.internal;

class ReportGroupTask implements Runnable {
    final ReportGroupCallback outer;

    ReportGroupTask(ReportGroupCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.apiProxy.sendNotification("SdkReportReferenceGroupOnActionSent", outer.groupId);
    }
}
