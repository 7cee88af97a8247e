/*
 * An instrument picker uses two lists: categories, and the instruments of the chosen category. In
 * onCreate, the data is read once from assets/instrument.json into categories, then setData fills
 * both adapters, starting with the first category's instruments. Tapping a category swaps the
 * instrument list. Tapping an instrument marks it and reports its index. Reset clears both
 * selections, restores the first category and reports 0.
 */
package com.hello.music.ui.practice.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hello.music.databinding.DialogInstrumentBinding;
import com.hello.music.ui.practice.adapter.InstrumentAdapter;
import com.hello.music.ui.practice.adapter.InstrumentCategoryAdapter;
import com.hello.music.ui.practice.entity.Instrument;
import com.hello.music.ui.practice.entity.InstrumentCategory;
import com.hello.music.utils.UIUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class InstrumentDialog extends Dialog {
    private OnSelectedListener listener;
    private DialogInstrumentBinding binding;
    private InstrumentCategoryAdapter categoryAdapter;
    private InstrumentAdapter instrumentAdapter;
    private List<InstrumentCategory> categories;
    private int orientation = Configuration.ORIENTATION_PORTRAIT;

    public InstrumentDialog(@NonNull Context context) {
        super(context);
    }

    public InstrumentDialog(@NonNull Context context,int orientation) {
        super(context);

        this.orientation = orientation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setCancelable(true);
        // Back closes the dialog, but outside taps do not.
        setCanceledOnTouchOutside(false);

        binding = DialogInstrumentBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // Width is fixed at 340dp. Height is 310dp in landscape, otherwise 60% of the window
        // height, e.g. 2000px gives 1200px.
        lp.width = UIUtil.dp2px(getContext(), 340);
        if(orientation==Configuration.ORIENTATION_LANDSCAPE){
            lp.height = UIUtil.dp2px(getContext(), 310);
        }else{
            lp.height = (int)(UIUtil.getWindowHeight(getContext()) * 0.6);
        }

        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Order matters: initViews creates the adapters that initListener attaches to and setData
        // fills.
        initViews();
        initListener();
        initData();

        setData();
    }

    private void initViews() {
        categoryAdapter = new InstrumentCategoryAdapter();
        binding.categoryRv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.categoryRv.setAdapter(categoryAdapter);

        instrumentAdapter = new InstrumentAdapter();
        binding.itemRv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.itemRv.setAdapter(instrumentAdapter);
    }

    private void initListener() {
        binding.closeView.setOnClickListener(view -> {
            // Dialog.onBackPressed cancels a cancelable dialog, so close goes through cancel
            // rather than a plain dismiss.
            onBackPressed();
        });

        binding.resetView.setOnClickListener(view -> {
            // Reset repopulates from the cached categories; the asset is not read again.
            categoryAdapter.reset();
            instrumentAdapter.reset();
            setData();

            if(null != listener) listener.onSelected(0);
        });

        categoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            InstrumentCategory category = categoryAdapter.getItem(position);
            categoryAdapter.setSelectedCategory(category.category);
            // A full refresh lets both the old and the new highlighted rows redraw.
            categoryAdapter.notifyDataSetChanged();

            // Only the instrument list changes; the instrument adapter's selected index is not
            // touched here.
            instrumentAdapter.setNewInstance(category.list);
        });

        instrumentAdapter.setOnItemClickListener((adapter, view, position) -> {
            Instrument item = instrumentAdapter.getItem(position);
            // Selection and the callback use the item's index field, not its row position, so the
            // value does not depend on the category shown.
            instrumentAdapter.setSelectedIndex(item.index);
            instrumentAdapter.notifyDataSetChanged();

            if(null != listener) listener.onSelected(item.index);
        });
    }

    private void initData() {
        categories = loadInstrumentData();
    }

    private void setData() {
        // A null list, from a failed read or from Gson parsing empty content, or an empty array
        // leaves both lists blank.
        if(null == categories || categories.isEmpty()) return;

        categoryAdapter.setNewInstance(categories);
        instrumentAdapter.setNewInstance(categories.get(0).list);
    }

    /**
     * 获取乐器数据
     */
    private List<InstrumentCategory> loadInstrumentData(){
        // The whole asset is loaded into memory before parsing.
        try {
            //从assets目录中读取乐器数据
            InputStreamReader isr = new InputStreamReader(getContext().getAssets().open("instrument.json"), "UTF-8");
            BufferedReader br = new BufferedReader(isr);
            StringBuilder builder = new StringBuilder();
            String line = null;
            // readLine drops line breaks; JSON does not need them, since raw newlines cannot
            // appear inside JSON strings.
            while ((line = br.readLine()) != null){
                builder.append(line);
            }
            br.close();
            isr.close();

            //解析出乐器数据
            String json = builder.toString();
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic List<InstrumentCategory> type so
            // Gson builds InstrumentCategory elements.
            List<InstrumentCategory> videoRooms = gson.fromJson(json, new TypeToken<List<InstrumentCategory>>(){}.getType());

            return videoRooms;
        } catch (IOException e) {
            // A read failure yields null, which setData treats as no data.
            return null;
        }
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped instrument's index field, or 0 after reset.
     */
    public interface OnSelectedListener {
        void onSelected(int index);
    }
}
