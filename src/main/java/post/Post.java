package post;

/**
 * A post, stored in the posts table and sent by the backend and push messages as JSON with
 * these field names. idNumeric is the numeric form of id, which orders the feed.
 */
public final class Post {
    /**
     * Posts are looked up, stored and bookmarked by this id.
     */
    public String id;
    public String content;
    public String contentAudio;
    public String contentImg;
    public String contentVideo;
    public String createdAt;
    public String lastModified;
    public String postType;
    public String pricing;
    public String tag;
    public String userImg;
    public String userTitle;
    public String webLink;
    /**
     * Held as an int, so the numeric id cannot exceed 2147483647.
     */
    public int idNumeric;

    /**
     * The arguments follow the field order, with idNumeric last.
     */
    public Post(String id, String content, String contentAudio, String contentImg, String contentVideo,
                String createdAt, String lastModified, String postType, String pricing, String tag,
                String userImg, String userTitle, String webLink, int idNumeric) {
        this.id = id;
        this.content = content;
        this.contentAudio = contentAudio;
        this.contentImg = contentImg;
        this.contentVideo = contentVideo;
        this.createdAt = createdAt;
        this.lastModified = lastModified;
        this.postType = postType;
        this.pricing = pricing;
        this.tag = tag;
        this.userImg = userImg;
        this.userTitle = userTitle;
        this.webLink = webLink;
        this.idNumeric = idNumeric;
    }
}
