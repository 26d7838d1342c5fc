/*
 * Builds, from a parsed key-value response, a list of vendors for one business category together
 * with that category's id and name. from reads the "results" list of maps and converts each map
 * through Vendor.from.
 */
package com.belravan.client.sdk.dataobjects;

import com.belravan.client.sdk.dataobjects.user.User;
import com.belravan.client.sdk.dataobjects.user.Vendor;
import com.google.common.collect.Lists;

import info.quavinia.base.net.httpclient.StructContentUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CategoryProfessionalsResult
{
    /**
     * Raw List; when built by from, it holds the objects that Vendor.from returns.
     */
    private List items;

    private String businessCategoryId;
    private String businessCategoryName;

    public static CategoryProfessionalsResult from(Map<String, Object> keyValuePairs)
    {
        CategoryProfessionalsResult result = new CategoryProfessionalsResult();

        User.FriendsSectionType.getEnum(StructContentUtil.getString(keyValuePairs, "type"));
        List<Map<String, Object>> items = StructContentUtil.getListOfMaps(keyValuePairs, "results");
        // Lists.transform gives a lazy view; copying it into an ArrayList runs Vendor.from on
        // every map once here, so later reads do not repeat the conversion.
        result.items = new ArrayList<>(Lists.transform(items, Vendor::from));

        result.businessCategoryName = StructContentUtil.getString(keyValuePairs, "business_category_name");
        result.businessCategoryId = StructContentUtil.getString(keyValuePairs, "business_category_id");

        return result;
    }

    public List getItems()
    {
        return items;
    }

    public void setItems(List items)
    {
        this.items = items;
    }

    public String getBusinessCategoryId()
    {
        return businessCategoryId;
    }

    public void setBusinessCategoryId(String businessCategoryId)
    {
        this.businessCategoryId = businessCategoryId;
    }

    public String getBusinessCategoryName()
    {
        return businessCategoryName;
    }

    public void setBusinessCategoryName(String businessCategoryName)
    {
        this.businessCategoryName = businessCategoryName;
    }
}
