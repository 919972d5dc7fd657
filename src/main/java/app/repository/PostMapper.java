/*
 * Function1 that turns an API response's post list into new Post objects, copying every string
 * field and adding the id parsed as an int. Posts keep their order, and a null data list gives an
 * empty list.
 */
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

public final class PostMapper extends Lambda implements Function1 {
    public static final PostMapper INSTANCE = new PostMapper();

    public PostMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        List mapped;
        List posts = (List) ((ApiResponse) o).data;
        if (posts != null) {
            mapped = new ArrayList<>();
            Iterator iterator = posts.iterator();
            while (iterator.hasNext()) {
                // A null list element makes the id read on the next line throw
                // NullPointerException.
                Post oldPost = (Post) iterator.next();
                // Parsing runs before the null check below, so a null or non-numeric id throws
                // NumberFormatException and aborts the whole mapping with no partial result; "42"
                // gives 42 and "007" gives 7.
                int idNumeric = Integer.parseInt(oldPost.id);
                String postId = oldPost.id;
                String content = oldPost.content;
                String contentAudio = oldPost.contentAudio;
                String contentImg = oldPost.contentImg;
                String contentVideo = oldPost.contentVideo;
                String createdAt = oldPost.createdAt;
                String lastModified = oldPost.lastModified;
                String postType = oldPost.postType;
                String pricing = oldPost.pricing;
                String tag = oldPost.tag;
                String userImg = oldPost.userImg;
                String userTitle = oldPost.userTitle;
                String webLink = oldPost.webLink;
                Intrinsics.checkNotNullParameter(postId, "postId");
                Post post = new Post(postId, content, contentAudio, contentImg, contentVideo, createdAt, lastModified, postType, pricing, tag, userImg, userTitle, webLink, idNumeric);
                mapped.add(post);
            }
        } else {
            // Kotlin's shared immutable empty list, so callers cannot add to it.
            mapped = CollectionsKt.emptyList();
        }
        return mapped;
    }
}
