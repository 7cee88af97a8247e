// Stand-in for com.mob.MobSDK: no service is reached, so there is nothing to set up.
package com.mob;

import android.content.Context;

public class MobSDK {
    public static void init(Context context) {
    }
}
