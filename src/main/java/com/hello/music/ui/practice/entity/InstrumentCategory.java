/*
 * Data holder for a category: its name, its number and the instruments in it.
 */
package com.hello.music.ui.practice.entity;

import java.util.List;

public class InstrumentCategory {
    public String name;
    public String enName;
    public int category;
    public List<Instrument> list;
}
