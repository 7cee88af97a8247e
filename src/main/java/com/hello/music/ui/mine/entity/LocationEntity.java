/*
 * A country, province or city, with the places inside it.
 */
package com.hello.music.ui.mine.entity;

import java.util.ArrayList;
import java.util.List;

public class LocationEntity {
    private int id;
    private String name;
    private List<LocationEntity> children = new ArrayList<>();

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<LocationEntity> getChildren() {
        return children;
    }
}
