// Stand-in for the SeeScore library: a score read from partwise MusicXML (.xml, or zipped .mxl) with the JDK's XML parser.
package uk.co.braredor.sscore;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import uk.co.braredor.sscore.ex.ScoreException;

public class SScore {
    private static final int[] STEP_SEMITONES = {9, 11, 0, 2, 4, 5, 7};

    /** A note as written: untransposed MIDI pitch, start and length in quarter notes from its bar's start. */
    public static class NoteItem extends TimedItem {
        public final int part, staff, pitch;
        public final double start;
        public double len;

        NoteItem(int item_h, int part, int staff, int pitch, double start, double len) {
            super(item_h);
            this.part = part;
            this.staff = staff;
            this.pitch = pitch;
            this.start = start;
            this.len = len;
        }
    }

    /** One bar of all parts: length in quarters, time signature, quarter-note tempo (0 = none) and items per part. */
    public static class Measure {
        public double len;
        public int beats, beatType;
        public float bpm;
        public final List<List<TimedItem>> parts = new ArrayList<>();
    }

    public static class BarContents {
        public final Item[] items;

        BarContents(List<TimedItem> items) {
            this.items = items.toArray(new Item[0]);
        }
    }

    public final List<Measure> bars = new ArrayList<>();
    private final Header header = new Header();
    private Tempo tempo;
    private int transpose;
    private int handles = 10000;

    public static String getVersion() {
        return "stand-in 1.0";
    }

    public static SScore load(File file) throws Exception {
        try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
            in.mark(4);
            boolean zip = in.read() == 'P' && in.read() == 'K';
            in.reset();
            if (!zip) {
                return new SScore(in);
            }
            ZipInputStream z = new ZipInputStream(in);
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                String n = e.getName();
                if (!n.startsWith("META-INF") && (n.endsWith(".xml") || n.endsWith(".musicxml"))) {
                    return new SScore(z);
                }
            }
            throw new ScoreException("no score in " + file);
        }
    }

    private SScore(InputStream in) throws Exception {
        DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        db.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
        Document doc = db.parse(in);
        Element root = doc.getDocumentElement();
        header.work_title = first(root, "work-title");
        if (header.work_title == null) {
            header.work_title = first(root, "movement-title");
        }
        NodeList creators = root.getElementsByTagName("creator");
        for (int i = 0; i < creators.getLength(); i++) {
            Element c = (Element) creators.item(i);
            if (header.composer == null || "composer".equals(c.getAttribute("type"))) {
                header.composer = c.getTextContent().trim();
            }
        }
        Map<String, Integer> unpitched = new HashMap<>();
        NodeList insts = root.getElementsByTagName("midi-instrument");
        for (int i = 0; i < insts.getLength(); i++) {
            Element m = (Element) insts.item(i);
            String key = text(m, "midi-unpitched");
            if (key != null) {
                unpitched.put(m.getAttribute("id"), Integer.parseInt(key.trim()) - 1);
            }
        }
        List<Element> parts = children(root, "part");
        for (int p = 0; p < parts.size(); p++) {
            readPart(parts.get(p), p, unpitched);
        }
        if (bars.isEmpty()) {
            throw new ScoreException("no bars");
        }
        float bpm = 0;
        for (int i = bars.size() - 1; i >= 0; i--) {
            bpm = bars.get(i).bpm > 0 ? bars.get(i).bpm : bpm;
        }
        Measure prev = null;
        for (Measure m : bars) {
            while (m.parts.size() < parts.size()) {
                m.parts.add(new ArrayList<>());
            }
            if (m.beats == 0) {
                m.beats = prev == null ? 4 : prev.beats;
                m.beatType = prev == null ? 4 : prev.beatType;
            }
            if (m.bpm == 0) {
                m.bpm = prev == null ? bpm : prev.bpm;
            }
            if (m.len == 0) {
                m.len = 4.0 * m.beats / m.beatType;
            }
            prev = m;
        }
    }

    private void readPart(Element part, int p, Map<String, Integer> unpitched) {
        double divisions = 1;
        Map<Integer, NoteItem> ties = new HashMap<>();
        List<Element> measures = children(part, "measure");
        for (int b = 0; b < measures.size(); b++) {
            if (bars.size() <= b) {
                bars.add(new Measure());
            }
            Measure m = bars.get(b);
            while (m.parts.size() <= p) {
                m.parts.add(new ArrayList<>());
            }
            List<TimedItem> items = m.parts.get(p);
            double pos = 0, last = 0;
            for (Element e : children(measures.get(b), null)) {
                switch (e.getTagName()) {
                    case "attributes":
                        divisions = num(e, "divisions", divisions);
                        Element key = child(e, "key");
                        if (key != null && text(key, "fifths") != null) {
                            items.add(new KeySigItem(handles++, (int) num(key, "fifths", 0)));
                        }
                        Element time = child(e, "time");
                        if (time != null && text(time, "beats") != null) {
                            int beats = 0;
                            for (String s : text(time, "beats").split("\\+")) {
                                beats += Integer.parseInt(s.trim());
                            }
                            m.beats = beats;
                            m.beatType = (int) num(time, "beat-type", 4);
                        }
                        break;
                    case "direction":
                    case "sound":
                        readTempo(e, m);
                        break;
                    case "backup":
                        pos -= num(e, "duration", 0) / divisions;
                        break;
                    case "forward":
                        pos += num(e, "duration", 0) / divisions;
                        break;
                    case "note":
                        if (child(e, "grace") != null || child(e, "cue") != null) {
                            break;
                        }
                        double len = num(e, "duration", 0) / divisions;
                        boolean chord = child(e, "chord") != null;
                        double start = chord ? last : pos;
                        if (!chord) {
                            last = pos;
                            pos += len;
                        }
                        m.len = Math.max(m.len, pos);
                        int pitch = pitch(e, unpitched);
                        if (pitch < 0) {
                            break;
                        }
                        int staff = (int) num(e, "staff", 1) - 1;
                        boolean tieStart = false, tieStop = false;
                        for (Element t : children(e, "tie")) {
                            tieStart |= "start".equals(t.getAttribute("type"));
                            tieStop |= "stop".equals(t.getAttribute("type"));
                        }
                        int tieKey = staff * 128 + pitch;
                        NoteItem open = ties.remove(tieKey);
                        if (tieStop && open != null) {
                            open.len += len;
                        } else {
                            open = new NoteItem(handles++, p, staff, pitch, start, len);
                            items.add(open);
                        }
                        if (tieStart) {
                            ties.put(tieKey, open);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private void readTempo(Element e, Measure m) {
        NodeList mets = e.getElementsByTagName("metronome");
        if (mets.getLength() > 0) {
            Element met = (Element) mets.item(0);
            String unit = text(met, "beat-unit");
            int type = "whole".equals(unit) ? 1 : "half".equals(unit) ? 2 : "eighth".equals(unit) ? 8 : "16th".equals(unit) ? 16 : 4;
            boolean dot = child(met, "beat-unit-dot") != null;
            float perMinute = (float) num(met, "per-minute", 0);
            if (perMinute > 0) {
                m.bpm = perMinute * 4 / type * (dot ? 1.5f : 1f);
                if (tempo == null) {
                    tempo = new Tempo(Math.round(perMinute), type, dot, true);
                }
            }
        }
        List<Element> sounds = "sound".equals(e.getTagName()) ? Collections.singletonList(e) : children(e, "sound");
        for (Element s : sounds) {
            if (!s.getAttribute("tempo").isEmpty()) {
                m.bpm = Float.parseFloat(s.getAttribute("tempo"));
                if (tempo == null) {
                    tempo = new Tempo(Math.round(m.bpm), 4, false, false);
                }
            }
        }
    }

    private int pitch(Element note, Map<String, Integer> unpitched) {
        Element inst = child(note, "instrument");
        if (inst != null && unpitched.containsKey(inst.getAttribute("id"))) {
            return unpitched.get(inst.getAttribute("id"));
        }
        Element p = child(note, "pitch");
        String prefix = "";
        if (p == null) {
            p = child(note, "unpitched");
            prefix = "display-";
        }
        if (p == null || text(p, prefix + "step") == null) {
            return -1;
        }
        int step = "ABCDEFG".indexOf(text(p, prefix + "step").trim().toUpperCase());
        return 12 * ((int) num(p, prefix + "octave", 4) + 1) + STEP_SEMITONES[step] + (int) Math.round(num(p, "alter", 0));
    }

    private static List<Element> children(Element e, String name) {
        List<Element> list = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (name == null || name.equals(((Element) n).getTagName()))) {
                list.add((Element) n);
            }
        }
        return list;
    }

    private static Element child(Element e, String name) {
        List<Element> list = children(e, name);
        return list.isEmpty() ? null : list.get(0);
    }

    private static String text(Element e, String name) {
        Element c = child(e, name);
        return c == null ? null : c.getTextContent();
    }

    private static double num(Element e, String name, double def) {
        String t = text(e, name);
        try {
            return t == null ? def : Double.parseDouble(t.replaceAll("[^0-9.\\-]", ""));
        } catch (NumberFormatException ex) {
            return def;
        }
    }

    private static String first(Element root, String tag) {
        NodeList list = root.getElementsByTagName(tag);
        return list.getLength() == 0 ? null : list.item(0).getTextContent().trim();
    }

    public Header getHeader() {
        return header;
    }

    public boolean hasDefinedTempo() {
        return tempo != null;
    }

    public Tempo tempoAtStart() throws ScoreException {
        if (tempo == null) {
            throw new ScoreException("no tempo");
        }
        return tempo;
    }

    public TimeSig timeSigForBar(int bar) {
        Measure m = bars.get(bar);
        return new TimeSig(m.beats, m.beatType);
    }

    public int getTranspose() {
        return transpose;
    }

    public void setTranspose(int semitones) throws ScoreException {
        if (Math.abs(semitones) > 24) {
            throw new ScoreException("transpose out of range: " + semitones);
        }
        transpose = semitones;
    }

    public int numBars() {
        return bars.size();
    }

    public BarContents getBarContents(int part, int bar) {
        return new BarContents(bars.get(bar).parts.get(part));
    }

    public TimedItem getItemForHandle(int part, int bar, int item_h) {
        for (TimedItem item : bars.get(bar).parts.get(part)) {
            if (item.item_h == item_h) {
                return item;
            }
        }
        return null;
    }
}
