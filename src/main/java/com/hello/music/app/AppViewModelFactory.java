/*
 * Builds the view models whose constructors take the repository as well as the Application.
 */
package com.hello.music.app;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.hello.music.data.DemoRepository;
import com.hello.music.ui.login.ForgotPasswordViewModel;
import com.hello.music.ui.login.LoginViewModel;
import com.hello.music.ui.login.RegisterAndBindPhoneViewModel;

/**
 * One factory instance holds the Application and a single DemoRepository, so every view model it
 * builds shares that repository.
 */
public class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * Volatile, so a thread that sees it non-null in the unlocked check of getInstance also sees
     * its finished fields.
     */
    private static volatile AppViewModelFactory INSTANCE;

    private final Application mApplication;
    private final DemoRepository mRepository;

    private AppViewModelFactory(Application application, DemoRepository repository) {
        this.mApplication = application;
        this.mRepository = repository;
    }

    /**
     * The first call builds the factory with a new DemoRepository; later calls return that same
     * object and ignore their application argument.
     */
    public static AppViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (AppViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AppViewModelFactory(application, new DemoRepository());
                }
            }
        }
        return INSTANCE;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom also matches supertypes, so the order of the checks decides: a request
        // for ViewModel.class itself takes this first branch and gets a LoginViewModel.
        if (modelClass.isAssignableFrom(LoginViewModel.class)) {
            return (T) new LoginViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(RegisterAndBindPhoneViewModel.class)) {
            return (T) new RegisterAndBindPhoneViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(ForgotPasswordViewModel.class)) {
            return (T) new ForgotPasswordViewModel(mApplication, mRepository);
        }
        // Every other class ends here; super.create is never reached, so view models with
        // no-argument constructors cannot be built through this factory.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
