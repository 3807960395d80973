package com.qualeno.newsdetail.Main.model;

/**
 * One comment on an article.
 */
public class CommentEntity {
    public String id;
    public String content;
    public long created_at;
    public UserInfoEntity user_info;

    /**
     * The comment's writer.
     */
    public static class UserInfoEntity {
        public String uid;
        public String display_name;
        public String avatar;
    }
}
