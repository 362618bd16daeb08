/*
 * Static helpers that load a font file from the assets of the TextView's own context and apply it
 * to that view. Each call creates a new Typeface.
 */
package com.brimefen.radata.common;

import android.graphics.Typeface;
import android.widget.TextView;

public class CustomFont {
    public static void setLight(TextView textView) {
        Typeface typeface = Typeface.createFromAsset(textView.getContext().getAssets(),"avenir_next_regular.ttf");
        textView.setTypeface(typeface);
    }
    public static void setSemibold(TextView textView) {
        Typeface typeface = Typeface.createFromAsset(textView.getContext().getAssets(),"proxima_nova_semibold.otf");
        textView.setTypeface(typeface);
    }

}
