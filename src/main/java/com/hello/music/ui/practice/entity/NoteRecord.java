/*
 * Holds a note's MIDI pitch, start time and duration and tests whether a time falls inside it.
 * Records built from a pitch alone or from a Note take the current wall-clock milliseconds as
 * their start.
 */
package com.hello.music.ui.practice.entity;

import uk.co.braredor.sscore.playdata.Note;

public class NoteRecord {
    /**
     * 纠错范围
     */
    private final int faultTolerance = 100;
    public int midiPitch;
    public long timestamp;
    public int duration;
    private int item_h;
    public Note note;

    public NoteRecord(int midiPitch, int duration, int item_h) {
        this.midiPitch = midiPitch;
        this.duration = duration;
        this.timestamp = System.currentTimeMillis();
        this.item_h = item_h;
    }

    public NoteRecord(int midiPitch, int duration, long t0) {
        this.midiPitch = midiPitch;
        this.duration = duration;
        this.timestamp = t0;
    }

    public NoteRecord(Note note) {
        this.note = note;
        this.midiPitch = note.midiPitch;
        this.duration = note.duration;
        this.timestamp = System.currentTimeMillis();
        this.item_h = note.item_h;
    }

    /**
     * Zero duration matches only the exact start. Otherwise the span widens by 100 on each side:
     * start 1000 with duration 200 accepts 900 to 1300.
     */
    public boolean inRange(long time) {
        if (duration == 0)
            return time == this.timestamp;

        return time >= timestamp - faultTolerance &&
                time <= timestamp + duration + faultTolerance;
    }

    @Override
    public boolean equals(Object obj) {
        // Only item_h is compared, and the t0 constructor leaves it at 0.
        boolean eq = obj instanceof NoteRecord && item_h == ((NoteRecord) obj).item_h;
        return eq;
    }

    public static NoteRecord convert2NoteRecord(Note note) {
        return new NoteRecord(note);
    }
}
