// Stand-in for me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter (MVVMHabit fork, not
// served): binding adapters that run a BindingCommand on a click or a text change.
package me.goldze.mvvmhabit.binding.viewadapter.view;

import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ViewAdapter {
    /** Clicks closer than this to the last handled one are dropped when throttled. */
    private static final long CLICK_INTERVAL = 1000;

    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        view.setOnClickListener(new View.OnClickListener() {
            private long last = -CLICK_INTERVAL;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (isThrottleFirst && now - last < CLICK_INTERVAL) {
                    return;
                }
                last = now;
                if (clickCommand != null) {
                    clickCommand.execute();
                }
            }
        });
    }

    /** Runs the command after each text change, when bound text fields already hold the new text. */
    public static void onTextChangeCommand(TextView view, final BindingCommand command) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (command != null) {
                    command.execute();
                }
            }
        });
    }
}
