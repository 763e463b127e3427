/*
 * Turns an encoded video string into an address and appends the video suffix string. The last two
 * characters of the input are digits that index keys, which getUrl reloads from R.array.video on
 * every call. The rest is Base64-decoded, the MD5 digests of both selected keys are removed, and
 * the remainder is decoded again. getKey reads the static keys array, so it depends on getUrl
 * having filled it.
 */
package com.xf.sandu.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.xf.sandu.R;

/**
 * Description : base64加密解密的工具类.
 */
public class Base64Util {
    private static String[] keys = new String[0];

    public static String getUrl(String url, @NonNull Context context) {
        keys = context.getResources().getStringArray(R.array.video);

        String str = null;

        if (!TextUtils.isEmpty(url)) {
            // For an input ending in "37", dexIdx is 7 and keyIdx is 3. A non-digit there throws
            // NumberFormatException, and an index past the array's end makes getKey throw.
            int dexIdx = Integer.parseInt(url.substring(url.length() - 1));
            int keyIdx = Integer.parseInt(url.substring(url.length() - 2, url.length() - 1)); //获取第二位的密钥
            int len = url.length();
            String substring = url.substring(0, len - 2);
            byte[] decode = Base64.decode(substring);
            String urlRemove = new String(decode);
            String key0 = getKey(dexIdx); //获取第一个key
            String key1 = getKey(keyIdx);  //获取第二个key

            String md5Key0 = MD5.getMessageDigest(key0.getBytes());  //对第一个密钥进行md5加密
            String md5Key1 = MD5.getMessageDigest(key1.getBytes());  //对第二个密钥进行md5加密
            // replace removes every occurrence of each digest, not only the first.
            String delkey0 = urlRemove.replace(md5Key0, "");        //要删除的字符串
            String delkey1 = delkey0.replace(md5Key1, "");        //再删除的字符串

            byte[] bytes = Base64.decode(delkey1);
            str = new String(bytes);
        }
        return str + context.getString(R.string.video_suffix_name);
    }

    public static String getKey(int index) {
        return keys[index];
    }
}
