/*
 * Holds the acco radio group and three radio buttons of the popup_follow_way layout as public
 * final fields, with static inflate and bind factories around them. Overloads without a component
 * use DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which call
 * ViewDataBinding with R.layout.popup_follow_way. A concrete subclass supplies all four views
 * once, in its constructor.
 */
package com.hello.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hello.music.R;

public abstract class PopupFollowWayBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton accoBothRb;
    @NonNull
    public final RadioGroup accoGroup;
    @NonNull
    public final RadioButton accoLeftRb;
    @NonNull
    public final RadioButton accoRightRb;
    /**
     * Parameters follow alphabetical field order, not layout order, so a subclass must pass
     * accoBothRb first.
     */
    protected PopupFollowWayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadioButton accoBothRb, RadioGroup accoGroup, RadioButton accoLeftRb, RadioButton accoRightRb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accoBothRb = accoBothRb;
        this.accoGroup = accoGroup;
        this.accoLeftRb = accoLeftRb;
        this.accoRightRb = accoRightRb;
    }
    @NonNull
    public static PopupFollowWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupFollowWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated root is added to root; the binding is returned
        // either way.
        return ViewDataBinding.<PopupFollowWayBinding>inflateInternal(inflater, R.layout.popup_follow_way, root, attachToRoot, component);
    }
    @NonNull
    public static PopupFollowWayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupFollowWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so no container layout params apply.
        return ViewDataBinding.<PopupFollowWayBinding>inflateInternal(inflater, R.layout.popup_follow_way, null, false, component);
    }
    @NonNull
    public static PopupFollowWayBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupFollowWayBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing hierarchy; view must be the root inflated from popup_follow_way for
        // the cast to hold.
        return (PopupFollowWayBinding)bind(component, view, R.layout.popup_follow_way);
    }
}
