/*
 * Compound view for a see-more row with an icon and a caption. It binds its inflated children in
 * onFinishInflate, and both setters then write an icon resource and a string resource into those
 * children. Either setter throws UninitializedPropertyAccessException if it is called before
 * inflation has finished.
 */
package com.zalravan.thapyaykhak.viewpods;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import postseemore.ViewPostSeeMoreBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PostSeeMoreViewPod extends LinearLayoutCompat {
      /**
       * Set once in onFinishInflate and read by both setters.
       */
      public ViewPostSeeMoreBinding binding;

      public PostSeeMoreViewPod(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
            Intrinsics.checkNotNullParameter(context, "context");
      }

      @Override
      public final void onFinishInflate() {
            super.onFinishInflate();
            // Must run after the children exist, since binding resolves them by id.
            this.binding = ViewPostSeeMoreBinding.bind(this);
      }

      public final void setIconAndText(int iconRes, int textRes) {
            ViewPostSeeMoreBinding currentBinding = this.binding;
            if (currentBinding == null) {
                  // The Kotlin helper always throws, so the throw null after it is never reached.
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
            }

            ImageView seeMoreIcon = currentBinding.icPostSeeMore;
            Intrinsics.checkNotNullExpressionValue(seeMoreIcon, "binding.icPostSeeMore");
            seeMoreIcon.setImageResource(iconRes);
            // The field is read and checked again before the caption is set.
            currentBinding = this.binding;
            if (currentBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
            }

            currentBinding.tvPostSeeMore.setText(textRes);
      }

      /**
       * Applies the icon and the caption the same way as setIconAndText.
       */
      public final void setIconTextAndLabel(int iconRes, int textRes, String label) {
            ViewPostSeeMoreBinding currentBinding = this.binding;
            if (currentBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
            }

            AppCompatImageView seeMoreIcon = currentBinding.icPostSeeMore;
            Intrinsics.checkNotNullExpressionValue(seeMoreIcon, "binding.icPostSeeMore");
            seeMoreIcon.setImageResource(iconRes);
            currentBinding = this.binding;
            if (currentBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
            }

            currentBinding.tvPostSeeMore.setText(textRes);
      }
}
