/* Stand-in for AgentWeb 4.x's AgentWebUIControllerImplBase (library not served here). */
package com.just.agentweb;

import android.app.Activity;

/**
 * Stand-in for AgentWeb 4.x's AgentWebUIControllerImplBase (library not served here). In AgentWeb it
 * draws the dialogs pages ask for; the pages here ask for none, so this stand-in only has the
 * constructor the app's controller calls.
 */
public class AgentWebUIControllerImplBase {

    public AgentWebUIControllerImplBase(Activity activity) {
    }
}
