/*
 * Holds a parsed chat message body that can carry media or extra data on top of its parent's text
 * body. One constructor fills the media fields (URL, description, length and type) and the other
 * fills the extra map; each also stores mentions and shared potential providers. An empty
 * collection passed to a constructor is dropped and leaves its field null, while the setters store
 * whatever they are given.
 */
package com.belravan.client.sdk.dataobjects.chat;

import java.util.List;
import java.util.Map;

public class ChatMessageParsedMediaBody extends ChatMessageParsedTextBody {
    private String url;
    private Map<String, List<Map<String, String>>> extra;
    private List<Map<String, Object>> mentions;
    private List<Map<String, Object>> shared_potential_providers;
    private String description;
    private Integer length;

    public ChatMessageParsedMediaBody(String body, String imageUrl, String description, Integer imageSize, String type,
                                      List<Map<String, Object>> mentions,
                                      List<Map<String, Object>> shared_potential_providers) {
        // This constructor sets no extra map, so getExtra returns null for objects built here.
        super(body);
        setType(type);
        this.url = imageUrl;
        this.description = description;
        this.length = imageSize;
        // An empty mentions list is treated like null: a list of size 0 leaves getMentions
        // returning null, so callers need only a null check.
        if (mentions != null && mentions.size() > 0) {
            this.mentions = mentions;
        }
        if(shared_potential_providers != null && shared_potential_providers.size() >0) {
            this.shared_potential_providers = shared_potential_providers;
        }
    }

    public ChatMessageParsedMediaBody(String body, Map<String, List<Map<String, String>>> extra, List<Map<String, Object>> mentions,
                                      List<Map<String, Object>> shared_potential_providers) {
        super(body);

        // extra is kept only when it has at least one entry; this constructor does not set the
        // URL, description, length or type.
        if (extra != null && extra.size() > 0) {
            this.extra = extra;
        }
        if (mentions != null && mentions.size() > 0) {
            this.mentions = mentions;
        }
        if(shared_potential_providers != null && shared_potential_providers.size() >0) {
            this.shared_potential_providers = shared_potential_providers;
        }
    }

    public String getMediaUrl() {
        return url;
    }

    public void setMediaUrl(String url) {
        this.url = url;
    }

    public Map<String, List<Map<String, String>>> getExtra() {
        return extra;
    }

    public void setExtra(Map<String, List<Map<String, String>>> extra) {
        this.extra = extra;
    }

    public List<Map<String, Object>> getMentions() {
        return mentions;
    }

    public void setMentions(List<Map<String, Object>> mentions) {
        this.mentions = mentions;
    }

    /**
     * Returns the shared_potential_providers list under a different name; setSharedContacts writes
     * the same field.
     */
    public List<Map<String, Object>> getSharedContacts() {
        return shared_potential_providers;
    }

    public void setSharedContacts(List<Map<String, Object>> shared_potential_providers) {
        this.shared_potential_providers = shared_potential_providers;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getLength() {
        return length;
    }

    public void setLength(Integer length) {
        this.length = length;
    }
}
