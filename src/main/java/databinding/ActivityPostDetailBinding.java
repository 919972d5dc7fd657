/*
 * Holds the post detail screen's views: the see-more button, the bookmark icon, the image, the
 * toolbar and the three text fields. It has no inflate and does not implement ViewBinding, unlike
 * ActivityAccountBinding. The caller must find every view itself and pass it to the constructor.
 * rootView is the view to set as the activity's content.
 */
package databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

/** The views of activity_post_detail. */
public final class ActivityPostDetailBinding {
    public final CoordinatorLayout rootView;
    public final ExtendedFloatingActionButton fabPostDetailSeeMore;
    public final AppCompatImageView icBookmark;
    public final ShapeableImageView ivPostDetailImage;
    public final MaterialToolbar tlPostDetail;
    public final AppCompatTextView tvPostDetailContent;
    public final AppCompatTextView tvPostDetailName;
    public final AppCompatTextView tvPostDetailUserName;

    /**
     * The fields are final and assigned only here, so the set of views is fixed for the binding's
     * life. A null argument stays null in its field.
     */
    public ActivityPostDetailBinding(CoordinatorLayout rootView, ExtendedFloatingActionButton fabPostDetailSeeMore,
                                     AppCompatImageView icBookmark, ShapeableImageView ivPostDetailImage,
                                     MaterialToolbar tlPostDetail, AppCompatTextView tvPostDetailContent,
                                     AppCompatTextView tvPostDetailName, AppCompatTextView tvPostDetailUserName) {
        this.rootView = rootView;
        this.fabPostDetailSeeMore = fabPostDetailSeeMore;
        this.icBookmark = icBookmark;
        this.ivPostDetailImage = ivPostDetailImage;
        this.tlPostDetail = tlPostDetail;
        this.tvPostDetailContent = tvPostDetailContent;
        this.tvPostDetailName = tvPostDetailName;
        this.tvPostDetailUserName = tvPostDetailUserName;
    }
}
