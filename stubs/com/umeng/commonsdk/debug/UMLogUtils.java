/*
 * Stand-in for the Umeng analytics SDK's debug log helper (an analytics service, not served by the
 * registry and not rebuilt): the url goes into the log text as it is.
 */
package com.umeng.commonsdk.debug;

public class UMLogUtils {
    public static String makeUrl(String url) {
        return url;
    }
}
