/*
 * Abstract base type with no state or behavior, extended by numbered beat effects.
 */
package song.beat.effect;

public abstract class BeatEffect {

	public BeatEffect() {
		super();
	}

}
