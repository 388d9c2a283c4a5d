/*
 * Event with two shapes: an error form holding a type and a name, and a share-style form holding a
 * title, cover URL, description and link with type fixed at 2.
 */
package com.pelralia.educationproject.mvp.product.event;

public class ProductInfoEvent {
    private String title;
    private String coverUrl;
    private String description;
    private String url;
    private int type;
    private String name;

    /**
     * Only type and name are set; title, coverUrl, description and url stay null.
     */
    public ProductInfoEvent(int errorType, String s) {
        type = errorType;
        name = s;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Type is always 2 here and name stays null.
     */
    public ProductInfoEvent(String title, String imageUrl, String description, String url) {
        type = 2;
        this.title = title;
        coverUrl = imageUrl;
        this.description = description;
        this.url = url;
    }
}
