/*
 * Exposes the start, end and cancel text views of the popup_loop layout as public final fields and
 * offers static factories that inflate R.layout.popup_loop or bind an existing root. Public
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones,
 * which do the inflation or lookup through ViewDataBinding.
 */
package com.hello.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hello.music.R;

public abstract class PopupLoopBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelView;
    @NonNull
    public final TextView endView;
    @NonNull
    public final TextView startView;
    /**
     * Views are set here once and never reassigned; the subclass must pass them in this order.
     */
    protected PopupLoopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView cancelView, TextView endView, TextView startView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelView = cancelView;
        this.endView = endView;
        this.startView = startView;
    }
    @NonNull
    public static PopupLoopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupLoopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Delegates to ViewDataBinding.inflateInternal, which inflates the layout under root and
        // returns its binding.
        return ViewDataBinding.<PopupLoopBinding>inflateInternal(inflater, R.layout.popup_loop, root, attachToRoot, component);
    }
    @NonNull
    public static PopupLoopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupLoopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach false gives a standalone root with no container layout params.
        return ViewDataBinding.<PopupLoopBinding>inflateInternal(inflater, R.layout.popup_loop, null, false, component);
    }
    @NonNull
    public static PopupLoopBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupLoopBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a popup_loop hierarchy.
        return (PopupLoopBinding)bind(component, view, R.layout.popup_loop);
    }
}
