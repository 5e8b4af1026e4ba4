package unnamed;

import be.tarsos.dsp.pitch.PitchDetectionResult;
import org.jtransforms.fft.FloatFFT_1D;

/**
 * The pitch detector's working state for 4096-sample frames: the lag buffer, the FFT buffers, the
 * transform and the last result.
 */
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
        // Builds float windows and FFT tables for a 4096-point transform, with 8192-element
        // buffers holding two floats per point.
        smallWindow = new float[2048];
        window = new float[8192];
        twiddles = new float[8192];
        scratch = new float[8192];
        fftState = new FloatFFT_1D(4096);
        store = new PitchDetectionResult();
    }
}
