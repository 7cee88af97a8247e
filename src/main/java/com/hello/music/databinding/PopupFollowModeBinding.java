/*
 * Exposes the three views of the popup_follow_mode layout as public final fields and provides
 * static factories that inflate that layout or wrap an already inflated root. The overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones, which do the work through ViewDataBinding.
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
import com.hello.music.ui.practice.view.BubbleLayout;

public abstract class PopupFollowModeBinding extends ViewDataBinding {
    @NonNull
    public final BubbleLayout bubbleLayout;
    @NonNull
    public final CheckBox followCb;
    @NonNull
    public final TextView scoreText;
    /**
     * _localFieldCount is the number of observable fields the binding tracks; the three views
     * arrive already looked up from the hierarchy.
     */
    protected PopupFollowModeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BubbleLayout bubbleLayout, CheckBox followCb, TextView scoreText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bubbleLayout = bubbleLayout;
        this.followCb = followCb;
        this.scoreText = scoreText;
    }
    @NonNull
    public static PopupFollowModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupFollowModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.popup_follow_mode and returns the binding created for it; with
        // attachToRoot false, root only supplies layout params.
        return ViewDataBinding.<PopupFollowModeBinding>inflateInternal(inflater, R.layout.popup_follow_mode, root, attachToRoot, component);
    }
    @NonNull
    public static PopupFollowModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupFollowModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the new root gets no container layout params and is not attached.
        return ViewDataBinding.<PopupFollowModeBinding>inflateInternal(inflater, R.layout.popup_follow_mode, null, false, component);
    }
    @NonNull
    public static PopupFollowModeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupFollowModeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a popup_follow_mode hierarchy.
        return (PopupFollowModeBinding)bind(component, view, R.layout.popup_follow_mode);
    }
}
