/*
 * Names the 128 melodic instruments in General MIDI program order and keeps them in a static list.
 * Each entry's list position equals the byte passed with it, from 0 to 127, so INSTRUMENTS.get(n)
 * gives the name for program n. MixerModel.MixerTrack looks up a track's instrument setting this
 * way. The entries fall into sixteen families of eight, such as pianos at 0 to 7 and guitars at 24
 * to 31. toString returns the name, so an ArrayAdapter over this list would display the names
 * directly.
 */
package app.midi;

import java.util.Arrays;
import java.util.List;

/**
 * An entry holds only a name, and since equals is not overridden, two entries are equal only if
 * they are the same object.
 */
public class Instrument {

    /**
     * Display name, also returned by toString; being final, it cannot change after construction.
     */
    public final String name;

    /**
     * Look-ups go by an entry's position in INSTRUMENTS, and for every entry below that position
     * equals code.
     */
    public Instrument(String name, byte code) {
        this.name = name;
    }

    /**
     * Returning the plain name lets list widgets and string concatenation show an instrument
     * without extra formatting.
     */
    @Override
    public String toString() {
        return name;
    }

    /**
     * Arrays.asList gives a fixed-size list of 128: set can replace an entry, but add and remove
     * throw UnsupportedOperationException. The field is not final, so it can be reassigned. Valid
     * indexes run from 0 to 127, for example get(24) gives Acoustic Guitar and get(127) gives
     * Gunshot, and any other index throws IndexOutOfBoundsException. Every code fits in a signed
     * byte because the largest is 127. Drums have no entry; MixerTrack reports them from a
     * separate flag.
     */
    public static List<Instrument> INSTRUMENTS = Arrays.asList(
            new Instrument("Acoustic Grand Piano", (byte) 0),
            new Instrument("Bright Acoustic Piano", (byte) 1),
            new Instrument("Electric Grand Piano", (byte) 2),
            new Instrument("Honky Tonk Piano", (byte) 3),
            new Instrument("Electric Piano 0", (byte) 4),
            new Instrument("Electric Piano 1", (byte) 5),
            new Instrument("Harpsichord", (byte) 6),
            new Instrument("Clavi", (byte) 7),
            new Instrument("Celesta", (byte) 8),
            new Instrument("Glockenspiel", (byte) 9),
            new Instrument("Music Box", (byte) 10),
            new Instrument("Vibraphone", (byte) 11),
            new Instrument("Marimba", (byte) 12),
            new Instrument("Xylophone", (byte) 13),
            new Instrument("Tubular Bells", (byte) 14),
            new Instrument("Dulcimer", (byte) 15),
            new Instrument("Drawbar Organ", (byte) 16),
            new Instrument("Percussive Organ", (byte) 17),
            new Instrument("Rock Organ", (byte) 18),
            new Instrument("Church Organ", (byte) 19),
            new Instrument("Reed Organ", (byte) 20),
            new Instrument("Accordion", (byte) 21),
            new Instrument("Harmonica", (byte) 22),
            new Instrument("Tango Accordion", (byte) 23),
            new Instrument("Acoustic Guitar", (byte) 24),
            new Instrument("Acoustic Guitar (steel)", (byte) 25),
            new Instrument("Electric Guitar (jazz)", (byte) 26),
            new Instrument("Electric Guitar (clean)", (byte) 27),
            new Instrument("Electric Guitar (muted)", (byte) 28),
            new Instrument("Overdriven Guitar", (byte) 29),
            new Instrument("Distortion Guitar", (byte) 30),
            new Instrument("Guitar Harmonics", (byte) 31),
            new Instrument("Acoustic Bass", (byte) 32),
            new Instrument("Electric Bass (finger)", (byte) 33),
            new Instrument("Electric Bass (pick)", (byte) 34),
            new Instrument("Fretless Bass", (byte) 35),
            new Instrument("Slap Bass 0", (byte) 36),
            new Instrument("Slap Bass 1", (byte) 37),
            new Instrument("Synth Bass 0", (byte) 38),
            new Instrument("Synth Bass 1", (byte) 39),
            new Instrument("Violin", (byte) 40),
            new Instrument("Viola", (byte) 41),
            new Instrument("Cello", (byte) 42),
            new Instrument("Contrabass", (byte) 43),
            new Instrument("Tremolo Strings", (byte) 44),
            new Instrument("Pizzicato Strings", (byte) 45),
            new Instrument("Orchestral Harp", (byte) 46),
            new Instrument("Timpani", (byte) 47),
            new Instrument("String Ensemble 0", (byte) 48),
            new Instrument("String Ensemble 1", (byte) 49),
            new Instrument("Synthstrings 0", (byte) 50),
            new Instrument("Synthstrings 1", (byte) 51),
            new Instrument("Choir Aahs", (byte) 52),
            new Instrument("Voice Oohs", (byte) 53),
            new Instrument("Synth Voice", (byte) 54),
            new Instrument("Orchestra Hit", (byte) 55),
            new Instrument("Trumpet", (byte) 56),
            new Instrument("Trombone", (byte) 57),
            new Instrument("Tuba", (byte) 58),
            new Instrument("Muted Trumpet", (byte) 59),
            new Instrument("French Horn", (byte) 60),
            new Instrument("Brass Section", (byte) 61),
            new Instrument("Synthbrass 0", (byte) 62),
            new Instrument("Synthbrass 1", (byte) 63),
            new Instrument("Soprano", (byte) 64),
            new Instrument("Alto Sax", (byte) 65),
            new Instrument("Tenor Sax", (byte) 66),
            new Instrument("Baritone Sax", (byte) 67),
            new Instrument("Oboe", (byte) 68),
            new Instrument("English Horn", (byte) 69),
            new Instrument("Bassoon", (byte) 70),
            new Instrument("Clarinet", (byte) 71),
            new Instrument("Piccolo", (byte) 72),
            new Instrument("Flute", (byte) 73),
            new Instrument("Recorder", (byte) 74),
            new Instrument("Pan Flute", (byte) 75),
            new Instrument("Blown Bottle", (byte) 76),
            new Instrument("Shakuhachi", (byte) 77),
            new Instrument("Whistle", (byte) 78),
            new Instrument("Ocarina", (byte) 79),
            new Instrument("Lead 0 Square", (byte) 80),
            new Instrument("Lead 1 Sawtooth", (byte) 81),
            new Instrument("Lead 2 Calliope", (byte) 82),
            new Instrument("Lead 3 Chiff", (byte) 83),
            new Instrument("Lead 4 Charang", (byte) 84),
            new Instrument("Lead 5 Voice", (byte) 85),
            new Instrument("Lead 6 Fifths", (byte) 86),
            new Instrument("Lead 7 Bass Lead", (byte) 87),
            new Instrument("Pad 0 New Age", (byte) 88),
            new Instrument("Pad 1 Warm", (byte) 89),
            new Instrument("Pad 2 Polysynth", (byte) 90),
            new Instrument("Pad 3 Choir", (byte) 91),
            new Instrument("Pad 4 Bowed", (byte) 92),
            new Instrument("Pad 5 Metallic", (byte) 93),
            new Instrument("Pad 6 Halo", (byte) 94),
            new Instrument("Pad 7 Sweep", (byte) 95),
            new Instrument("Fx 0 Rain", (byte) 96),
            new Instrument("Fx 1 Soundtrack", (byte) 97),
            new Instrument("Fx 2 Crystal", (byte) 98),
            new Instrument("Fx 3 Atmosphere", (byte) 99),
            new Instrument("Fx 4 Brightness", (byte) 100),
            new Instrument("Fx 5 Goblins", (byte) 101),
            new Instrument("Fx 6 Echoes", (byte) 102),
            new Instrument("Fx 7 Sci Fi", (byte) 103),
            new Instrument("Sit R", (byte) 104),
            new Instrument("Banjo", (byte) 105),
            new Instrument("Shamisen", (byte) 106),
            new Instrument("Koto", (byte) 107),
            new Instrument("Kalimba", (byte) 108),
            new Instrument("Bag Pipe", (byte) 109),
            new Instrument("Fiddle", (byte) 110),
            new Instrument("Shanai", (byte) 111),
            new Instrument("Tinkle Bell", (byte) 112),
            new Instrument("Agogo", (byte) 113),
            new Instrument("Steel Drums", (byte) 114),
            new Instrument("Woodblock", (byte) 115),
            new Instrument("Taiko Drum", (byte) 116),
            new Instrument("Melodic Tom", (byte) 117),
            new Instrument("Synth Drum", (byte) 118),
            new Instrument("Reverse Cymbal", (byte) 119),
            new Instrument("Guitar Fret Noise", (byte) 120),
            new Instrument("Breath Noise", (byte) 121),
            new Instrument("Seashore", (byte) 122),
            new Instrument("Bird Tweet", (byte) 123),
            new Instrument("Telephone Ring", (byte) 124),
            new Instrument("Helicopter", (byte) 125),
            new Instrument("Applause", (byte) 126),
            new Instrument("Gunshot", (byte) 127)
    );
}
