// Stand-in part of the ad mediation SDK com.ydsaga.ads: one ad format's state. A format with a non-empty unit id
// loads at once; one with none never has an ad. Each show uses up the loaded ad until the next load request.
package com.ydsaga.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdUnit {
    private boolean configured;
    private boolean loaded;
    private TextView view;

    public AdUnit(String[]... unitIds) {
        for (String[] ids : unitIds)
            for (String id : ids)
                configured |= id != null && !id.isEmpty();
    }

    /** Returns whether an ad is loaded now. */
    public boolean load() {
        return loaded = configured;
    }

    public boolean has() {
        return loaded;
    }

    /** Uses up the loaded ad; false when none is loaded. */
    public boolean take() {
        boolean had = loaded;
        loaded = false;
        return had;
    }

    /** Puts the loaded ad up over the activity as a labelled view carrying the game's layout data. */
    public void showView(Context context, String label, String layoutData) {
        if (!take()) return;
        if (view == null) {
            view = label(context, label);
            ((Activity) context).addContentView(view, new ViewGroup.LayoutParams(-2, -2));
        }
        view.setTag(layoutData);
        view.setVisibility(View.VISIBLE);
    }

    public void hideView() {
        if (view != null) view.setVisibility(View.GONE);
    }

    public static TextView label(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        return view;
    }
}
