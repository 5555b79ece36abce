package app.analytics;

/** A row of the tabs table, one field per column. Equality stays identity. */
public class Tab {
    public Long id;
    public String title, artist, label;
    public Long playedTimestamp, addedTimestamp, totalTimesPlayed, totalPlayDuration;
    public byte[] tabData;
}
