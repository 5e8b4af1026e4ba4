/*
 * Estimates velocity from a ring of the 20 most recent value and time samples. addDataPoint
 * overwrites the next slot. calculateVelocity walks backward from the newest sample to gather a
 * recent, unbroken run, applies a least-squares fit or a pairwise energy sum chosen by the
 * strategy's ordinal, and scales the result to per second.
 */
package unnamed;

import java.util.Arrays;

public final class VelocityTracker {
    /**
     * 2 for Impulse and 3 for Lsq2; collecting fewer samples than this makes calculateVelocity
     * return 0.
     */
    public final byte minSampleSize;
    public final DataPoint[] samples;
    public final boolean isDifferential;
    public final Strategy strategy;

    /**
     * Scratch arrays refilled on each calculateVelocity call, newest sample first; times holds
     * each sample's negated age in milliseconds.
     */
    public final float[] values;
    public final float[] times;
    public final float[] coefficients;
    /**
     * Slot of the newest sample; addDataPoint advances it before writing, so after construction or
     * reset the first point lands in slot 1.
     */
    public int index;

    public VelocityTracker(boolean isDifferential, Strategy strategy) {
        this.isDifferential = isDifferential;
        this.strategy = strategy;
        if (isDifferential && strategy.equals(Strategy.Lsq2)) {
            ErrorReporter.illegalState("Lsq2 not (yet) supported for differential axes");
            throw null;
        }
        byte b;
        switch (strategy) {
            case Impulse:
                b = 2;
                break;
            case Lsq2:
                b = 3;
                break;
            default:
                ErrorReporter.noWhenBranchMatched();
                throw null;
        }
        this.minSampleSize = b;

        this.samples = new DataPoint[20];

        this.values = new float[20];

        this.times = new float[20];

        this.coefficients = new float[3];
    }


    public VelocityTracker(boolean isDifferential) {
        this(isDifferential, Strategy.Impulse);
    }

    public VelocityTracker() {
        this(false, Strategy.Lsq2);
    }

    public final void addDataPoint(float value, long timeMillis) {
        int index = (this.index + 1) % 20;
        this.index = index;

        // A DataPoint is created once per slot and overwritten in place afterwards.
        if (samples[index] == null) {
            DataPoint dataPoint = new DataPoint();
            dataPoint.time = timeMillis;
            dataPoint.value = value;
            samples[index] = dataPoint;
        } else {
            DataPoint dataPoint = samples[index];
            dataPoint.time = timeMillis;
            dataPoint.value = value;
        }
    }

    public final float calculateVelocity() {
        int index = this.index;
        DataPoint[] samples = this.samples;
        DataPoint newestSample = samples[index];
        // An empty newest slot, as after a reset, gives 0.
        if (newestSample == null) {
            return 0.0f;
        }
        int sampleCount = 0;
        DataPoint previousSample = newestSample;
        boolean isDifferential;
        Strategy strategy;
        float[] times;
        float[] values;
        do {
            DataPoint sample = samples[index];
            isDifferential = this.isDifferential;
            strategy = this.strategy;
            values = this.values;
            times = this.times;
            if (sample == null) {
                break;
            }
            long newestTime = newestSample.time;
            long sampleTime = sample.time;
            float age = newestTime - sampleTime;
            // Gap is measured from previousSample, which becomes the sample just checked for Lsq2
            // or differential tracking and otherwise stays the newest. With Lsq2 and samples at
            // 1000, 990, 960 and 900 ms, the gaps are 0, 10, 30 and 60, so the walk stops before
            // 900 with three samples.
            float gap = Math.abs(sampleTime - previousSample.time);
            previousSample = strategy != Strategy.Lsq2 && !isDifferential ? newestSample : sample;
            // Stop at samples that are too old or separated by a long pause
            if (age > 100.0f || gap > 40.0f) {
                break;
            }
            values[sampleCount] = sample.value;
            times[sampleCount] = -age;
            // Wraps from slot 0 to slot 19 to keep walking backward.
            if (index == 0) {
                index = 20;
            }
            index--;
            sampleCount++;
        } while (sampleCount < 20);
        if (sampleCount < this.minSampleSize) {
            return 0.0f;
        }
        float velocity;
        int ordinal = strategy.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                ErrorReporter.noWhenBranchMatched();
                return 0.0f;
            }
            // Ordinal 1 path: runs from the oldest pair to the newest, turns each slope into
            // energy-like work, skips pairs with equal times and halves the first pair. Values 0
            // then 10 over 10 ms give slope 1, work 0.5, and velocity sqrt(1) = 1 per ms.
            int lastIndex = sampleCount - 1;
            float nextTime = times[lastIndex];
            int i = lastIndex;
            float work = 0.0f;
            while (i > 0) {
                int previous = i - 1;
                float time = times[previous];
                if (nextTime != time) {
                    float currentVelocity = (isDifferential ? -values[previous] : values[i] - values[previous]) / (nextTime - time);
                    float velocityChange = currentVelocity - Math.signum(work) * (float) Math.sqrt(Math.abs(work) * 2.0f);
                    work = Math.abs(currentVelocity) * velocityChange + work;
                    if (i == lastIndex) {
                        work *= 0.5f;
                    }
                }
                i--;
                nextTime = time;
            }
            velocity = Math.signum(work) * (float) Math.sqrt(Math.abs(work) * 2.0f);
        } else {
            velocity = 0.0f;
            try {
                // Ordinal 0 path: velocity is the second coefficient that LeastSquares writes; an
                // IllegalArgumentException from the solver leaves it at 0.
                float[] fArr = coefficients;
                LeastSquares.solve(times, values, sampleCount, fArr);
                velocity = fArr[1];
            } catch (IllegalArgumentException unused) {
            }
        }
        // Times are in milliseconds, so multiplying by 1000 gives units per second.
        return velocity * 1000.0f;
    }

    public final float calculateVelocityWithMax(float maximumVelocity) {
        // Zero, negative and NaN maxima all reach require, since NaN > 0 is false.
        if (!(maximumVelocity > 0.0f)) {
            ArgumentChecks.require("maximumVelocity should be a positive value. You specified=" + maximumVelocity);
        }
        float velocity = calculateVelocity();
        // Zero or NaN returns 0, and other values are clamped to the range -maximumVelocity to
        // maximumVelocity; with a maximum of 50, a raw -80 gives -50.
        return (velocity == 0.0f || Float.isNaN(velocity)) ? 0.0f : velocity > 0.0f ? velocity > maximumVelocity ? maximumVelocity : velocity : velocity < (-maximumVelocity) ? maximumVelocity * (-1) : velocity;
    }

    public final void resetTracking() {
        DataPoint[] samples = this.samples;
        // With every slot cleared, calculateVelocity returns 0 until new points arrive.
        Arrays.fill(samples, 0, samples.length, null);
        index = 0;
    }
}
