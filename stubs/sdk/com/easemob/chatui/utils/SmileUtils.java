// Stand-in for the Easemob chat demo UI classes (stubs/): message text as a spannable, with its
// smiley codes left as text.
package com.easemob.chatui.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

public class SmileUtils {
    public static Spannable getSmiledText(Context context, CharSequence text) {
        return new SpannableString(text);
    }
}
