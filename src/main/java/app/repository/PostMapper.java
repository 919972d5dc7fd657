package app.repository;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import post.Post;
import app.response.ApiResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Copies each post and sets a numeric id parsed from its string postId.
 */
public final class PostMapper extends Lambda implements Function1 {
    public static final PostMapper INSTANCE = new PostMapper();

    public PostMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        List newList;
        List list2 = (List) ((ApiResponse) o).data;
        if (list2 != null) {
            newList = new ArrayList<>();
            Iterator it = list2.iterator();
            while (it.hasNext()) {
                Post oldPost = (Post) it.next();
                // A postId that is not a decimal int, such as "12a", throws NumberFormatException
                // and fails the whole mapping; "42" gives 42.
                int numericId = Integer.parseInt(oldPost.id);
                String postId = oldPost.id;
                String title = oldPost.content;
                String content = oldPost.contentAudio;
                String author = oldPost.contentImg;
                String body = oldPost.contentVideo;
                String image = oldPost.createdAt;
                String tags = oldPost.lastModified;
                String priority = oldPost.postType;
                String albumId = oldPost.pricing;
                String userId = oldPost.tag;
                String section = oldPost.userImg;
                String featured = oldPost.userTitle;
                String extra = oldPost.webLink;
                // Runs after parseInt has already used postId, so a null postId fails earlier,
                // during parsing.
                Intrinsics.checkNotNullParameter(postId, "postId");
                Post post = new Post(postId, title, content, author, body, image, tags, priority, albumId, userId, section, featured, extra, numericId);
                newList.add(post);
            }
        } else {
            // Null data gives the shared empty list, not a new one.
            newList = CollectionsKt.emptyList();
        }
        return newList;
    }
}
