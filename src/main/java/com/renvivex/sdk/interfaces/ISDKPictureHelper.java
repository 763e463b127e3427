/*
 * Collects picture-setting value types as nested enums of an interface that itself declares no
 * methods. Input color space, HDR type, color depth, HDMI infoframe color space and color range
 * implement SDKParsable. Picture mode, aspect solution, color temperature and PQ reset level do
 * not. A nested listener interface reports VGA auto-adjust progress.
 */
package com.renvivex.sdk.interfaces;

import com.renvivex.sdk.internal.model.SDKParsable;

public interface ISDKPictureHelper {

    /**
     * Color space of the input signal.
     */
    enum ColorSpace implements SDKParsable {
        /**
         * Ordinals follow declaration order, so UNKNOWN is 0; inserting or reordering constants
         * shifts the ordinal of every later one for any code that relies on ordinal().
         */
        UNKNOWN,
        BT601_YUV_LIMITED,
        BT601_YUV_FULL,
        BT601_RGB_LIMITED,
        BT601_RGB_FULL,

        NTSC1953,
        BT470_SYSTEM_M,
        BT470_SYSTEM_BG,
        BT709_YUV_LIMITED,
        BT709_YUV_FULL,
        BT709_RGB_LIMITED,
        BT709_RGB_FULL,
        BT2020_YUV_LIMITED,
        BT2020_YUV_FULL,
        BT2020_RGB_LIMITED,
        BT2020_RGB_FULL,
        REC709,
        SMPT170M,
        SMPT240M,
        BT878,
        XVYCC,
        JPEG,
        RGB,
        DCI_P3,
        SRGB,
        ADOBE
    }

    enum HdrType implements SDKParsable {
        OFF,
        HDR_10,
        HDR_DOLBY
    }

    /**
     * Color depth of the input signal: 8, 10, 12 or 16 bit, or unknown.
     */
    enum ColorDepth implements SDKParsable  {
        /**
         * The ordinal is not the bit count: UNKNOWN is 0, so BIT_WIDTH_10 has ordinal 2 and
         * BIT_WIDTH_16 has ordinal 4.
         */
        UNKNOWN,
        BIT_WIDTH_8,
        BIT_WIDTH_10,
        BIT_WIDTH_12,
        BIT_WIDTH_16,
    }

    /**
     * HDMI infoframe color spaces.
     */
    enum ColorSpace9950 implements SDKParsable {
        /**
         * name() and valueOf() use these spellings exactly, including mixed case such as sYCC, so
         * valueOf("HDMI_IF_CLRSPC_SYCC444_601") throws IllegalArgumentException.
         */
        HDMI_IF_CLRSPC_UNKNOW,

        HDMI_IF_CLRSPC_YC444_601,
        HDMI_IF_CLRSPC_YC422_601,
        HDMI_IF_CLRSPC_YC420_601,

        HDMI_IF_CLRSPC_YC444_709,
        HDMI_IF_CLRSPC_YC422_709,
        HDMI_IF_CLRSPC_YC420_709,

        HDMI_IF_CLRSPC_XVYC444_601,
        HDMI_IF_CLRSPC_XVYC422_601,
        HDMI_IF_CLRSPC_XVYC420_601,

        HDMI_IF_CLRSPC_XVYC444_709,
        HDMI_IF_CLRSPC_XVYC422_709,
        HDMI_IF_CLRSPC_XVYC420_709,



        HDMI_IF_CLRSPC_sYCC444_601,
        HDMI_IF_CLRSPC_sYCC422_601,
        HDMI_IF_CLRSPC_sYCC420_601,

        HDMI_IF_CLRSPC_Adobe_YCC444_601,
        HDMI_IF_CLRSPC_Adobe_YCC422_601,
        HDMI_IF_CLRSPC_Adobe_YCC420_601,




        HDMI_IF_CLRSPC_YUV_NO_DATA,
        HDMI_IF_CLRSPC_Adobe_sYUV,
        HDMI_IF_CLRSPC_RGB,
        HDMI_IF_CLRSPC_Adobe_RGB,

        HDMI_IF_CLRSPC_BT_2020_RGB_non_const_luminous,
        HDMI_IF_CLRSPC_BT_2020_RGB_const_luminous,

        HDMI_IF_CLRSPC_BT_2020_YCC444_non_const_luminous,
        HDMI_IF_CLRSPC_BT_2020_YCC422_non_const_luminous,
        HDMI_IF_CLRSPC_BT_2020_YCC420_non_const_luminous,

        HDMI_IF_CLRSPC_BT_2020_YCC444_const_luminous,
        HDMI_IF_CLRSPC_BT_2020_YCC422_const_luminous,
        HDMI_IF_CLRSPC_BT_2020_YCC420_const_luminous,
    }

    /**
     * Color range: full, limited or auto.
     */
    enum EnumPictureColorRange implements SDKParsable  {
        COLOR_RANGE_FULL,
        COLOR_RANGE_LIMIT,
        COLOR_RANGE_AUTO
    }
    /**
     * With three abstract methods it is not a functional interface, so callers must supply a class
     * or anonymous class rather than a lambda.
     */
    interface VGAAutoSetListener {
        void autoStart(); // 开始自动设置 VGA
        void autoEndSucceed(); // 成功结束自动设置 VGA
        void autoEndFailed(); // 失败结束自动设置 VGA
    }


    /**
     * Unlike the enums above, this enum and the ones after it do not implement SDKParsable.
     */
    enum SDKPictureMode {
        PICTURE_NORMAL,
        PICTURE_DYNAMIC,
        PICTURE_VIVID,
        PICTURE_SOFT,
        PICTURE_USER
    }

    enum SDKSolution {
        SOLUTION_16_9,
        SOLUTION_4_3,
        SOLUTION_P2P,
        SOLUTION_AUTO
    }

    enum SDKColorTemp {
        MS_COLOR_TEMP_COOL ,
        MS_COLOR_TEMP_NATURE,
        MS_COLOR_TEMP_WARM,
        MS_COLOR_TEMP_USER,
    }

    /**
     * PQ parameter reset solution
     */
    enum SDKRESETSolution {
        RESET_LEVEL_CUSTOMER_1,
        RESET_LEVEL_CUSTOMER_2,
    }
}
