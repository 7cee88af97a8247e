/*
 * Holds the display state for a payment or recharge result screen: a mode flag, a result flag, an
 * icon and three text fields the view binds to. Both commands only close the screen.
 */
package com.hello.music.ui.mine.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.hello.music.R;
import com.hello.music.data.DemoRepository;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class PayViewModel extends BaseViewModel<DemoRepository> {
    public ObservableField<Boolean> isPayOrRecharge=new ObservableField<>(true);
    public ObservableField<Boolean> result=new ObservableField<>(true);
    /**
     * The icon defaults to the VIP background image until a caller sets another resource id.
     */
    public ObservableField<Integer> icon=new ObservableField<>(R.mipmap.bg_vip);
    public ObservableField<String> actionStr=new ObservableField<>();
    public ObservableField<String> tipsStr=new ObservableField<>();
    public ObservableField<String> actionStr2=new ObservableField<>();

    /**
     * Retrying and checking the result both just call finish(), so this screen never navigates on
     * its own.
     */
    public BindingCommand rePayOrRecharge=new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });
    public BindingCommand successToCheck=new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });
    public PayViewModel(Application application) {
        super(application);
    }

    public PayViewModel(Application application, DemoRepository repository) {
        super(application, repository);
    }


}
