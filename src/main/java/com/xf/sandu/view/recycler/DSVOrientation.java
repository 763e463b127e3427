/*
 * DiscreteScrollView.setOrientation maps these onto LinearLayoutManager's HORIZONTAL or VERTICAL.
 */
package com.xf.sandu.view.recycler;

/**
 * DiscreteScrollView 的滑动方向
 */
public enum DSVOrientation {
    HORIZONTAL, VERTICAL
}
