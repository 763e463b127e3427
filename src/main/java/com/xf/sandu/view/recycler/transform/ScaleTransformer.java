/*
 * Scales an item linearly from maxScale at the centre (position 0) to minScale at position ±1. The
 * Builder sets both bounds on the single instance that it returns.
 */
package com.xf.sandu.view.recycler.transform;

import android.view.View;

/**
 * 居中的 item 为最大缩放，越远越小
 */
public class ScaleTransformer implements DiscreteScrollItemTransformer {

    private float minScale = 0.8f;
    private float maxScale = 1f;

    @Override
    public void transformItem(View item, float position) {
        // With the defaults, position 0.5 gives 0.8 + 0.2 × 0.5 = 0.9. DiscreteScrollView clamps
        // position to -1..1, so the scale stays between the two bounds.
        float scale = minScale + (maxScale - minScale) * (1f - Math.abs(position));
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {

        /**
         * build() hands back this same instance each time, so later setter calls still change it.
         */
        private final ScaleTransformer transformer = new ScaleTransformer();

        public Builder setMinScale(float scale) {
            transformer.minScale = scale;
            return this;
        }

        public Builder setMaxScale(float scale) {
            transformer.maxScale = scale;
            return this;
        }

        public ScaleTransformer build() {
            return transformer;
        }
    }
}
