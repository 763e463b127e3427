/*
 * Holds three nullable string fields, each null unless given.
 */
package com.xf.sandu.bean

data class MemberRenewalBean(
    val orderSn: String? = null,
    val code_url: String? = null,
    val result: String? = null
)
