// Stand-in for Agoo's registration (vendor push): keeps the environment.
package com.taobao.agoo;

import android.content.Context;

public class TaobaoRegister {
    private static int env;

    public static void setEnv(Context context, int value) {
        env = value;
    }
}
