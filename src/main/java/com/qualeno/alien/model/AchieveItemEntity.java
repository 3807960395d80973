package com.qualeno.alien.model;

/**
 * An achievement the user has earned: shown once in the achievement dialog.
 */
public class AchieveItemEntity {
    private String id;
    private String image;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
