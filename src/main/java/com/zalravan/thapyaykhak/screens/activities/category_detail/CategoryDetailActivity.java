package com.zalravan.thapyaykhak.screens.activities.category_detail;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import adapters.PostAdapter;
import adapters.PostItemDelegate;

import app.repository.ServiceHub;

import com.zalravan.thapyaykhak.R;
import com.zalravan.thapyaykhak.screens.activities.post_detail.PostDetailActivity;

import java.util.List;

import post.Post;

/** A category's posts: the stored posts with the tag given as "category_tag"; a tap opens the post. */
public final class CategoryDetailActivity extends AppCompatActivity implements PostItemDelegate {
    private PostAdapter postAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_detail);
        // The extra is read once; getStringExtra gives null when "category_tag" is absent, and the
        // title then shows empty.
        String tag = getIntent().getStringExtra("category_tag");
        ((TextView) findViewById(R.id.tvCategoryTitle)).setText(tag);
        postAdapter = new PostAdapter(this);
        ((RecyclerView) findViewById(R.id.rvCategoryPosts)).setAdapter(postAdapter);
        // This LiveData reruns the block for every change to the stored posts with this tag while
        // the activity is started, and stops when it is destroyed.
        ServiceHub.Services.getDatabase().postDao().observeByTag(tag).observe(this, posts -> {
            postAdapter.posts = (List<Post>) posts;
            // The whole list is swapped in, so every row is rebound on each change.
            postAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onPostClicked(String postId) {
        Intent intent = new Intent(this, PostDetailActivity.class);
        // Only the post's id is sent; the detail screen reads it as "post_id".
        intent.putExtra("post_id", postId);
        startActivity(intent);
    }

    /** The see-more sheet belongs to the main screen; here the options button opens the post too. */
    @Override
    public void onPostActionClicked(String postId) {
        onPostClicked(postId);
    }
}
