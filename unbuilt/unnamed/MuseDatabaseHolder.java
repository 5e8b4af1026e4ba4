/*
 * Holder whose three constructors fill its Object fields differently. The no-argument one
 * precomputes index and cosine/sine tables for an FftSetup of size 4096 and keeps them in
 * fftState. The last one opens the database: it builds a MuseDatabase over an OpenCallback for the
 * schema, wraps it in a ConnectionPool via HelperDriver, and sets write-ahead logging from the
 * journal mode.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ExecutorService;

public final class MuseDatabaseHolder
{
    public final Object smallWindow;
    public final Object window;
    public Object fftState;
    public final Object twiddles;
    public final Object scratch;
    public final Object store;

    public MuseDatabaseHolder()
    {
        FftSetup fftContext = new FftSetup();
        fftContext.size = 4096;
        ExecutorService executor = ThreadPools.executor;
        fftContext.threadCount = 1;
        // Math.log(4096.5) / 0.6931... is about 12.0002 and truncates to 12. So 1 << 12 is 4096,
        // which is halved to 2048, then 2 is added twice: the index array holds 2052 ints.
        fftContext.bitReversal = new int[(int)Math.ceil((1 << (int)(Math.log(4096.5) / 0.69314718055994529) / 2) + 2) + 2];
        fftContext.table = new float[4096];
        // The new array is all zero, so maxFactors and twiddleCount start at 0 and the following
        // test passes.
        int maxFactors = fftContext.bitReversal[0];
        fftContext.twiddleCount = maxFactors;
        // Precomputes the bit-reversal indices and the cosine/sine tables.
        if (8192 > (maxFactors << 2)) {
            int maxFactors2 = 2048;
            fftContext.twiddleCount = 2048;
            float[] twiddlesArr = fftContext.table;
            int[] bitRevArr = fftContext.bitReversal;
            bitRevArr[0] = 2048;
            bitRevArr[1] = 1;
            int p = maxFactors2 >> 1;
            // p is 1024, so td is the 0.7853981... constant divided by 1024, and p * td gives that
            // constant back; cosHalf is its cosine.
            float td = (float)(0.78539816339744828 / p);
            float cosHalf = (float)Math.cos(p * td);

            twiddlesArr[0] = 1.0f;
            twiddlesArr[1] = cosHalf;
            if (p > 4) {
                bitRevArr[2] = 0;
                bitRevArr[3] = 16;
                int i = 2;
                int s = 2048;
                // Each pass fills the next block of index entries from the previous block shifted
                // left by 2, with the upper half also offset by i << 4. s drops by a factor of 4
                // per pass, from 2048 through 512 and 128 to 32, so the loop runs three times.
                for (int ni = i << 1; s > 32; ni = i << 1) {
                    int j, s2 = (i << 4);
                    for (j = i; j < ni; j++) {
                        bitRevArr[i + j] = bitRevArr[j] << 2;
                        bitRevArr[ni + j] = bitRevArr[j] << 2;
                        bitRevArr[ni + j] += s2;
                    }
                    s = s >> 2;
                    i = ni;
                }

                twiddlesArr[2] = (float)(0.5 / Math.cos(2 * td));
                twiddlesArr[3] = (float)(0.5 / Math.cos(6 * td));
                // Each group of four stores the cosine and sine of the angle, then the cosine and
                // negated sine of three times that angle.
                for (i = 4; i < p; i += 4) {
                    twiddlesArr[i]   = (float)Math.cos(i * td);
                    twiddlesArr[i+1] = (float)Math.sin(i * td);
                    twiddlesArr[i+2] = (float)Math.cos(3 * (i * td));
                    twiddlesArr[i+3] = (float)(-Math.sin(3 * (i * td)));
                }
            }

            int al = 0;
            int ph = p;
            // Builds ever smaller tables after the first: offsets go 1024, 1536, 1792 and on to
            // 2044 as ph halves from 1024 to 2, so all of them fit below index 2048. Each table
            // copies every other group of four from its parent.
            while (ph > 2) {
                int alk = al + ph;
                ph = ph >> 1;
                twiddlesArr[alk] = 1.0f;
                twiddlesArr[alk + 1] = cosHalf;
                if (ph == 4) {
                    twiddlesArr[alk + 2] = twiddlesArr[al + 4];
                    twiddlesArr[alk + 3] = twiddlesArr[al + 5];
                } else if (ph > 4) {
                    twiddlesArr[alk + 2] = (float)(0.5 / twiddlesArr[al + 4]);
                    twiddlesArr[alk + 3] = (float)(0.5 / twiddlesArr[al + 6]);
                    for (int i = 4; i < ph; i += 4) {
                        twiddlesArr[alk + i] =     twiddlesArr[al + (i << 1)];
                        twiddlesArr[alk + i + 1] = twiddlesArr[al + (i << 1) + 1];
                        twiddlesArr[alk + i + 2] = twiddlesArr[al + (i << 1) + 2];
                        twiddlesArr[alk + i + 3] = twiddlesArr[al + (i << 1) + 3];
                    }
                }
                al = alk;
            }
            maxFactors = 2048;
        }
        // bitReversal[1] was set to 1 above, so 4 is below 4096 and this block runs. It writes
        // half-scaled cosines upward from table[2049] and half-scaled sines downward from
        // table[3071].
        if (4096 > (fftContext.bitReversal[1] << 2)) {
            fftContext.bitReversal[1] = 1024;
            int p = 1024 >> 1;
            float td = (float)(0.78539816339744828 / p);
            fftContext.table[maxFactors] = (float) Math.cos(p * td);
            fftContext.table[maxFactors + p] = (float) (fftContext.table[maxFactors] * 0.5);
            for (int i = 1; i < p; ++i) {
                fftContext.table[maxFactors + i]         = (float) (Math.cos((i) * td) * 0.5);
                fftContext.table[maxFactors + 4096 / 4 - i] = (float) (Math.sin((i) * td) * 0.5);
            }
        }
        fftState = fftContext;
    }

    public MuseDatabaseHolder(DbConfig config, ArtGenerator albumArtGenerator, ScreenListener screenListener)
    {
        smallWindow = config;
        window = new ChangeTracker();
        twiddles = config.callbacks;
        BoundAction button = new BoundAction(this, (byte)10);
        CollectionOps.visit((Collection) twiddles, new ActionAdapter(button));
        throw new StubError(0);
    }

    public MuseDatabaseHolder(DbConfig config, SchemaHolder schemaHolder,
            PoolListener poolListener)
    {
        smallWindow = config;
        window = schemaHolder;
        twiddles = config.callbacks;
        store = new MuseDatabase(config.context, "musekit-database",
                new OpenCallback(this, schemaHolder.schema));
        // store is assigned first because the pool wraps that same helper; the WAL call that
        // follows passes true only for the WRITE_AHEAD_LOGGING journal mode.
        scratch = new ConnectionPool(new HelperDriver((SqlOpenHelper) store), "musekit-database", poolListener);
        ((SqlOpenHelper) store).setWriteAheadLoggingEnabled(
                config.journalMode == JournalModeSetting.WRITE_AHEAD_LOGGING);
    }

}
