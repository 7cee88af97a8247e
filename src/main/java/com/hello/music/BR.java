/*
 * Binding variable ids, as the data binding compiler would generate them. The Impl classes'
 * setVariable and the app mapper's InnerBrLookup use these numbers.
 */
package com.hello.music;

public class BR {
    public static final int _all = 0;

    public static final int adapter = 1;

    public static final int toolbarViewModel = 2;

    public static final int viewModel = 3;
}
