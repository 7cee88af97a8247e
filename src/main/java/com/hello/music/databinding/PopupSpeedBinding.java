/*
 * Exposes the add and sub image views and the nor text view of the popup_speed layout as public
 * final fields, with static factories that inflate R.layout.popup_speed or bind an existing root.
 * The non-deprecated overloads fill in DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones that call ViewDataBinding.
 */
package com.hello.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hello.music.R;

public abstract class PopupSpeedBinding extends ViewDataBinding {
    @NonNull
    public final ImageView addView;
    @NonNull
    public final TextView norView;
    @NonNull
    public final ImageView subView;
    /**
     * Sets the views once; subclasses must pass addView, norView and subView in that order.
     */
    protected PopupSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView addView, TextView norView, ImageView subView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addView = addView;
        this.norView = norView;
        this.subView = subView;
    }
    @NonNull
    public static PopupSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout, attaching it to root when attachToRoot is true, and returns its
        // binding.
        return ViewDataBinding.<PopupSpeedBinding>inflateInternal(inflater, R.layout.popup_speed, root, attachToRoot, component);
    }
    @NonNull
    public static PopupSpeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so nothing is attached and no container layout params apply.
        return ViewDataBinding.<PopupSpeedBinding>inflateInternal(inflater, R.layout.popup_speed, null, false, component);
    }
    @NonNull
    public static PopupSpeedBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupSpeedBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of a popup_speed hierarchy.
        return (PopupSpeedBinding)bind(component, view, R.layout.popup_speed);
    }
}
