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

	public EventFactory(AppContext context) {
		this.context = context;
		appId = context.getInfo().appId;
		appVersion = context.getInfo().appVersion;
	}

	public Tab createEvent() {
		Tab event = new Tab();
		event.appId = appId;

		event.appVersion = appVersion;
		if (userId != null && !userId.isEmpty()) event.userId = userId;

		UUID uuid = UUID.randomUUID();
		event.eventId = uuid.getLeastSignificantBits() ^ uuid.getMostSignificantBits();

		event.count = context.getCount();
		event.timestamp = System.currentTimeMillis();
		event.latitude = 0L;
		event.longitude = 0L;
		return event;
	}
}
