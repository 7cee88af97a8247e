// Stand-in for the data binding mapper of bindingcollectionadapter2's viewpager2 module (not
// served). That module binds no layouts of its own, so it maps nothing.
package me.tatarka.bindingcollectionadapter2.viewpager2;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
