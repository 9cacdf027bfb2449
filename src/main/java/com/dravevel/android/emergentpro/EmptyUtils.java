/*
 * Tells whether a value is filled, by deferring to HelpUtils.isnotNull.
 */
package com.dravevel.android.emergentpro;

import z.com.systemutils.HelpUtils;

public class EmptyUtils {

    public static boolean isNotEmpty(Object obj) {
        return HelpUtils.isnotNull(obj);
    }
}
