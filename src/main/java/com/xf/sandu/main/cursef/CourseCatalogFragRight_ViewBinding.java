/*
 * Connects CourseCatalogFragRight to its layout. The constructor looks up catalog_rv under the
 * given view and stores it in mCatalogRv, failing if it is missing or not a RecyclerView. unbind
 * clears that field and the stored target, so a second call throws IllegalStateException.
 */
package com.xf.sandu.main.cursef;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xf.sandu.R;

public class CourseCatalogFragRight_ViewBinding implements Unbinder {
  private CourseCatalogFragRight target;

  @UiThread
  public CourseCatalogFragRight_ViewBinding(CourseCatalogFragRight target, View source) {
    this.target = target;

    target.mCatalogRv = Utils.findRequiredViewAsType(source, R.id.catalog_rv, "field 'mCatalogRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseCatalogFragRight target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCatalogRv = null;
  }
}
