/*
 * Adds to the sectioned user result a single info object describing the by-skill listing, with
 * plain get and set access.
 */
package com.belravan.client.sdk.dataobjects;

import com.belravan.client.sdk.dataobjects.user.ListUsersBySkillInfo;

public class UsersBySkillInSectionsResult extends UsersInSectionsResult {
    private ListUsersBySkillInfo info;

    public ListUsersBySkillInfo getInfo() {
        return info;
    }

    public void setInfo(ListUsersBySkillInfo info) {
        this.info = info;
    }

}
