// Stand-in for me.goldze.mvvmhabit.base.BaseModel (MVVMHabit fork, not served): base of the data
// models a BaseViewModel holds; told when its view model is cleared.
package me.goldze.mvvmhabit.base;

public class BaseModel {
    public void onCleared() {
    }
}
