/*
 * Sets CourseMainFrag's four view fields from the inflated layout and sends tv_buy taps to its
 * onClick. unbind later nulls those fields and detaches the listener, and it may be called once
 * per binding.
 */
package com.xf.sandu.main.cursef;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.xf.sandu.R;

public class CourseMainFrag_ViewBinding implements Unbinder {
  private CourseMainFrag target;

  private View view2131297475;

  public CourseMainFrag_ViewBinding(final CourseMainFrag target, View source) {
    this.target = target;

    View view;
    // These are required lookups. A missing id or a view of the wrong type throws an exception
    // that names the field.
    target.tabLeft = Utils.findRequiredViewAsType(source, R.id.tab_left, "field 'tabLeft'", CommonTabLayout.class);
    target.buyLayout = Utils.findRequiredViewAsType(source, R.id.buy_course_layout, "field 'buyLayout'", LinearLayout.class);
    target.desc_text = Utils.findRequiredViewAsType(source, R.id.desc_text, "field 'desc_text'", TextView.class);
    target.catalog_text = Utils.findRequiredViewAsType(source, R.id.catalog_text, "field 'catalog_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClick'");
    view2131297475 = view;
    // Debounced, so a burst of taps on tv_buy reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CourseMainFrag target = this.target;
    // Guards against a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLeft = null;
    target.buyLayout = null;
    target.desc_text = null;
    target.catalog_text = null;

    // The kept button reference is used to drop its listener, then released.
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
  }
}
