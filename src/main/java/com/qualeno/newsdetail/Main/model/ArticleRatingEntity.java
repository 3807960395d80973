package com.qualeno.newsdetail.Main.model;

/**
 * An article's rating after the user rated it: the average score and the number of ratings.
 */
public class ArticleRatingEntity {
    public float score;
    public int count;
}
