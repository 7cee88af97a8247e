/*
 * Shows a bottom-anchored dialog that lists the supported instruments in a two-column grid, lets
 * the user pick one, and opens ConnectStateActivity for the picked type. onCreate sets up the
 * window, the adapter and the fixed two-entry list held in data. Each time the window regains
 * focus, notifyDataChanged reads the current MIDI connection through MidiHelper and
 * ConnectDeviceManager, marks only the matching entry as connected, and redraws the grid.
 */
package com.hello.music.ui.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.hello.music.R;
import com.hello.music.databinding.DialogKeyboardBinding;
import com.hello.music.ui.main.activity.ConnectStateActivity;
import com.hello.music.ui.main.adapter.SupportDeviceStateAdapter;
import com.hello.music.ui.main.entity.SupportDeviceState;
import com.hello.music.utils.ConnectDeviceManager;
import com.hello.music.utils.UIUtil;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.lorberio.miditools.midi.MidiHelper;

import java.util.ArrayList;
import java.util.List;

public class KeyboardDialog extends Dialog {
    private DialogKeyboardBinding binding;
    private SupportDeviceStateAdapter stateAdapter;
    private List<SupportDeviceState> data;

    public KeyboardDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        // The back key can still close the dialog, but a tap outside it cannot.
        setCanceledOnTouchOutside(false);
        binding = DialogKeyboardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Takes 64% of the height from UIUtil.getWindowHeight and truncates it to int, so 2000 px
        // gives 1280 px.
        wl.height = (int) (UIUtil.getWindowHeight(getContext()) * 0.64);
        wl.gravity = Gravity.BOTTOM;
        // Replaces the default dialog background with a zero-alpha color, so only the inflated
        // layout is drawn.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setAttributes(wl);
        // Clears the decor padding so the content can use the full MATCH_PARENT width set above.
        window.getDecorView().setPadding(0, 0, 0, 0);
        binding.closeView.setOnClickListener(v -> dismiss());
        binding.addView.setOnClickListener(v -> {
            // If the adapter reports no selected entry, the tap does nothing.
            SupportDeviceState selectedDevice = stateAdapter.getSelectedDevice();
            if (selectedDevice != null) {
                ConnectStateActivity.startActivity(getContext(), selectedDevice.type);
            }
        });

        binding.deviceRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The span count of 2 must match the GridLayoutManager above, or the spacing is worked out
        // for the wrong number of columns.
        binding.deviceRv.addItemDecoration(new GridSpacingItemDecoration(2, UIUtil.dp2px(getContext(), 16.0F), true));
        data = new ArrayList<>();
        stateAdapter = new SupportDeviceStateAdapter(data);
        stateAdapter.setOnItemClickListener((adapter, view, position) -> {
            stateAdapter.setSelect(position);
        });
        binding.deviceRv.setAdapter(stateAdapter);
        View footerView = getLayoutInflater().inflate(R.layout.footer_not_more_support_device, binding.deviceRv, false);
        stateAdapter.addFooterView(footerView);
        initSupportDeviceData();
        // Needed because data was filled after the adapter was built.
        stateAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化支持的设备数据
     */
    private void initSupportDeviceData() {
        // type 1 = piano, 2 = drum; state 0 = not connected
        SupportDeviceState pianoState = new SupportDeviceState(1, getContext().getString(R.string.dialog_device_piano), 0);
        // Piano starts selected, so the add button has a selection before any tap.
        pianoState.isSelected = true;
        SupportDeviceState drumState = new SupportDeviceState(2, getContext().getString(R.string.dialog_device_drum), 0);
        data.add(pianoState);
        data.add(drumState);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus returns when the dialog first shows and again when the user comes back from
        // ConnectStateActivity, so connection states refresh at those times.
        if (hasFocus) {
            notifyDataChanged();
        }
    }

    private void notifyDataChanged() {
        if (!isShowing()) {
            return;
        }
        MidiHelper midiHelper = MidiHelper.getInstance(getContext());
        String connectedDeviceProduct = midiHelper.getConnectedDeviceProduct();
        // For example, if the product maps to type 2, the drum entry gets 1 or 0 from isConnected
        // and piano is reset to 0. Because the two types differ, at most one entry shows as
        // connected.
        int connectedDeviceType = ConnectDeviceManager.getInstance().getConnectedDeviceType(connectedDeviceProduct);
        for (SupportDeviceState supportDeviceState : data) {
            if (supportDeviceState.type == connectedDeviceType) {
                supportDeviceState.state = midiHelper.isConnected() ? 1 : 0;
            } else {
                supportDeviceState.state = 0;
            }
        }
        stateAdapter.notifyDataSetChanged();
    }
}
