/*
 * Compound empty-state view: once its XML children are inflated it binds them. Callers can then
 * set an icon and a message from resource ids, and show or hide the whole view. Every method reads
 * the binding, so calling one before inflation finishes throws
 * UninitializedPropertyAccessException.
 */
package com.zalravan.thapyaykhak.viewpods;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import emptyview.ViewEmptyBinding;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyViewPod extends LinearLayoutCompat {
      /**
       * Null until onFinishInflate; each method checks it before use.
       */
      public ViewEmptyBinding binding;

      public EmptyViewPod(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
            Intrinsics.checkNotNullParameter(context, "context");
      }

      @Override
      public final void onFinishInflate() {
            super.onFinishInflate();
            // Binding looks up child views, so it must wait until inflation has added them;
            // binding any earlier would fail to find them.
            this.binding = ViewEmptyBinding.bind(this);
      }

      public final void setEmptyState(int iconRes, int textRes) {
            ViewEmptyBinding currentBinding = this.binding;
            if (currentBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
            }

            ImageView emptyIcon = currentBinding.ivEmpty;
            Intrinsics.checkNotNullExpressionValue(emptyIcon, "binding.ivEmpty");
            emptyIcon.setImageResource(iconRes);
            currentBinding = this.binding;
            if (currentBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
            }

            // Takes a string resource id, not literal text.
            currentBinding.tvEmpty.setText(textRes);
      }

      public final void show() {
            ViewEmptyBinding currentBinding = this.binding;
            if (currentBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
            }

            currentBinding.root.setVisibility(VISIBLE);
      }

      public final void hide() {
            ViewEmptyBinding currentBinding = this.binding;
            if (currentBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
            }

            // GONE also gives up the view's layout space, unlike INVISIBLE.
            currentBinding.root.setVisibility(GONE);
      }
}
