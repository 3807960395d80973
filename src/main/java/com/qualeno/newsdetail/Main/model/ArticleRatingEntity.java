package com.qualeno.newsdetail.Main.model;

/**
 * An article's rating: the average stars, the number of ratings and the user's own (0 for none).
 */
public class ArticleRatingEntity {
    public float average;
    public int count;
    public int my_rating;
}
