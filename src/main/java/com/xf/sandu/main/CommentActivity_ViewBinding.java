/*
 * Fills the view fields of a CommentActivity by looking each one up by id, and clears them again
 * on unbind. A binding must exist before the activity uses those fields, and unbind may run only
 * once: a second call throws IllegalStateException.
 */
package com.xf.sandu.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ccr.loadingindicator.AVLoadingIndicatorView;
import com.ccr.ratingbarlibrary.AchengRatingBar;
import com.xf.sandu.R;

public class CommentActivity_ViewBinding implements Unbinder {
    private CommentActivity target;

    /**
     * Uses the activity's decor view as the lookup root, so the search covers the whole window.
     */
    public CommentActivity_ViewBinding(CommentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommentActivity_ViewBinding(CommentActivity target, View source) {
        this.target = target;


        // Each lookup throws an exception naming the field if the id is absent from source or the
        // view has another type, so the layout must contain all fourteen ids.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.llSetBack = Utils.findRequiredViewAsType(source, R.id.ll_set_back, "field 'llSetBack'", LinearLayout.class);
        target.tvSetTitleName = Utils.findRequiredViewAsType(source, R.id.tv_set_titleName, "field 'tvSetTitleName'", TextView.class);
        target.tvSetSubmit = Utils.findRequiredViewAsType(source, R.id.tv_set_submit, "field 'tvSetSubmit'", TextView.class);
        target.submitImgButton = Utils.findRequiredViewAsType(source, R.id.submit_img_button, "field 'submitImgButton'", ImageView.class);
        target.rlSetSubmit = Utils.findRequiredViewAsType(source, R.id.rl_set_submit, "field 'rlSetSubmit'", RelativeLayout.class);
        target.llCourseTitle = Utils.findRequiredViewAsType(source, R.id.ll_course_title, "field 'llCourseTitle'", LinearLayout.class);
        target.commentEt = Utils.findRequiredViewAsType(source, R.id.comment_et, "field 'commentEt'", EditText.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.pingfenText = Utils.findRequiredViewAsType(source, R.id.pingfen_text, "field 'pingfenText'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", AchengRatingBar.class);
        target.commentText = Utils.findRequiredViewAsType(source, R.id.comment_Text, "field 'commentText'", TextView.class);
        target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CommentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so a repeated unbind hits the check above
        // instead of clearing again.
        this.target = null;


        // Nulling every view field stops the activity from holding references to the views after
        // unbinding; the activity must not use them afterwards.
        target.imgBack = null;
        target.llSetBack = null;
        target.tvSetTitleName = null;
        target.tvSetSubmit = null;
        target.submitImgButton = null;
        target.rlSetSubmit = null;
        target.llCourseTitle = null;
        target.commentEt = null;
        target.tvNumber = null;
        target.pingfenText = null;
        target.ratingBar = null;
        target.commentText = null;
        target.avi = null;
        target.loadingLayout = null;
    }
}
