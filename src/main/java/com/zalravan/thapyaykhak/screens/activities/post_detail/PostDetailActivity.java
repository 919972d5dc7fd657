/*
 * Shows a single post. The view binding is built lazily on first access, and onCreate makes it the
 * content view. It then gets the view model from ViewModelProvider and attaches this activity as
 * its PostDetailView. The post can arrive in two ways: by id in the "post_id" extra, which is
 * handed to the view model to load, or as JSON in "post_from_notification", which is parsed and
 * shown at once. The PostDetailView callbacks only update views: showPost fills the screen, and
 * the two bookmark methods swap the bookmark icon.
 */
package com.zalravan.thapyaykhak.screens.activities.post_detail;

import imaging.ImageLoader;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBindings;
import com.zalravan.thapyaykhak.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

import appbase.BaseActivity;

import com.google.gson.Gson;

import databinding.ActivityPostDetailBinding;

import json.PostTypeToken;

import kotlin.Lazy;
import kotlin.LazyKt;

import postdetailcontract.PostDetailView;
import postdetailcontract.PostDetailViewModel;

import postdetailimpl.BookmarkClickListener;
import postdetailimpl.PostDetailViewModelImpl;

import post.Post;

import textformat.TextFormatter;

import kotlin.jvm.functions.Function0;

/**
 * Post Detail Activity
 */
public final class PostDetailActivity extends BaseActivity implements PostDetailView {

    /**
     * Null until onCreate assigns it, so nothing may touch it before then.
     */
    public PostDetailViewModel viewModel;

    // Inflates the layout once, failing when a required view is missing
    public final Lazy<ActivityPostDetailBinding> bindingHolder = LazyKt.lazy(
            new Function0<ActivityPostDetailBinding>() {
                // Inflates with no parent, then looks up each required child in a fixed order.
                // Before each lookup, id is set to the view being sought, so the exception names
                // the first missing one. For example, if icBookmark is absent, id holds
                // R.id.icBookmark and the message ends with that resource name.
                @Override
                public ActivityPostDetailBinding invoke() {
                    View view = LayoutInflater.from(PostDetailActivity.this)
                            .inflate(R.layout.activity_post_detail, null, false);
                    int id = R.id.fabPostDetailSeeMore;
                    ExtendedFloatingActionButton fabPostDetailSeeMore =
                            ViewBindings.findChildViewById(view, R.id.fabPostDetailSeeMore);
                    if (fabPostDetailSeeMore != null) {
                        id = R.id.icBookmark;
                        AppCompatImageView icBookmark = ViewBindings.findChildViewById(view, R.id.icBookmark);
                        if (icBookmark != null) {
                            id = R.id.ivPostDetailImage;
                            ShapeableImageView ivPostDetailImage =
                                    ViewBindings.findChildViewById(view, R.id.ivPostDetailImage);
                            if (ivPostDetailImage != null) {
                                id = R.id.tlPostDetail;
                                MaterialToolbar tlPostDetail = ViewBindings.findChildViewById(view, R.id.tlPostDetail);
                                if (tlPostDetail != null) {
                                    id = R.id.tvPostDetailContent;
                                    AppCompatTextView tvPostDetailContent =
                                            ViewBindings.findChildViewById(view, R.id.tvPostDetailContent);
                                    if (tvPostDetailContent != null) {
                                        id = R.id.tvPostDetailName;
                                        AppCompatTextView tvPostDetailName =
                                                ViewBindings.findChildViewById(view, R.id.tvPostDetailName);
                                        if (tvPostDetailName != null) {
                                            id = R.id.tvPostDetailUserName;
                                            AppCompatTextView tvPostDetailUserName =
                                                    ViewBindings.findChildViewById(view, R.id.tvPostDetailUserName);
                                            if (tvPostDetailUserName != null) {
                                                // The root is cast to CoordinatorLayout, so a layout
                                                // with a different root type fails here with a
                                                // ClassCastException.
                                                return new ActivityPostDetailBinding((CoordinatorLayout) view,
                                                        fabPostDetailSeeMore, icBookmark, ivPostDetailImage,
                                                        tlPostDetail, tvPostDetailContent, tvPostDetailName,
                                                        tvPostDetailUserName);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Only reached after a lookup returns null; id still holds that view's id.
                    String resourceName = view.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
    );

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This first getBinding call triggers the inflation, and later calls reuse the same
        // binding.
        setContentView(getBinding().rootView);

        // The view model instance is kept in this activity's ViewModelStore. attachView runs on
        // every onCreate, so a recreated activity attaches itself again.
        viewModel = new ViewModelProvider(this).get(PostDetailViewModelImpl.class);
        viewModel.attachView(this);

        // Making the toolbar the action bar is what routes its home button to
        // onOptionsItemSelected.
        setSupportActionBar(getBinding().tlPostDetail);
        String postId = getIntent().getStringExtra("post_id");
        // Without a "post_id" extra, nothing is loaded by id.
        if (postId != null) {
            viewModel.loadPost(this, postId);
        }

        // Checked independently of "post_id", so if an intent carries both extras, both paths run.
        String postJson = getIntent().getStringExtra("post_from_notification");
        if (postJson != null) {
            // Malformed JSON makes Gson throw here. A null result is skipped by the check below.
            Post post = new Gson().fromJson(postJson, new PostTypeToken().getType());

            if (post != null) {
                // The view model is given the post before it is drawn.
                viewModel.setPost(post);
                showPost(post);
            }
        }
    }

    @Override
    public void showPost(Post post) {
        ActivityPostDetailBinding binding = getBinding();

        // A null or empty image string hides the image view and tints the toolbar's navigation
        // icon and title gray.
        if (post.contentImg == null || post.contentImg.length() == 0) {
            getBinding().ivPostDetailImage.setVisibility(View.GONE);
            getBinding().tlPostDetail.setNavigationIconTint(ContextCompat.getColor(this, R.color.gray));
            getBinding().tlPostDetail.setTitleTextColor(ContextCompat.getColor(this, R.color.gray));
        } else {
            // Both branches set visibility explicitly, so calling this again with a different post
            // resets the previous state.
            getBinding().ivPostDetailImage.setVisibility(View.VISIBLE);
            ImageLoader.load(binding.ivPostDetailImage, post.contentImg);
        }

        // A null userTitle becomes an empty string in both the toolbar title and the name view.
        binding.tlPostDetail.setTitle(post.userTitle != null ? post.userTitle : "");
        binding.tvPostDetailName.setText(post.userTitle != null ? post.userTitle : "");
        // A null tag is not substituted here and appears after the "#" as the text null.
        binding.tvPostDetailUserName.setText("#" + post.tag);
        // Content goes through TextFormatter.format, and null content shows as empty.
        binding.tvPostDetailContent.setText(post.content != null ? TextFormatter.format(post.content) : "");

        // The see-more button is shown only when webLink is non-empty; otherwise it is hidden and
        // its listener is left unchanged.
        if (post.webLink == null || post.webLink.length() == 0) {
            getBinding().fabPostDetailSeeMore.setVisibility(View.GONE);
        } else {
            getBinding().fabPostDetailSeeMore.setVisibility(View.VISIBLE);
            // Opens the post's web link in the browser.
            getBinding().fabPostDetailSeeMore.setOnClickListener(
                    v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(post.webLink))));
        }

        // Replaced on every call, so the listener always refers to the most recently shown post.
        getBinding().icBookmark.setOnClickListener(new BookmarkClickListener(this, post));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button triggers back navigation, and the item is still passed on to super.
        if (item.getItemId() ==  android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showBookmarked() {
        // Filled icon for a bookmarked post; showNotBookmarked sets the outlined one.
        getBinding().icBookmark.setImageResource(R.drawable.ic_baseline_bookmark_24);
    }

    @Override
    public void showNotBookmarked() {
        getBinding().icBookmark.setImageResource(R.drawable.ic_baseline_bookmark_border_24);
    }

    /**
     * Every access goes through the Lazy holder, which inflates only on the first call.
     */
    public ActivityPostDetailBinding getBinding() {
        return bindingHolder.getValue();
    }
}
