package unnamed;

import be.tarsos.dsp.pitch.PitchDetectionResult;
import org.jtransforms.fft.FloatFFT_1D;

/**
 * The pitch detector's working state for 4096-sample frames: the lag buffer, the FFT buffers, the
 * transform and the last result.
 */
public final class PitchDetectorState
{
    /**
     * Sizes follow the 4096-sample frame: 4096 / 2 = 2048 lags, and 4096 × 2 = 8192 floats for a
     * complex spectrum.
     */
    public final float[] yinBuffer;
    public final float[] audioSpectrum;
    public FloatFFT_1D fft;
    public final float[] kernelSpectrum;
    public final float[] product;
    public final PitchDetectionResult result;

    public PitchDetectorState()
    {
        // Builds float windows and FFT tables for a 4096-point transform, with 8192-element
        // buffers holding two floats per point.
        yinBuffer = new float[2048];
        audioSpectrum = new float[8192];
        kernelSpectrum = new float[8192];
        product = new float[8192];
        fft = new FloatFFT_1D(4096);
        result = new PitchDetectionResult();
    }
}
