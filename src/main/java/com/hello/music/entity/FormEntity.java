/*
 * The form template's record; each setter notifies its observers so the bound views refresh.
 */
package com.hello.music.entity;

import androidx.databinding.BaseObservable;

/**
 * Observable record; fields start null until a setter runs.
 */
public class FormEntity extends BaseObservable {
    private String name;
    private String sex;
    private String bir;
    /**
     * Boxed, so getMarry returns null until setMarry is called, and unboxing that null throws
     * NullPointerException.
     */
    private Boolean marry;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        // notifyChange reports every property as changed, so all bindings to this entity refresh,
        // not just the name.
        notifyChange();
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
        notifyChange();
    }

    public String getBir() {
        return bir;
    }

    public void setBir(String bir) {
        this.bir = bir;
        notifyChange();
    }

    public Boolean getMarry() {
        return marry;
    }

    public void setMarry(Boolean marry) {
        // Storing null is allowed and still notifies observers.
        this.marry = marry;
        notifyChange();
    }
}
