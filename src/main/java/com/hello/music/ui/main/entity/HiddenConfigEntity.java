/*
 * Holds two flags. Gson reads the is_hidden_community key into isHiddenCommunity through
 * SerializedName.
 */
package com.hello.music.ui.main.entity;

import com.google.gson.annotations.SerializedName;

public class HiddenConfigEntity {

    @SerializedName("is_hidden_community")
    private boolean isHiddenCommunity;

    /**
     * Has no annotation, so Gson matches it by its field name, and renaming it changes which key
     * is read.
     */
    private boolean is_hidden_drum;

    public boolean isHiddenCommunity() {
        return isHiddenCommunity;
    }

    public void setHiddenCommunity(boolean hiddenCommunity) {
        isHiddenCommunity = hiddenCommunity;
    }

    public boolean isIs_hidden_drum() {
        return is_hidden_drum;
    }

    public void setIs_hidden_drum(boolean is_hidden_drum) {
        this.is_hidden_drum = is_hidden_drum;
    }
}
