/*
 * Checks a song model for structural consistency and throws ValidationException with the message
 * of the first broken rule. The measure headers are walked first to compute each measure's tick
 * capacity from the running time signature. Each track's measures are then matched to those
 * capacities by index, and every beat's duration and note placement is checked.
 */
package song.validation;

import app.model.AppContext;
import app.model.Measure;
import app.model.MeasureHeader;
import app.model.Note;
import app.model.TabCollection;
import app.model.Track;
import app.model.Voice;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class SongValidator {
    public AppContext song;

    public SongValidator(AppContext s) {
        song = s;
    }

    public static void require(boolean value, String error) throws ValidationException {
        if (!value)
            throw new ValidationException(error);
    }

    /**
     * Fails fast: the first false condition throws, so later problems go unreported.
     */
    public void validate() throws ValidationException {
        require(song.tracks.size() > 0, "This song contains no tracks.");
        require(song.measureHeaders.size() > 0,"This song has 0 measures.");

        List<Integer> measureTicks = new ArrayList<Integer>();
        // A header without its own numerator or denominator inherits the last value set, so the
        // first header must supply both or the zero check fails.
        int curNumerator = 0;
        int curDenominator = 0;
        for (MeasureHeader mh : song.measureHeaders) {
            require(mh.tempo > 0,  "Tempo cannot be 0." );
            if( mh.hasNumerator() )
                curNumerator = mh.numerator;
            if( mh.hasDenominator() )
                curDenominator = mh.denominator;
            require(curNumerator > 0 && curDenominator > 0, "Time signature cannot have 0.");
            // 960 ticks per quarter note
            measureTicks.add(curNumerator * 960 * 4 / curDenominator);
        }
        for (Track track : song.tracks) {
            require(track.measures.size() == song.measureHeaders.size(),"Tracks must have the same number of measures.");
            require(track.getStringCount() > 0, "Track has no strings.");
            require(track.getStringCount() <= 7, String.format("%d strings are not supported.", track.getStringCount()));
            int strings = track.getStringCount();
            // Index i pairs this measure with entry i of measureTicks; the size check above keeps
            // that lookup in range.
            for( int i = 0; i < track.measures.size(); i++ ) {
                Measure measure = track.measures.get(i);
                int expectedTicks = measureTicks.get(i);
                for (Voice v : measure.voices) {
                    int tickCounter = 0;
                    for (TabCollection b : v.beats) {
                        require(b.count > 0, "Beat duration is 0.");
                        tickCounter += b.count;
                        // More notes than strings are rejected before the per-note checks run.
                        require( strings >= b.entries.size(),"One note per string per beat." );
                        HashSet<Integer> seen_strings = new HashSet<Integer>();
                        for (Note n : b.entries) {
                            require( n.string > 0 && n.string <= strings, "Note has invalid string number" );
                            require( !seen_strings.contains(n.string), "Two notes on the same string in a beat" );
                            seen_strings.add(n.string);
                        }

                    }
                    // Only overfilling fails: a voice whose beats total fewer ticks than the
                    // measure holds still passes.
                    require(tickCounter <= expectedTicks, "Measure has more beats than it can fit.");
                }
            }
        }
    }
}
