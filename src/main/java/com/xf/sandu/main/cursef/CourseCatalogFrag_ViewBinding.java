/*
 * Ties CourseCatalogFrag to its layout. The constructor finds catalog_rv under the source view and
 * assigns it to mCatalogRv, failing when it is absent or not a RecyclerView. unbind nulls the
 * field and the target, so calling it again throws IllegalStateException.
 */
package com.xf.sandu.main.cursef;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xf.sandu.R;

public class CourseCatalogFrag_ViewBinding implements Unbinder {
  private CourseCatalogFrag target;

  @UiThread
  public CourseCatalogFrag_ViewBinding(CourseCatalogFrag target, View source) {
    this.target = target;

    target.mCatalogRv = Utils.findRequiredViewAsType(source, R.id.catalog_rv, "field 'mCatalogRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseCatalogFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCatalogRv = null;
  }
}
