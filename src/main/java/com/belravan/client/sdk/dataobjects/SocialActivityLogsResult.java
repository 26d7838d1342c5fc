/*
 * Turns a paginated list of social activity items into a paginated list of day sections. from
 * copies the pagination flag, then walks the items in order, formats each item's creation date as
 * month, day and year, and appends the item to the section for that label, creating the section
 * the first time the label appears. Sections keep first-appearance order, and the result's items
 * become the section list instead of the activity items.
 */
package com.belravan.client.sdk.dataobjects;

import com.belravan.client.sdk.dataobjects.social.SocialActivityLogItem;
import com.belravan.client.sdk.util.DateFormatUtils;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SocialActivityLogsResult extends ListItemsPaginatedResult {
    /**
     * Instance field, but from reads it off the freshly built result object to format every date.
     */
    private DateFormat formatter = DateFormatUtils.getDateFormat("MMM dd, yyyy");

    public static SocialActivityLogsResult from(ListItemsPaginatedResult listItemsPaginatedResult) {
        SocialActivityLogsResult socialActivityLogsResult = new SocialActivityLogsResult();
        socialActivityLogsResult.setPaginated(listItemsPaginatedResult.isPaginated);

        // group the activity items into sections, one per formatted day
        List sections = new ArrayList();
        Map<String, SocialActivityLogSectionResult> activitiesSectionsMap = new HashMap<>();
        SocialActivityLogSectionResult currentSection;
        String identifier;
        for (SocialActivityLogItem item : (List<SocialActivityLogItem>) listItemsPaginatedResult.items) {
            // Items from the same calendar day share one label, so two items made at different
            // hours of one date land in one section.
            identifier = socialActivityLogsResult.formatter.format(item.getCreatedAt().toDate());
            if (!activitiesSectionsMap.containsKey(identifier)) {
                currentSection = new SocialActivityLogSectionResult(identifier, item.getCreatedAt());
                // The list fixes section order by first appearance, and the map only finds an
                // existing section, so a later item from an earlier day still joins that earlier
                // section.
                sections.add(currentSection);
                activitiesSectionsMap.put(identifier, currentSection);
            } else {
                currentSection = activitiesSectionsMap.get(identifier);
            }
            currentSection.getItems().add(item);
        }

        socialActivityLogsResult.setItems(sections);

        return socialActivityLogsResult;
    }

}
