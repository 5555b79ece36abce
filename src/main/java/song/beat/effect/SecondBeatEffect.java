/*
 * Concrete BeatEffect subclass that adds nothing beyond the inherited no-argument constructor.
 */
package song.beat.effect;

public class SecondBeatEffect extends BeatEffect {
	public SecondBeatEffect() {
		super();
	}
}
