/*
 * Connects KickPeopleActivity's two text views and its confirm button to the inflated layout.
 * Clicks on the button go to itemLoginClick. unbind nulls the fields, removes the listener, and
 * fails if called twice.
 */
package com.xf.sandu.main.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xf.sandu.R;

public class KickPeopleActivity_ViewBinding implements Unbinder {
    private KickPeopleActivity target;

    private View view2131296513;

    public KickPeopleActivity_ViewBinding(KickPeopleActivity target) {
        // Searches from the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public KickPeopleActivity_ViewBinding(final KickPeopleActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or wrong view type throws right away instead of leaving a null field.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ensure, "method 'itemLoginClick'");
        view2131296513 = view;
        // Debounced, so rapid repeat taps produce only one call, not repeated clear-and-restart
        // runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemLoginClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        KickPeopleActivity target = this.target;
        // target doubles as the "already unbound" flag.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.contentText = null;

        // Detaches the listener so the released activity is no longer reachable from the view.
        view2131296513.setOnClickListener(null);
        view2131296513 = null;
    }
}
