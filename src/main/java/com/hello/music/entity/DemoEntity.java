/*
 * The network list template's item data; an item travels to DetailFragment as a Parcelable.
 */
package com.hello.music.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The outer class has no fields and only hosts ItemsEntity.
 */
public class DemoEntity {

    /**
     * Parcelable so an item can be put in a Bundle.
     */
    public static class ItemsEntity implements Parcelable {
        private int id;
        private String name;

        public ItemsEntity(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        @Override
        public int describeContents() {
            // 0 because no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes id and then name; createFromParcel must read them back in exactly this order.
            dest.writeInt(id);
            dest.writeString(name);
        }

        public static final Creator<ItemsEntity> CREATOR = new Creator<ItemsEntity>() {
            @Override
            public ItemsEntity createFromParcel(Parcel source) {
                // Java evaluates arguments left to right, so readInt runs before readString,
                // matching the write order.
                return new ItemsEntity(source.readInt(), source.readString());
            }

            @Override
            public ItemsEntity[] newArray(int size) {
                // Returns an array of the given size, every element null.
                return new ItemsEntity[size];
            }
        };
    }
}
