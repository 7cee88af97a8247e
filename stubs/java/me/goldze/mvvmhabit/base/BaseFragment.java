// Stand-in for me.goldze.mvvmhabit.base.BaseFragment (MVVMHabit fork, not served). onCreate runs
// initParam; the view is the layout of initContentView, bound to the view model (the class named
// by the second type argument) as variable initVariableId; then initBar, initView, initData and
// initViewObservable run. It carries out the view model's dialog, start-screen and finish requests.
package me.goldze.mvvmhabit.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.afollestad.materialdialogs.MaterialDialog;

import me.goldze.mvvmhabit.utils.MaterialDialogUtils;

public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    protected V binding;
    protected VM viewModel;
    private MaterialDialog dialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = (VM) new ViewModelProvider(this).get(BaseViewModel.modelClassOf(this));
        LifecycleOwner owner = getViewLifecycleOwner();
        binding.setVariable(initVariableId(), viewModel);
        binding.setLifecycleOwner(owner);
        BaseViewModel.UIChangeLiveData uc = viewModel.getUC();
        uc.showDialogEvent.observe(owner, this::showDialog);
        uc.dismissDialogEvent.observe(owner, v -> dismissDialog());
        uc.startActivityEvent.observe(owner, this::startActivity);
        uc.finishEvent.observe(owner, v -> requireActivity().finish());
        initBar();
        initView();
        initData();
        initViewObservable();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissDialog();
        if (binding != null) {
            binding.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }

    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /** The binding variable id the view model is set to; 0 sets nothing. */
    public abstract int initVariableId();

    public void initParam() {
    }

    public void initBar() {
    }

    public void initView() {
    }

    public void initData() {
    }

    public void initViewObservable() {
    }

    public void showDialog(String title) {
        if (dialog == null) {
            dialog = MaterialDialogUtils.showIndeterminateProgressDialog(requireActivity(), title, true).build();
        } else {
            dialog.setContent(title);
        }
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getContext(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
