// A plain stand-in for ByteDance's Hume SDK, which no reachable registry serves: it finds no channel,
// as for a package that no channel was written into.
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {
    public static String getChannel(Context context) {
        return null;
    }
}
