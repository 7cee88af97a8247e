/*
 * Plays the app's own synthesised sounds: a piano tone per MIDI note, a drum hit per drum note and
 * the count-in tick. Each sound is computed once as 16-bit mono PCM, written as a WAV file to the
 * cache folder and loaded into a SoundPool; the first play of a sound starts when it has loaded.
 */
package com.lorberio.miditools.sound;

import android.media.SoundPool;
import android.util.SparseIntArray;

import com.hello.music.app.MainApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Random;

public class SoundPlayUtils {

    private static final int RATE = 22050;
    private static final int TICK = 0, DRUM = 1000;
    private static final SparseIntArray sounds = new SparseIntArray();
    private static SoundPool soundPool;

    /**
     * @param index piano key 1..88 (MIDI note 21..108)
     */
    public static void play(int index) {
        play(index + 20, 1);
    }

    /**
     * @param type 1 piano, 2 drum kit
     */
    public static void play(int note, int type) {
        if (note > 0 && note < 128) {
            playSound(type == 2 ? DRUM + note : note);
        }
    }

    public static void playTime() {
        playSound(TICK);
    }

    private static synchronized void playSound(int sound) {
        if (soundPool == null) {
            soundPool = new SoundPool.Builder().setMaxStreams(10).build();
            soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> {
                if (status == 0) {
                    pool.play(sampleId, 1, 1, 1, 0, 1);
                }
            });
        }
        int id = sounds.get(sound);
        if (id != 0) {
            soundPool.play(id, 1, 1, 1, 0, 1);
            return;
        }
        File file = new File(MainApplication.getAppContext().getCacheDir(), "tone_" + sound + ".wav");
        try {
            if (!file.exists()) {
                writeWav(file, synth(sound));
            }
        } catch (IOException e) {
            file.delete();
            return;
        }
        sounds.put(sound, soundPool.load(file.getPath(), 1));
    }

    private static short[] synth(int sound) {
        double seconds = sound == TICK ? 0.06 : sound > DRUM ? 0.35 : 1.2;
        short[] pcm = new short[(int) (RATE * seconds)];
        Random noise = new Random(sound);
        for (int i = 0; i < pcm.length; i++) {
            double t = i / (double) RATE, v;
            if (sound == TICK) {
                v = Math.sin(2 * Math.PI * 1760 * t) * Math.exp(-60 * t);
            } else if (sound > DRUM) {
                // a pitched body (lower notes are the bigger drums) plus a noise burst
                double body = 50 + (sound - DRUM - 35) * 6;
                v = 0.6 * Math.sin(2 * Math.PI * body * t) * Math.exp(-14 * t)
                        + 0.4 * (noise.nextDouble() * 2 - 1) * Math.exp(-30 * t);
            } else {
                double f = 440 * Math.pow(2, (sound - 69) / 12.0);
                v = (Math.sin(2 * Math.PI * f * t) + 0.3 * Math.sin(4 * Math.PI * f * t)) / 1.3 * Math.exp(-3 * t);
            }
            // 5 ms fade-in avoids a click at the start
            pcm[i] = (short) (v * Math.min(1, t / 0.005) * 0.6 * Short.MAX_VALUE);
        }
        return pcm;
    }

    private static void writeWav(File file, short[] pcm) throws IOException {
        ByteBuffer buf = ByteBuffer.allocate(44 + pcm.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        buf.put("RIFF".getBytes()).putInt(36 + pcm.length * 2).put("WAVE".getBytes());
        buf.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16);
        buf.put("data".getBytes()).putInt(pcm.length * 2);
        for (short s : pcm) {
            buf.putShort(s);
        }
        try (OutputStream os = new FileOutputStream(file)) {
            os.write(buf.array());
        }
    }
}
