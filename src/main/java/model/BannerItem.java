package model;

/**
 * One banner page: the image to show, its text and its kind.
 */
public class BannerItem {
    public String imageUrl;
    public String content;
    public int type;
}
