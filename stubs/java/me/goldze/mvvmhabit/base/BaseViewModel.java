// Stand-in for me.goldze.mvvmhabit.base.BaseViewModel (MVVMHabit fork, not served): an
// AndroidViewModel holding a model M, which asks its screen (BaseActivity/BaseFragment) through
// UIChangeLiveData events to show or hide the progress dialog, start screens and finish.
package me.goldze.mvvmhabit.base;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class BaseViewModel<M extends BaseModel> extends AndroidViewModel {
    protected M model;
    private UIChangeLiveData uc;

    public BaseViewModel(@NonNull Application application) {
        this(application, null);
    }

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        this.model = model;
    }

    public UIChangeLiveData getUC() {
        if (uc == null) {
            uc = new UIChangeLiveData();
        }
        return uc;
    }

    public void showDialog() {
        showDialog("请稍后...");
    }

    public void showDialog(String title) {
        send(getUC().showDialogEvent, title);
    }

    public void dismissDialog() {
        send(getUC().dismissDialogEvent, null);
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getApplication(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        send(getUC().startActivityEvent, intent);
    }

    /** Opens ContainerActivity showing the fragment of that class name, with bundle as arguments. */
    public void startContainerActivity(String canonicalName, Bundle bundle) {
        Intent intent = new Intent(getApplication(), ContainerActivity.class).putExtra(ContainerActivity.FRAGMENT, canonicalName);
        if (bundle != null) {
            intent.putExtra(ContainerActivity.BUNDLE, bundle);
        }
        send(getUC().startActivityEvent, intent);
    }

    public void finish() {
        send(getUC().finishEvent, null);
    }

    /** Called when the screen showing this view model is destroyed. */
    public void onDestroy() {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (model != null) {
            model.onCleared();
        }
    }

    private static <T> void send(SingleLiveEvent<T> event, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            event.setValue(value);
        } else {
            event.postValue(value);
        }
    }

    /** The view model class a screen names as its second type argument, else BaseViewModel. */
    @SuppressWarnings("unchecked")
    static Class<? extends BaseViewModel> modelClassOf(Object screen) {
        Type type = screen.getClass().getGenericSuperclass();
        Type arg = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[1] : null;
        return arg instanceof Class ? (Class<? extends BaseViewModel>) arg : BaseViewModel.class;
    }

    public static final class UIChangeLiveData {
        final SingleLiveEvent<String> showDialogEvent = new SingleLiveEvent<>();
        final SingleLiveEvent<Void> dismissDialogEvent = new SingleLiveEvent<>();
        final SingleLiveEvent<Intent> startActivityEvent = new SingleLiveEvent<>();
        final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
    }
}
