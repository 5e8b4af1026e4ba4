/*
 * Receives start, stop and progress events for an item at a position, where progress also carries
 * a fraction.
 */
package unnamed;

public interface AnimationCallback {
	void onStart(int position);

	void onStop(int position);

	void onProgress(int position, float fraction);
}
