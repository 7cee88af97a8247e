/*
 * Exposes two checkboxes and two text views of the popup_more layout as public final fields, plus
 * static factories that inflate R.layout.popup_more or wrap an existing root. Overloads without a
 * component supply DataBindingUtil.getDefaultComponent() and forward to the deprecated variants,
 * where ViewDataBinding does the work.
 */
package com.hello.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hello.music.R;

public abstract class PopupMoreBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox accoView;
    @NonNull
    public final CheckBox delayCb;
    @NonNull
    public final TextView toneView;
    @NonNull
    public final TextView trackView;
    /**
     * The four views are fixed for the binding's life; their order here, accoView, delayCb,
     * toneView, trackView, is the order subclasses must pass.
     */
    protected PopupMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox accoView, CheckBox delayCb, TextView toneView, TextView trackView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accoView = accoView;
        this.delayCb = delayCb;
        this.toneView = toneView;
        this.trackView = trackView;
    }
    @NonNull
    public static PopupMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout, optionally attaching it to root, and returns the binding built for
        // it.
        return ViewDataBinding.<PopupMoreBinding>inflateInternal(inflater, R.layout.popup_more, root, attachToRoot, component);
    }
    @NonNull
    public static PopupMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the root view carries no container layout params.
        return ViewDataBinding.<PopupMoreBinding>inflateInternal(inflater, R.layout.popup_more, null, false, component);
    }
    @NonNull
    public static PopupMoreBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupMoreBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects view to be the root of a popup_more hierarchy; otherwise the cast does not hold.
        return (PopupMoreBinding)bind(component, view, R.layout.popup_more);
    }
}
