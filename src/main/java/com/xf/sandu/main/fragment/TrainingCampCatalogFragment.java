/*
 * Inflates the training camp catalog layout through BaseFragment and keeps a liveId given at
 * construction; initUI and initListener add nothing.
 */
package com.xf.sandu.main.fragment;

import com.xf.sandu.R;
import com.xf.sandu.main.base.BaseFragment;

public class TrainingCampCatalogFragment extends BaseFragment {

    private String liveId;

    /**
     * Only this constructor sets liveId, so an instance the system rebuilds through the empty one
     * has it null.
     */
    public TrainingCampCatalogFragment(String liveId){
        this.liveId = liveId;
    }

    /**
     * For the system, which recreates the fragment through this constructor.
     */
    public TrainingCampCatalogFragment() {
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initUI() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_training_camp_catalog;
    }
}
