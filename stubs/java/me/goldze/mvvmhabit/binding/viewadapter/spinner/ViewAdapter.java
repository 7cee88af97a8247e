// Stand-in for me.goldze.mvvmhabit.binding.viewadapter.spinner.ViewAdapter (MVVMHabit fork, not
// served): fills a Spinner with the keys of its entries, selects the entry whose value is
// valueReply and passes a chosen entry to the command.
package me.goldze.mvvmhabit.binding.viewadapter.spinner;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ViewAdapter {
    /** resource and dropDownResource 0 mean the platform's plain spinner item layouts. */
    public static void onItemSelectedCommand(Spinner spinner, final List<IKeyAndValue> itemDatas, String valueReply,
            int resource, int dropDownResource, final BindingCommand<IKeyAndValue> bindingCommand) {
        if (itemDatas == null) {
            return;
        }
        List<String> keys = new ArrayList<>();
        for (IKeyAndValue item : itemDatas) {
            keys.add(item.getKey());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(spinner.getContext(),
                resource == 0 ? android.R.layout.simple_spinner_item : resource, keys);
        adapter.setDropDownViewResource(dropDownResource == 0 ? android.R.layout.simple_spinner_dropdown_item : dropDownResource);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (bindingCommand != null) {
                    bindingCommand.execute(itemDatas.get(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        for (int i = 0; i < itemDatas.size(); i++) {
            if (itemDatas.get(i).getValue().equals(valueReply)) {
                spinner.setSelection(i);
            }
        }
    }
}
