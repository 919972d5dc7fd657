/*
 * Bottom sheet created through newInstance, which stores the post id and its bookmark state in the
 * fragment arguments. onViewCreated reads them back and sets the single row's icon and label to
 * match. A tap casts the host activity to MainView, calls removeBookmark or addBookmark, and
 * dismisses the sheet.
 */
package bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalravan.thapyaykhak.R;
import com.zalravan.thapyaykhak.viewpods.PostSeeMoreViewPod;

import contract.MainView;

/**
 * A post's options: bookmark it, or remove the bookmark when it has one. The choice goes back to
 * the main screen, which saves or deletes the bookmark.
 */
public final class PostSeeMoreBottomSheet extends BottomSheetDialogFragment {
    private static final String ARG_POST_ID = "post_id";
    private static final String ARG_IS_FAV = "is_fav";

    /**
     * Values go into arguments rather than fields because the framework recreates a fragment with
     * its no-argument constructor and restores only its arguments.
     */
    public static PostSeeMoreBottomSheet newInstance(String postId, boolean isFav) {
        Bundle args = new Bundle();
        args.putString(ARG_POST_ID, postId);
        args.putBoolean(ARG_IS_FAV, isFav);
        PostSeeMoreBottomSheet sheet = new PostSeeMoreBottomSheet();
        sheet.setArguments(args);
        return sheet;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottom_sheet_post_see_more, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // requireArguments throws if the sheet was built without newInstance, so both values are
        // always present here.
        String postId = requireArguments().getString(ARG_POST_ID);
        boolean isFav = requireArguments().getBoolean(ARG_IS_FAV);
        PostSeeMoreViewPod row = view.findViewById(R.id.vpSeeMoreBookmark);
        if (isFav) {
            row.setIconAndText(R.drawable.ic_baseline_bookmark_24, R.string.lbl_remove_bookmark);
        } else {
            row.setIconAndText(R.drawable.ic_baseline_bookmark_border_24, R.string.lbl_bookmark);
        }
        row.setOnClickListener(v -> {
            // Throws ClassCastException if the host activity does not implement MainView.
            MainView mainView = (MainView) requireActivity();
            // isFav is captured when the view is created, so the tap follows the state the sheet
            // was opened with.
            if (isFav) {
                mainView.removeBookmark(postId);
            } else {
                mainView.addBookmark(postId);
            }
            dismiss();
        });
    }
}
