/*
 * Inflates either a piano keyboard (type 1) or a drum kit (type 2) into the given parent and
 * routes its touch callbacks to one KeyTouchListener. Each key-down is tagged with the instrument
 * type. The inflated view is kept so callers can mark which key should be pressed.
 */
package com.hello.music.ui.practice.activity;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.hello.music.databinding.LayoutStaffDrumkitBinding;
import com.hello.music.databinding.LayoutStaffPianoBinding;
import com.hello.music.ui.practice.view.DrumKitView;
import com.lorberio.miditools.keyboard.KeyView;
import com.lorberio.miditools.keyboard.PianoKeyBoard;

/**
 * 根据乐器类型动态加载键盘布局
 */
public class KeyboardCtrl {

    /**
     * Null when the constructor type is neither 1 nor 2, which is why setHitKeyShouldPress checks
     * it first.
     */
    private KeyView keyView;

    public KeyboardCtrl(LayoutInflater inflater, ViewGroup parent, int type, KeyTouchListener listener) {
        if (type == 1) {
            LayoutStaffPianoBinding piano = LayoutStaffPianoBinding.inflate(inflater, parent, true);
            this.keyView = piano.keyboard;
            piano.keyboard.setKeyListener(new PianoKeyBoard.KeyListener() {
                @Override
                public void currentFirstKeyPosition(int position) {
                }

                @Override
                public void onKeyPressed(int key) {
                    listener.onKeyDown(key, 1);
                }

                @Override
                public void onKeyUp(int key) {
                    listener.onKeyUp(key);
                }
            });
         } else if (type == 2) {
            LayoutStaffDrumkitBinding drum = LayoutStaffDrumkitBinding.inflate(inflater, parent, true);
            this.keyView = drum.keyboard;
            // The drum kit reports only clicks, so with type 2 the listener never receives
            // onKeyUp.
            drum.keyboard.setOnClickListener((DrumKitView.OnClickListener) key -> listener.onKeyDown(key, 2));
        }
    }

    public void setHitKeyShouldPress(int pitch, boolean isPress, int fingering){
        if(null != keyView) {
            keyView.setKeyShouldPress(pitch, isPress, fingering);
        }
    }

    /**
     * 琴键被触发的接口
     */
    public interface KeyTouchListener{

        void onKeyDown(int pitch, int type);

        void onKeyUp(int pitch);
    }
}
