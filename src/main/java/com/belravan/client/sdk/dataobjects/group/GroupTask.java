package com.belravan.client.sdk.dataobjects.group;

import okhttp3.FormBody;

/**
 * A task created for a group in its organization's CRM connection.
 */
public class GroupTask {

    private final String subject;
    private final String description;

    public GroupTask(String subject, String description) {
        this.subject = subject;
        this.description = description;
    }

    public void to(FormBody.Builder builder) {
        builder.add("subject", subject);
        // When null, the field is left out of the form instead of being sent empty.
        if (description != null) {
            builder.add("description", description);
        }
    }
}
