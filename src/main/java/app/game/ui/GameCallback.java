/*
 * Declares an interface with no methods, so implementing it adds no behavior.
 */
package app.game.ui;

public interface GameCallback {
}
