/*
 * Binds CourseResumeFragRight's contentLayout to the view with id content_layout, which must exist
 * and be a LinearLayout. unbind clears the field and throws if it is called twice.
 */
package com.xf.sandu.main.cursef;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xf.sandu.R;

public class CourseResumeFragRight_ViewBinding implements Unbinder {
  private CourseResumeFragRight target;

  public CourseResumeFragRight_ViewBinding(CourseResumeFragRight target, View source) {
    this.target = target;

    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseResumeFragRight target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
  }
}
