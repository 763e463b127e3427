/*
 * Binds OpenPrivilegeFrag's views by finding contentLayout and the close view in the inflated
 * layout, and sends clicks on close to target.onClick through a debouncing listener. unbind clears
 * these references and may run only once, because a second call finds target null and throws.
 */
package com.xf.sandu.main.cursef;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xf.sandu.R;

public class OpenPrivilegeFrag_ViewBinding implements Unbinder {
  private OpenPrivilegeFrag target;

  private View closeView;

  public OpenPrivilegeFrag_ViewBinding(final OpenPrivilegeFrag target, View source) {
    this.target = target;

    View view;
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OpenPrivilegeFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
