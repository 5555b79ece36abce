/*
 * Turns an AppContext into Tab records used as analytics events, placing identity fields in Tab's
 * title, artist and label slots and the serialized context in tabData.
 */
package app.event;

import app.analytics.Tab;
import app.model.AppContext;

import java.util.UUID;

/**
 * Builds analytics events carrying the app id, app version and, when set, the user id.
 */
public class EventFactory {
	public final AppContext context;
	public String userId;
	public String appId;
	public String appVersion;

	/**
	 * appId and appVersion are read once here, so later changes to the context info do not reach
	 * events.
	 */
	public EventFactory(AppContext context) {
		this.context = context;
		appId = context.getInfo().appId;
		appVersion = context.getInfo().appVersion;
	}

	public Tab createEvent() {
		Tab event = new Tab();
		event.title = appId;

		event.artist = appVersion;
		if (userId != null && !userId.isEmpty()) event.label = userId;

		UUID uuid = UUID.randomUUID();
		// XOR of both UUID halves gives a random 64-bit id.
		event.id = uuid.getLeastSignificantBits() ^ uuid.getMostSignificantBits();

		event.tabData = context.toByteArray();
		event.addedTimestamp = System.currentTimeMillis();
		event.totalTimesPlayed = 0L;
		event.totalPlayDuration = 0L;
		return event;
	}
}
