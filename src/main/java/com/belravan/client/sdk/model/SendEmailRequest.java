package com.belravan.client.sdk.model;

import okhttp3.FormBody;

/**
 * An email the app asks the server to send; info marks an informational message rather than an
 * error report.
 */
public class SendEmailRequest {

    private String to;
    private String subject;
    private String body;
    private boolean info;

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setInfo(boolean info) {
        this.info = info;
    }

    public void addToRequest(FormBody.Builder builder) {
        builder.add("to", to);
        // A null subject or body is sent as an empty field rather than left out, so those keys are
        // always present.
        builder.add("subject", subject != null ? subject : "");
        builder.add("body", body != null ? body : "");
        // Sent as is_info with "1" for true and "0" for false.
        builder.add("is_info", info ? "1" : "0");
    }
}
