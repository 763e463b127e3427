/*
 * Connects a CourseMainFragRight to its inflated view. The constructor looks up the tab strip, buy
 * bar and two header texts by id, stores them in the fragment's fields, and routes taps on tv_buy
 * to target.onClick. unbind reverses this and may run only once.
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

public class CourseMainFragRight_ViewBinding implements Unbinder {
  private CourseMainFragRight target;

  private View view2131297475;

  public CourseMainFragRight_ViewBinding(final CourseMainFragRight target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // hold all four views plus tv_buy.
    target.tabLeft = Utils.findRequiredViewAsType(source, R.id.tab_left, "field 'tabLeft'", CommonTabLayout.class);
    target.buyLayout = Utils.findRequiredViewAsType(source, R.id.buy_course_layout, "field 'buyLayout'", LinearLayout.class);
    target.desc_text = Utils.findRequiredViewAsType(source, R.id.desc_text, "field 'desc_text'", TextView.class);
    target.catalog_text = Utils.findRequiredViewAsType(source, R.id.catalog_text, "field 'catalog_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClick'");
    view2131297475 = view;
    // The debouncing listener drops quick repeat taps, so one press posts a single
    // CourseDetailEvent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CourseMainFragRight target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLeft = null;
    target.buyLayout = null;
    target.desc_text = null;
    target.catalog_text = null;

    // Removes the listener so the button no longer refers to the fragment.
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
  }
}
