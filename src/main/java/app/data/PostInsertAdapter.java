package app.data;

import f1.x_2;

import post.Post;

public final class PostInsertAdapter extends f1.k_2 {
    public PostInsertAdapter(x_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // Fourteen placeholders in column order, and d binds parameters 1 to 14 in that same
        // order. Adding a column means changing both. A post that conflicts with a stored row
        // replaces it.
        return "INSERT OR REPLACE INTO `posts` (`id`,`content`,`contentAudio`,`contentImg`,`contentVideo`,`createdAt`,`lastModified`,`postType`,`pricing`,`tag`,`userImg`,`userTitle`,`webLink`,`idNumeric`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(j1.e_2 statement, Object obj) {
        // Each string field goes through i0 at its index when null, and through P otherwise. P
        // takes the value before the index.
        Post post = (Post) obj;
        String id = post.id;
        if (id == null) {
            statement.i0(1);
        } else {
            statement.P(id, 1);
        }
        String content = post.content;
        if (content == null) {
            statement.i0(2);
        } else {
            statement.P(content, 2);
        }
        String contentAudio = post.contentAudio;
        if (contentAudio == null) {
            statement.i0(3);
        } else {
            statement.P(contentAudio, 3);
        }
        String contentImg = post.contentImg;
        if (contentImg == null) {
            statement.i0(4);
        } else {
            statement.P(contentImg, 4);
        }
        String contentVideo = post.contentVideo;
        if (contentVideo == null) {
            statement.i0(5);
        } else {
            statement.P(contentVideo, 5);
        }
        String createdAt = post.createdAt;
        if (createdAt == null) {
            statement.i0(6);
        } else {
            statement.P(createdAt, 6);
        }
        String lastModified = post.lastModified;
        if (lastModified == null) {
            statement.i0(7);
        } else {
            statement.P(lastModified, 7);
        }
        String postType = post.postType;
        if (postType == null) {
            statement.i0(8);
        } else {
            statement.P(postType, 8);
        }
        String pricing = post.pricing;
        if (pricing == null) {
            statement.i0(9);
        } else {
            statement.P(pricing, 9);
        }
        String tag = post.tag;
        if (tag == null) {
            statement.i0(10);
        } else {
            statement.P(tag, 10);
        }
        String userImg = post.userImg;
        if (userImg == null) {
            statement.i0(11);
        } else {
            statement.P(userImg, 11);
        }
        String userTitle = post.userTitle;
        if (userTitle == null) {
            statement.i0(12);
        } else {
            statement.P(userTitle, 12);
        }
        String webLink = post.webLink;
        if (webLink == null) {
            statement.i0(13);
        } else {
            statement.P(webLink, 13);
        }
        // idNumeric is the only non-string column and is bound without a null check.
        statement.G(14, post.idNumeric);
    }
}
