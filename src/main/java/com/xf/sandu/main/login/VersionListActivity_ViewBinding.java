/*
 * Connects VersionListActivity's annotated field and click handler to real views. The constructor
 * finds the RecyclerView and the close button under the source view and stores the RecyclerView on
 * the activity. It routes the button's clicks through a debouncing listener to target.click, and
 * unbind undoes both.
 */
package com.xf.sandu.main.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xf.sandu.R;

public class VersionListActivity_ViewBinding implements Unbinder {
  private VersionListActivity target;

  private View ivInfoCloseView;

  @UiThread
  public VersionListActivity_ViewBinding(VersionListActivity target) {
    // With no source given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersionListActivity_ViewBinding(final VersionListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_info_close, "method 'click'");
    ivInfoCloseView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so click runs
    // once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionListActivity target = this.target;
    // A second unbind throws, because target was cleared to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    ivInfoCloseView.setOnClickListener(null);
    ivInfoCloseView = null;
  }
}
