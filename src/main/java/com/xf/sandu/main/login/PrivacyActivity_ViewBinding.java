/*
 * Finds PrivacyActivity's rich text editor and title views by id and routes clicks on
 * iv_info_close to its click method. unbind undoes this once: it nulls both fields and removes the
 * listener, and any later call throws.
 */
package com.xf.sandu.main.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ccr.library.view.ARichEditor;
import com.xf.sandu.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
  private PrivacyActivity target;

  /**
   * Kept so that unbind can remove the close icon's listener.
   */
  private View view2131296654;

  public PrivacyActivity_ViewBinding(PrivacyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
    this.target = target;

    View view;
    target.mARichEditor = Utils.findRequiredViewAsType(source, R.id.rich, "field 'mARichEditor'", ARichEditor.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_info_close, "method 'click'");
    view2131296654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PrivacyActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mARichEditor = null;
    target.tv_title = null;

    view2131296654.setOnClickListener(null);
    view2131296654 = null;
  }
}
