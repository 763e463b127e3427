package com.xf.sandu.web;

import android.app.Activity;

import com.just.agentweb.AgentWebUIControllerImplBase;

/**
 * 自定义UI: AgentWeb's own dialogs and prompts are kept as they are.
 */
public class UIController extends AgentWebUIControllerImplBase {

    public UIController(Activity activity) {
        super(activity);
    }
}
