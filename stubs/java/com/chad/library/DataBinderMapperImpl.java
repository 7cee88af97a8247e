// Stand-in for the data binding mapper of BaseRecyclerViewAdapterHelper (not served). That library
// binds no layouts of its own, so it maps nothing.
package com.chad.library;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
