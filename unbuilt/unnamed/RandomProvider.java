/*
 * Returns the Random held in its RandomThreadLocal, created once per provider instance.
 */
package unnamed;

import java.util.Random;

public final class RandomProvider extends RandomSource {
    
    
    public final RandomThreadLocal randomStorage = new RandomThreadLocal();

    @Override
    public final Random getRandom() {
        return (Random) randomStorage.get();
    }

}
