// Stand-in for the data binding mapper of the me.goldze.mvvmhabit fork (not served). No layout of
// that library is bound here, so it maps nothing.
package me.goldze.mvvmhabit;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
