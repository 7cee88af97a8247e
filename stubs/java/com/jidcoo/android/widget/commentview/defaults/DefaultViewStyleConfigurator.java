// Stand-in for the CommentView library's com.jidcoo.android.widget.commentview.defaults.DefaultViewStyleConfigurator: the default
// look, here the list divider height.
package com.jidcoo.android.widget.commentview.defaults;

import android.content.Context;

public class DefaultViewStyleConfigurator {
    public final int dividerHeight;

    public DefaultViewStyleConfigurator(Context context) {
        dividerHeight = (int) context.getResources().getDisplayMetrics().density;
    }
}
