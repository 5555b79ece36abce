/*
 * Concrete BeatEffect subclass that adds nothing beyond the inherited no-argument constructor.
 */
package song.beat.effect;

public class ThirdBeatEffect extends BeatEffect {
	public ThirdBeatEffect() {
		super();
	}
}
