// Stand-in for the OpenRUM APM agent (proprietary, not served): the agent's hooks around layout
// inflation and preference files, which time the call and hand it on. Here they only hand it on.
package com.openrum.sdk.agent.engine.external;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public final class XMLParseInstrumentation {
    private XMLParseInstrumentation() {
    }

    @NonNull
    public static View inflate(Context context, int resource, ViewGroup root) {
        return View.inflate(context, resource, root);
    }

    @NonNull
    public static View inflate(LayoutInflater inflater, int resource, ViewGroup root) {
        return inflater.inflate(resource, root);
    }

    @NonNull
    public static View inflate(LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot) {
        return inflater.inflate(resource, root, attachToRoot);
    }

    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
