package app.repository;

import app.post.Post;
import app.response.ApiResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import yd.l_2;

/**
 * Copies each post and sets a numeric id parsed from its string postId.
 */
public final class PostMapper extends zd.g_2 implements l_2 {
    public static final PostMapper INSTANCE = new PostMapper();

    public PostMapper() {
        super(1);
    }

    @Override
    public final Object b(Object o) {
        List newList;
        List list2 = (List) ((ApiResponse) o).data;
        if (list2 != null) {
            newList = new ArrayList<>();
            Iterator it = list2.iterator();
            while (it.hasNext()) {
                Post oldPost = (Post) it.next();
                // A postId that is not a decimal int, such as "12a", throws NumberFormatException
                // and fails the whole mapping; "42" gives 42.
                int numericId = Integer.parseInt(oldPost.postId);
                String postId = oldPost.postId;
                String title = oldPost.title;
                String content = oldPost.content;
                String author = oldPost.author;
                String body = oldPost.body;
                String image = oldPost.image;
                String tags = oldPost.tags;
                String priority = oldPost.priority;
                String albumId = oldPost.albumId;
                String userId = oldPost.userId;
                String section = oldPost.section;
                String featured = oldPost.featured;
                String extra = oldPost.extra;
                // Runs after parseInt has already used postId, so a null postId fails earlier,
                // during parsing.
                zd.f_2.f(postId, "postId");
                Post post = new Post(postId, title, content, author, body, image, tags, priority, albumId, userId, section, featured, extra, numericId);
                newList.add(post);
            }
        } else {
            // Null data gives the shared empty list, not a new one.
            newList = rd.h_2.t;
        }
        return newList;
    }
}
