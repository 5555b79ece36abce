/*
 * Tests for TabFileLoader.load, which turns Guitar Pro bytes into an EventFactory holding the
 * parsed song in context plus the appId and appVersion strings. One song saved as gp3, gp4, gp5
 * and a second gp5 file must give the same headers, tracks and beats, and must survive a round
 * trip through createEvent().tabData and AppContext.parseFrom. Corrupt or truncated bytes must
 * throw SongException, and overfull.gp3 must throw ValidationException. The bundled demo tab is
 * checked by title and size.
 */
package com.pritetor.tabflow.tab.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.event.EventFactory;
import app.model.AppContext;
import app.model.Measure;
import app.model.Note;
import app.model.TabCollection;
import app.model.Track;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;

import song.validation.SongException;
import song.validation.ValidationException;

public class TabFileLoaderTest {
    private static byte[] read(String name) throws Exception {
        // A name containing a slash is used as a path relative to the working directory; a bare
        // name is looked up in src/test/resources.
        return Files.readAllBytes(Paths.get(name.contains("/") ? name : "src/test/resources/" + name));
    }

    /** Ticks and string/fret notes of a track's first voice, beat after beat. */
    private static String beats(Track t) {
        StringBuilder s = new StringBuilder();
        for (Measure m : t.measures) for (TabCollection b : m.voices.get(0).beats) {
            s.append(' ').append(b.count);
            // A beat with notes adds ",string/fret" for each note after its tick count, while a
            // rest adds only the ticks, so " 960" alone is a silent beat.
            for (Note n : b.entries) s.append(',').append(n.string).append('/').append(n.fret);
        }
        return s.toString();
    }

    @Test
    public void loadsEachVersion() throws Exception {
        for (String name : new String[] {"song.gp3", "song.gp4", "song.gp5", "song.510.gp5"}) {
            EventFactory f = TabFileLoader.load(read(name));
            AppContext song = f.context;
            // The event's serialised tabData must parse back to an equal context, so nothing is
            // lost in storage for any of the four files.
            assertEquals(name, song, AppContext.parseFrom(f.createEvent().tabData));
            assertEquals("Café Song|Tester", f.appId + "|" + f.appVersion);
            assertEquals(2, song.measureHeaders.size());
            assertEquals(90, song.measureHeaders.get(1).tempo);
            assertEquals(3, song.measureHeaders.get(1).numerator);
            StringBuilder tracks = new StringBuilder();
            for (Track t : song.tracks) {
                // Name, string count, instrument, program and drums flag are joined with no
                // separator, which is why the expected string runs them together.
                tracks.append(t.name).append(t.getStringCount()).append(t.settings().instrument)
                        .append(t.settings().program).append(t.settings().drums).append(' ');
            }
            assertEquals(name, "Guitar62513false Bass43313false Drums6013true ", tracks.toString());
            // Only the gp5 files give the first measure two voices; gp3 and gp4 give one.
            assertEquals(name.endsWith("gp5") ? 2 : 1, song.tracks.get(0).measures.get(0).voices.size());
            // The guitar's first measure sums to 960+960+480+480+960 = 3840 ticks and its second
            // to 1440+3×320+480 = 2880. The bass beats hit the same two totals, so the tracks line
            // up measure by measure.
            assertEquals(name, " 960,1/0,6/3 960 480,2/1 480,3/2 960,4/2 1440,1/5 320,2/3 320,2/3 320,2/3 480",
                    beats(song.tracks.get(0)));
            assertEquals(" 3840,4/3 2880,3/5", beats(song.tracks.get(1)));
        }
    }

    @Test
    public void rejectsBadFiles() throws Exception {
        byte[] data = read("song.gp3");
        byte[] unknown = data.clone();
        unknown[21] = '2';  // "FICHIER GUITAR PRO v2.00"
        // The three corrupt inputs are an unknown version string, the file without its last 9
        // bytes, and only the first 20 bytes, which stop inside the header; each must throw
        // SongException.
        for (byte[] bad : new byte[][] {unknown, Arrays.copyOf(data, data.length - 9), Arrays.copyOf(data, 20)}) {
            assertThrows(SongException.class, () -> TabFileLoader.load(bad));
        }
        // This file must parse but fail validation, which throws a different exception type.
        assertThrows(ValidationException.class, () -> TabFileLoader.load(read("overfull.gp3")));
    }

    @Test
    public void loadsDemoTab() throws Exception {
        // The demo tab is read from the app's raw resources by its path, relative to the working
        // directory.
        EventFactory f = TabFileLoader.load(read("src/main/res/raw/canon_in_c.gp5"));
        assertEquals("Canon in C", f.appId);
        assertEquals(1, f.context.tracks.size());
        assertEquals(5, f.context.tracks.get(0).measures.size());
    }
}
