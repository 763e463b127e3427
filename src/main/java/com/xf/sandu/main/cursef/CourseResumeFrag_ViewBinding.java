/*
 * Sets CourseResumeFrag's contentLayout from the required content_layout view. A missing id or
 * wrong type throws, and unbind nulls the field and may run only once.
 */
package com.xf.sandu.main.cursef;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xf.sandu.R;

public class CourseResumeFrag_ViewBinding implements Unbinder {
  private CourseResumeFrag target;

  public CourseResumeFrag_ViewBinding(CourseResumeFrag target, View source) {
    this.target = target;

    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseResumeFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
  }
}
