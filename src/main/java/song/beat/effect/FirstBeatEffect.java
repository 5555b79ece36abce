/*
 * Concrete BeatEffect subclass that adds nothing beyond the inherited no-argument constructor.
 */
package song.beat.effect;

public class FirstBeatEffect extends BeatEffect {
	public FirstBeatEffect() {
		super();
	}
}
