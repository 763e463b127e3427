/*
 * Binds CourseCommentFragRight to its layout. The constructor finds common_recycler and
 * refresh_layout under the source view and stores them in mCommentRv and mRefreshLayout, failing
 * if either is missing or of another type. unbind clears both fields and forgets the target.
 */
package com.xf.sandu.main.cursef;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ccr.ccrecyclerviewlibrary.view.refreshlayout.RefreshLayout;
import com.xf.sandu.R;

public class CourseCommentFragRight_ViewBinding implements Unbinder {
  private CourseCommentFragRight target;

  @UiThread
  public CourseCommentFragRight_ViewBinding(CourseCommentFragRight target, View source) {
    this.target = target;

    target.mCommentRv = Utils.findRequiredViewAsType(source, R.id.common_recycler, "field 'mCommentRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    CourseCommentFragRight target = this.target;
    // A second unbind finds target null and throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommentRv = null;
    target.mRefreshLayout = null;
  }
}
