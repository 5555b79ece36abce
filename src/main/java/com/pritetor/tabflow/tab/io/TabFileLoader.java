/*
 * Converts the bytes of a Guitar Pro 3, 4 or 5 file into an AppContext song. load builds a fresh
 * loader whose read walks the file strictly in order: the version header, the info strings, the
 * channel table, the measure headers, the tracks, and then every track's measure for each measure
 * in turn. beat, note, mixTable and bend each consume one nested block. All of them share the
 * little-endian cursor b and the version fields set at the start of read, which decide every later
 * block size. Tempo changes that mixTable finds are collected in tempos and folded into the
 * measure headers once all beats are read.
 */
package com.pritetor.tabflow.tab.io;

import app.event.EventFactory;
import app.model.AppContext;
import app.model.Measure;
import app.model.MeasureHeader;
import app.model.Note;
import app.model.TabCollection;
import app.model.TabInfo;
import app.model.Track;
import app.model.Voice;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import song.validation.SongException;
import song.validation.SongValidator;
import song.validation.ValidationException;

/**
 * Reads a Guitar Pro 3, 4 or 5 file into an AppContext (960 ticks per quarter note). Only what
 * the song model holds is kept; everything else is skipped by its size.
 */
public class TabFileLoader {
    /**
     * Only these exact 24-character headers are accepted, so every other version stops at the
     * check in read.
     */
    private static final List<String> VERSIONS = Arrays.asList("FICHIER GUITAR PRO v3.00",
            "FICHIER GUITAR PRO v4.00", "FICHIER GUITAR PRO v4.06", "FICHIER GUITAR PRO L4.06",
            "FICHIER GUITAR PRO v5.00", "FICHIER GUITAR PRO v5.10");

    /**
     * A single cursor over the whole file, so every helper must consume exactly its block's bytes
     * or all later reads drift.
     */
    private final ByteBuffer b;
    /**
     * The major version digit, 3, 4 or 5, taken from the header; it is set in read before any
     * size-dependent read.
     */
    private int major;
    private boolean v510;
    /**
     * Holds one tempo per measure, where -1 means no change; mixTable fills it while beats are
     * read.
     */
    private int[] tempos;

    private TabFileLoader(byte[] data) {
        b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
    }

    /**
     * Parses the file, then validates the copy parsed back from the song's own bytes, so a field
     * whose presence bit was missed fails here rather than in the game.
     */
    public static EventFactory load(byte[] data) throws IOException, SongException, ValidationException {
        AppContext song;
        try {
            song = new TabFileLoader(data).read();
        } catch (RuntimeException e) {
            throw new SongException("Broken Guitar Pro file: " + e);
        }
        AppContext stored = AppContext.parseFrom(song.toByteArray());
        new SongValidator(stored).validate();
        return new EventFactory(stored);
    }

    private AppContext read() throws SongException {
        // The header is a length byte followed by a 30-byte field, so the cursor ends up 31 bytes
        // in whatever the length byte says.
        String version = text(u8(), 30);
        if (!VERSIONS.contains(version)) throw new SongException("Unsupported format: " + version);
        // Index 20 is the digit after "v" or "L", so "FICHIER GUITAR PRO L4.06" gives 4.
        major = version.charAt(20) - '0';
        v510 = version.endsWith("5.10");
        // Version 5 has nine info strings and older versions eight, and all of them must be read
        // to pass them. Only the first and the third are kept.
        String[] infos = new String[major == 5 ? 9 : 8];
        for (int i = 0; i < infos.length; i++) infos[i] = ibstr();
        AppContext song = new AppContext();
        song.info = new TabInfo();
        song.info.appId = infos[0].trim();
        song.info.appVersion = infos[2].trim();
        song.info.presentFields = 3;
        song.presentFields = 1;
        for (int n = count(); n > 0; n--) ibstr();                 // notice
        if (major < 5) skip(1);                                     // triplet feel
        if (major > 3) {                                            // lyrics
            skip(4);
            // Each of the five lyric lines is an int followed by an int-prefixed text, and both
            // are skipped.
            for (int i = 0; i < 5; i++) { skip(4); skip(b.getInt()); }
        }
        if (v510) skip(19);                                         // RSE master effect
        if (major == 5) {                                           // page setup, tempo name
            skip(30);
            for (int i = 0; i < 11; i++) ibstr();
        }
        int tempo = b.getInt();
        skip((v510 ? 1 : 0) + (major == 3 ? 4 : 5));                // hide tempo, key
        // There are 64 channel entries, each made of an int program, a signed volume byte and 7
        // further bytes. Tracks later pick an entry by port and channel.
        int[] programs = new int[64], volumes = new int[64];
        for (int c = 0; c < 64; c++) {
            programs[c] = b.getInt();
            volumes[c] = b.get();
            skip(7);
        }
        if (major == 5) skip(42);
        int measureCount = count(), trackCount = count();
        // Time signatures carry over, so a measure without flag bits 1 and 2 repeats the previous
        // measure's signature, starting from 4/4.
        int num = 4, den = 4;
        for (int m = 0; m < measureCount; m++) {
            // In version 5, every measure header after the first is preceded by one extra byte.
            if (major == 5 && m > 0) skip(1);
            int f = u8();
            if ((f & 1) != 0) num = b.get();
            if ((f & 2) != 0) den = b.get();
            if ((f & 8) != 0) skip(1);
            if (major < 5 && (f & 0x10) != 0) skip(1);
            if ((f & 0x20) != 0) { ibstr(); skip(4); }
            if (major == 5 && (f & 0x10) != 0) skip(1);
            if ((f & 0x40) != 0) skip(2);
            // The version 5 tail depends on the flags. With f = 1 it is 4 + 1 + 1 = 6 bytes, and
            // with f = 0x10 it is 0 + 0 + 1 = 1 byte.
            if (major == 5) skip(((f & 3) != 0 ? 4 : 0) + ((f & 0x10) == 0 ? 1 : 0) + 1);
            MeasureHeader h = new MeasureHeader();
            h.numerator = num;
            h.denominator = den;
            h.presentFields = 7;
            song.addMeasureHeaders(h);
        }
        for (int t = 0; t < trackCount; t++) {
            // Version 5.00 has a leading byte before every track, while 5.10 has one only before
            // the first.
            if (major == 5 && (t == 0 || !v510)) skip(1);
            Track track = new Track();
            track.drums = (u8() & 1) != 0;
            track.name = text(u8(), 40);
            track.stringCount = b.getInt();
            skip(28);                                               // tuning
            int port = b.getInt(), channel = b.getInt();
            skip(16);                                               // effect channel, frets, capo, color
            // Port 1, channel 1 maps to entry 0, and port 4, channel 16 maps to entry 63. A port
            // or channel of 0 gives a negative index and fails the load.
            int c = (port - 1) * 16 + channel - 1;
            // The clamp keeps both values within 0..127, so a volume byte read as negative becomes
            // 0.
            track.instrument = Math.max(0, Math.min(127, programs[c]));
            track.program = Math.max(0, Math.min(127, volumes[c]));
            track.drums |= channel == 10;
            track.presentFields = 31;
            if (major == 5) skip(v510 ? 49 : 44);
            if (v510) { ibstr(); ibstr(); }
            song.addTracks(track);
        }
        if (major == 5) skip(v510 ? 1 : 2);
        tempos = new int[measureCount];
        Arrays.fill(tempos, -1);
        // Beats are stored measure by measure, with every track's copy of measure m before measure
        // m + 1, so the loops must nest in this order.
        for (int m = 0; m < measureCount; m++) {
            for (Track track : song.tracks) {
                Measure measure = new Measure();
                // Version 5 stores two voices per measure and older versions one, and every voice
                // is kept even when it is empty.
                for (int v = major == 5 ? 2 : 1; v > 0; v--) {
                    Voice voice = new Voice();
                    for (int n = count(); n > 0; n--) beat(voice, track.stringCount, m);
                    measure.addVoices(voice);
                }
                if (major == 5) skip(1);                            // line break
                track.addMeasures(measure);
            }
        }
        // With a starting tempo of 120 and tempos = [-1, 90, -1], the headers get 120, 90, 90.
        for (int m = 0; m < measureCount; m++) {                    // tempo changes carry forward
            if (tempos[m] >= 0) tempo = tempos[m];
            song.measureHeaders.get(m).tempo = tempo;
        }
        return song;
    }

    private void beat(Voice voice, int stringCount, int m) {
        int f = u8();
        // Without flag 0x40 the status is 1, a normal beat. Status 0 is read but dropped at the
        // end of beat.
        int status = (f & 0x40) != 0 ? u8() : 1;
        int duration = b.get();
        if (duration < -2 || duration > 4) throw new IllegalStateException("duration " + duration);
        // 3840 ticks make a whole note. Duration -2 gives 3840 >> 0 = 3840, 0 gives 960 (a
        // quarter) and 4 gives 60.
        int ticks = 3840 >> (duration + 2);
        // A dotted beat is worth 3/2 of its ticks: 960 becomes 1440.
        if ((f & 1) != 0) ticks = ticks * 3 / 2;
        // A tuplet of n scales the ticks by the highest power of two below n, divided by n. A
        // triplet turns 960 into 960 * 2 / 3 = 640, and a quintuplet turns it into 960 * 4 / 5 =
        // 768. Multiplying first keeps the integer result exact.
        if ((f & 0x20) != 0) { int n = b.getInt(); ticks = ticks * Integer.highestOneBit(n - 1) / n; }
        // Version 5 chords have a fixed size. Older versions use a leading byte to choose between
        // a fixed block and a name plus an optional 24 bytes.
        if ((f & 2) != 0) {                                         // chord
            if (major == 5) skip(107);
            else if (u8() != 0) skip(major == 3 ? 124 : 106);
            else { ibstr(); if (b.getInt() != 0) skip(24); }
        }
        if ((f & 4) != 0) ibstr();                                  // text
        if ((f & 8) != 0) {                                         // beat effects
            // Version 3 has only one effect flag byte, so f2 is 0 and none of its branches run.
            int f1 = u8(), f2 = major == 3 ? 0 : u8();
            if ((f1 & 0x20) != 0) skip(major == 3 ? 5 : 1);
            if ((f2 & 4) != 0) bend();
            if ((f1 & 0x40) != 0) skip(2);
            if ((f2 & 2) != 0) skip(1);
        }
        if ((f & 0x10) != 0) mixTable(m);
        TabCollection beat = new TabCollection();
        beat.count = ticks;
        beat.presentFields = 8;
        // Bit 6 is string 1 and bit 0 is string 7, and the notes follow in that order. For
        // example, 0x41 reads string 1 and then string 7.
        int strings = u8();
        for (int i = 6; i >= 0; i--) {
            if ((strings & (1 << i)) == 0) continue;
            // Every flagged note is read, even one that is then dropped, so that the cursor stays
            // aligned.
            Note note = note();
            note.string = 7 - i;
            // tied notes sound on from the last beat, so they ask for no new pick
            if (note.presentFields != 0 && note.string <= stringCount && status != 2) beat.addEntries(note);
        }
        // Version 5 adds a 16-bit flag word after the notes, followed by one more byte when its
        // bit 0x800 is set.
        if (major == 5 && (b.getShort() & 0x800) != 0) skip(1);
        if (status != 0) voice.addBeats(beat);                      // status 0 = empty beat
    }

    /** A note; presentFields stays 0 for a tied one. */
    private Note note() {
        Note note = new Note();
        // The type defaults to 1 and is only read when bit 0x20 is set, and the fret is only read
        // under that same bit.
        int f = u8(), type = 1;
        if ((f & 0x20) != 0) type = u8();
        if (major < 5 && (f & 1) != 0) skip(2);
        if ((f & 0x10) != 0) skip(1);
        if ((f & 0x20) != 0) note.fret = b.get();
        if ((f & 0x80) != 0) skip(2);
        // In version 5, bit 1 means 9 bytes follow here instead of 1.
        if (major == 5) skip((f & 1) != 0 ? 9 : 1);
        if ((f & 8) != 0) {                                         // note effects
            int f1 = u8(), f2 = major == 3 ? 0 : u8();
            if ((f1 & 1) != 0) bend();
            if ((f1 & 0x10) != 0) skip(major == 5 ? 5 : 4);
            if ((f2 & 4) != 0) skip(1);
            if ((f2 & 8) != 0) skip(1);
            if ((f2 & 0x10) != 0) {
                int harmonic = u8();
                // In version 5, harmonic type 2 carries 3 more bytes, type 3 carries 1 and the
                // other types carry none.
                if (major == 5) skip(harmonic == 2 ? 3 : harmonic == 3 ? 1 : 0);
            }
            if ((f2 & 0x20) != 0) skip(2);
        }
        if (type != 2) note.presentFields = 3;
        return note;
    }

    private void mixTable(int m) {
        skip(major == 5 ? 17 : 1);                                  // instrument (+ RSE)
        int changes = 0;
        // Each of the six change values that is not negative has one byte of transition data after
        // the tempo, which skip(changes) passes.
        for (int i = 0; i < 6; i++) if (b.get() >= 0) changes++;
        if (major == 5) ibstr();
        int tempo = b.getInt();
        skip(changes);
        // A negative tempo means no tempo change. When several mix tables in a measure set a
        // tempo, in any track, the last one read wins.
        if (tempo >= 0) { skip(v510 ? 2 : 1); tempos[m] = tempo; }
        if (major > 3) skip(major == 5 ? 2 : 1);                    // all tracks (+ wah)
        if (v510) { ibstr(); ibstr(); }
    }

    private void bend() {
        skip(5);
        // A bend is 5 header bytes followed by count points of 9 bytes each.
        skip(9 * count());
    }

    private int u8() {
        return b.get() & 0xff;
    }

    private int count() {
        int n = b.getInt();
        // Each count is limited to 0..10000, so a corrupt int fails fast instead of looping or
        // skipping for a long time.
        if (n < 0 || n > 10000) throw new IllegalStateException("count " + n);
        return n;
    }

    private void skip(int n) {
        // ByteBuffer.position throws IllegalArgumentException past the limit, which load turns
        // into a SongException.
        b.position(b.position() + n);
    }

    private String ibstr() {
        int size = b.getInt();
        // The int size includes the length byte itself. With size 6, the length byte is followed
        // by a 5-byte field.
        return text(u8(), size - 1);
    }

    /** Text of len bytes at the start of a size-byte buffer: UTF-8, else windows-1252. */
    private String text(int len, int size) {
        int start = b.position();
        // The cursor moves over the whole field before decoding, so a short text or a failed
        // decode never misplaces the next read.
        skip(size);
        len = Math.min(len, size);
        try {
            // This reads the backing array at absolute offsets, which works because b wraps the
            // data from index 0. A fresh decoder reports malformed input instead of replacing it,
            // which is what triggers the fallback.
            return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(b.array(), start, len)).toString();
        } catch (CharacterCodingException e) {
            return new String(b.array(), start, len, Charset.forName("windows-1252"));
        }
    }
}
