/*
 * Inflates the training camp resume layout through BaseFragment and keeps a liveId given at
 * construction; initUI and initListener add nothing.
 */
package com.xf.sandu.main.fragment;

import com.xf.sandu.R;
import com.xf.sandu.main.base.BaseFragment;

public class TrainingCampResumeFragment extends BaseFragment {

    private String liveId;
    /**
     * Only this constructor sets liveId, so an instance rebuilt through the empty one has it null.
     */
    public TrainingCampResumeFragment(String liveId){
        this.liveId = liveId;
    }

    /**
     * For the system, which recreates the fragment through this constructor.
     */
    public TrainingCampResumeFragment() {
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initUI() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_training_camp_resume;
    }
}
