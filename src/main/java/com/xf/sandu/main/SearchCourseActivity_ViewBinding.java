/*
 * Binds the search screen's view fields on SearchCourseActivity to views found under a root view,
 * and sends clicks on four of them (back, search, clear and reload) to the activity's single
 * onClick. The one-argument constructor uses the window's decor view as the root, so the content
 * layout must already be set when it runs. Every lookup is "required": if a view is missing or has
 * the wrong type, ButterKnife fails with the description string given in the call. unbind reverses
 * the constructor by nulling every bound field and detaching each click listener, and it may be
 * called only once per binding.
 */
package com.xf.sandu.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchCourseActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, kept until unbind; unbind also uses its null state to detect a second
   * call.
   */
  private SearchCourseActivity target;

  /**
   * Each of these four fields keeps a clickable view so that unbind can detach the listener it was
   * given.
   */
  private View view2131296335;

  private View view2131297311;

  private View view2131296422;

  private View view2131297240;

  public SearchCourseActivity_ViewBinding(SearchCourseActivity target) {
    // Searching from the decor view covers the whole window, including the layout passed to
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SearchCourseActivity_ViewBinding(final SearchCourseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296335 = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // dispatched, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this one callback, so the activity must tell them apart
        // by the view passed in.
        target.onClick(p0);
      }
    });
    target.searchEditText = Utils.findRequiredViewAsType(source, com.xf.sandu.R.id.search_editText, "field 'searchEditText'", EditText.class);
    view = Utils.findRequiredView(source, com.xf.sandu.R.id.search_btn, "field 'searchBtn' and method 'onClick'");
    target.searchBtn = Utils.castView(view, com.xf.sandu.R.id.search_btn, "field 'searchBtn'", TextView.class);
    view2131297311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.navigationLayout = Utils.findRequiredViewAsType(source, com.xf.sandu.R.id.navigation_layout, "field 'navigationLayout'", LinearLayout.class);
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, com.xf.sandu.R.id.mTagFlowLayout, "field 'mTagFlowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, com.xf.sandu.R.id.clear_button, "field 'clearButton' and method 'onClick'");
    target.clearButton = Utils.castView(view, com.xf.sandu.R.id.clear_button, "field 'clearButton'", TextView.class);
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.xf.sandu.R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, com.xf.sandu.R.id.search_Layout, "field 'searchLayout'", LinearLayout.class);
    target.nodataLayout = Utils.findRequiredViewAsType(source, com.xf.sandu.R.id.nodata_layout, "field 'nodataLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.xf.sandu.R.id.reload_button, "field 'reloadButton' and method 'onClick'");
    target.reloadButton = Utils.castView(view, com.xf.sandu.R.id.reload_button, "field 'reloadButton'", LinearLayout.class);
    view2131297240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.networkLayout = Utils.findRequiredViewAsType(source, com.xf.sandu.R.id.network_layout, "field 'networkLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchCourseActivity target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means the activity is no longer held even if a later step
    // throws.
    this.target = null;

    target.back = null;
    target.searchEditText = null;
    target.searchBtn = null;
    target.navigationLayout = null;
    target.mTagFlowLayout = null;
    target.clearButton = null;
    target.mRecyclerView = null;
    target.searchLayout = null;
    target.nodataLayout = null;
    target.reloadButton = null;
    target.networkLayout = null;

    // Detaching the listeners drops the anonymous classes that capture the activity, so the views
    // no longer hold it.
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131297311.setOnClickListener(null);
    view2131297311 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131297240.setOnClickListener(null);
    view2131297240 = null;
  }
}
