/*
 * Holds the outcome of an add-as-vendor request: a success flag, the user id, review data tied to
 * a job action, and the user's profile. Its getters and setters store and return values exactly as
 * given, with no checks or defaults.
 */
package com.belravan.client.sdk.dataobjects;

import com.belravan.client.sdk.dataobjects.job.JobActionData;
import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.UserId;

public class AddAsVendorResponseResult
{
    private boolean response;
    private UserId userId;
    private JobActionData reviewData;
    private User userProfile;

    public boolean isResponse()
    {
        return response;
    }

    public void setResponse(boolean response)
    {
        this.response = response;
    }

    public UserId getUserId()
    {
        return userId;
    }

    public void setUserId(UserId userId)
    {
        this.userId = userId;
    }

    public JobActionData getReviewData()
    {
        return reviewData;
    }

    public void setReviewData(JobActionData reviewData)
    {
        this.reviewData = reviewData;
    }

    public User getUserProfile()
    {
        return userProfile;
    }

    public void setUserProfile(User userProfile)
    {
        this.userProfile = userProfile;
    }
}
