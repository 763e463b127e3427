/*
 * Binds CourseCommentFrag to its layout. The constructor looks up common_recycler and
 * refresh_layout under the source view and fills mCommentRv and mRefreshLayout, failing when
 * either view is absent or of the wrong type. unbind nulls both fields and the target.
 */
package com.xf.sandu.main.cursef;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ccr.ccrecyclerviewlibrary.view.refreshlayout.RefreshLayout;
import com.xf.sandu.R;

public class CourseCommentFrag_ViewBinding implements Unbinder {
  private CourseCommentFrag target;

  @UiThread
  public CourseCommentFrag_ViewBinding(CourseCommentFrag target, View source) {
    this.target = target;

    target.mCommentRv = Utils.findRequiredViewAsType(source, R.id.common_recycler, "field 'mCommentRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    CourseCommentFrag target = this.target;
    // Once unbind has run, target is null, so any further call stops here with
    // IllegalStateException and changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommentRv = null;
    target.mRefreshLayout = null;
  }
}
