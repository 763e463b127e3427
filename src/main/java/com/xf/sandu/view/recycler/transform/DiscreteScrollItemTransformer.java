package com.xf.sandu.view.recycler.transform;

import android.view.View;

/**
 * 根据 item 离中心的位置变换 item
 */
public interface DiscreteScrollItemTransformer {

    /**
     * @param position 0 at the centre, -1 / 1 at the clamp distance before / after it
     */
    void transformItem(View item, float position);
}
