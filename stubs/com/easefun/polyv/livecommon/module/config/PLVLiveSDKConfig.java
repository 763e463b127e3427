/* Stand-in for the Polyv live SDK's PLVLiveSDKConfig (SDK not served here). */
package com.easefun.polyv.livecommon.module.config;

import android.app.Application;

/**
 * Stand-in for the Polyv live SDK's PLVLiveSDKConfig (SDK not served here). The real init starts the
 * live SDK, its logging and HTTP DNS; there is no live SDK here, so there is nothing to start.
 */
public class PLVLiveSDKConfig {

    public static void init(Parameter parameter) {
    }

    public static class Parameter {

        public Parameter(Application application) {
        }

        public Parameter isOpenDebugLog(boolean isOpenDebugLog) {
            return this;
        }

        public Parameter isEnableHttpDns(boolean isEnableHttpDns) {
            return this;
        }
    }
}
