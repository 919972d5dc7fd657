/*
 * RecyclerView adapter shared by screens that list posts. The owner assigns posts and notifies;
 * each row binds the post's content, the user title and a Glide-loaded image. Both click paths
 * report only the post id to the PostItemDelegate, which does the lookup and navigation.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalravan.thapyaykhak.R;

import java.util.Collections;
import java.util.List;

import post.Post;

/** Post rows (image, title, user, options button); taps go to the delegate with the post's id. */
public final class PostAdapter extends RecyclerView.Adapter<PostAdapter.PostViewHolder> {
    public final PostItemDelegate delegate;
    /**
     * Empty until the owner assigns a list, so a screen with no data shows zero rows rather than
     * failing on null.
     */
    public List<Post> posts = Collections.emptyList();

    public PostAdapter(PostItemDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PostViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post, parent, false));
    }

    @Override
    public void onBindViewHolder(PostViewHolder holder, int position) {
        Post post = posts.get(position);
        // The row's title text comes from the post's content field.
        holder.title.setText(post.content);
        holder.user.setText(post.userTitle);
        // The placeholder stays in place until Glide finishes loading, and again while a recycled
        // row waits for its new image.
        Glide.with(holder.image).load(post.contentImg).placeholder(R.drawable.undraw_post).into(holder.image);
        // The row and the options view get separate listeners, so one post id can lead to two
        // actions. They are set on every bind, so a recycled row reports its current post.
        holder.itemView.setOnClickListener(v -> delegate.onPostClicked(post.id));
        holder.options.setOnClickListener(v -> delegate.onPostActionClicked(post.id));
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    public static final class PostViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;
        final TextView user;
        final View options;

        PostViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.ivPostImage);
            title = view.findViewById(R.id.tvPostTitle);
            user = view.findViewById(R.id.tvPostUser);
            options = view.findViewById(R.id.btnPostOptions);
        }
    }
}
