package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public abstract class AsyncUtils {
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(
            new PoolThreadFactory(
                    new PoolThreadSettings()));

    public static final short BUFFER_SIZE = 8192;

    public static final int LARGE_BUFFER_SIZE = 65536;

    public static final int CPU_POWER_OF_TWO;

    static {
        int cpuCount = Runtime.getRuntime().availableProcessors();

        // For example, 6 processors give 4 and 8 processors give 8.
        if (cpuCount >= 1) {
            // Largest power of two not above the processor count
            CPU_POWER_OF_TWO = (int) Math.pow(2, Math.floor(Math.log(cpuCount) / Math.log(2)));
        } else {
            ErrorReporter.illegalArgument("x must be greater or equal 1");
            throw null;
        }
    }

    /**
     * Stops at the first future that fails or is interrupted, so later futures in the array are
     * not waited on. A failure is rethrown; an interruption is kept in the thread's status.
     */
    public static void awaitAll(Future[] futureArray) {
        for (Future future : futureArray) {
            try {
                future.get();
            } catch (ExecutionException e) {
                throw new RuntimeException(e.getCause());
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
    }
}
