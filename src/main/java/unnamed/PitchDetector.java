/*
 * Estimates the pitch of each audio buffer and accumulates note readings. process builds a
 * YIN-style normalized difference function through FFT correlation in scratch arrays from the
 * shared PitchDetectorState, takes the first dip below 0.2, refines it by parabolic interpolation
 * and converts the lag to hertz. Pitches of at least 55 Hz become a semitone step plus a cents
 * offset and join the session's detections; every 15 entries the modal note and its mean cents are
 * published.
 */
package unnamed;

import be.tarsos.dsp.AudioEvent;
import be.tarsos.dsp.AudioProcessor;
import be.tarsos.dsp.pitch.PitchDetectionResult;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import org.jtransforms.fft.FloatFFT_1D;

public final class PitchDetector implements AudioProcessor {
   /**
    * Reused on every call: yinBuffer's length sets the lag count, and the three spectrum arrays
    * need two floats per sample.
    */
   public final PitchDetectorState state = new PitchDetectorState();
   public final PitchOwner owner;

   public PitchDetector(PitchOwner owner) {
      this.owner = owner;
   }

   @Override
   public boolean process(AudioEvent buffer) {
      float[] values = buffer.getFloatBuffer();
      
      PitchDetectionResult state = this.state.result;
      float[] product = this.state.product;
      float[] spectrum = this.state.kernelSpectrum;
      FloatFFT_1D plan = this.state.fft;
      float[] fftData = this.state.audioSpectrum;
      float[] tau = this.state.yinBuffer;
      
      // The sliding energy reads up to index 2*tauSize-2, so the buffer needs at least 2*tauSize-1
      // samples.
      int tauSize = tau.length;
      float[] energy = new float[tauSize];
      
      // Initial energy calculation
      for (int tauIndex = 0; tauIndex < tauSize; tauIndex = tauIndex + 1) {
         energy[0] = energy[0] + (values[tauIndex] * values[tauIndex]);
      }
      // Slides the window one step by dropping values[t-1] and adding values[tauSize+t-1], so
      // energy[t] sums the squares of samples t..t+tauSize-1.
      for (int tauIndex = 1; tauIndex < tauSize; tauIndex = tauIndex + 1) {
         energy[tauIndex] = energy[tauIndex - 1] - (values[tauIndex - 1] * values[tauIndex - 1]) + (values[tauSize + tauIndex - 1] * values[tauSize + tauIndex - 1]);
      }
      
      // Prepare the forward fft data
      int valuesIndex;
      for (valuesIndex = 0; valuesIndex < values.length; valuesIndex = valuesIndex + 1) {
         int arrayIndex = valuesIndex << 1;
         fftData[arrayIndex] = values[valuesIndex];
         fftData[arrayIndex + 1] = 0f;
      }
      plan.complexForward(fftData);
      
      // Prepare the reversed, zero-padded frame
      for (valuesIndex = 0; valuesIndex < tauSize; valuesIndex = valuesIndex + 1) {
         int arrayIndex = valuesIndex << 1;
         // Complex slot k holds sample tauSize-1-k, so multiplying the spectra convolves the
         // buffer with its reversed head, which is a correlation with that head.
         spectrum[arrayIndex] = values[tauSize - 1 - valuesIndex];
         spectrum[arrayIndex + 1] = 0f;
         spectrum[values.length + arrayIndex] = 0f;
         spectrum[arrayIndex + values.length + 1] = 0f;
      }
      plan.complexForward(spectrum);
      
      // Multiply the two spectra
      for (valuesIndex = 0; valuesIndex < values.length; valuesIndex = valuesIndex + 1) {
         int arrayIndex = valuesIndex << 1;
         product[arrayIndex] = fftData[arrayIndex] * spectrum[arrayIndex] - fftData[arrayIndex + 1] * spectrum[arrayIndex + 1];
         product[arrayIndex + 1] = fftData[arrayIndex + 1] * spectrum[arrayIndex] + fftData[arrayIndex] * spectrum[arrayIndex + 1];
      }
      
      // Perform inverse transform
      plan.complexInverse(product, true);
      
      // Combine difference function
      for (valuesIndex = 0; valuesIndex < tauSize; valuesIndex = valuesIndex + 1) {
         // The shift binds after the addition, so this reads the real part of slot tau+tauSize-1,
         // the sum of values[j]*values[j+tau] for j below tauSize; d(tau) = energy[0] +
         // energy[tau] - 2*that sum.
         tau[valuesIndex] = (energy[0] + energy[valuesIndex] - product[valuesIndex + tauSize - 1 << 1] * 2f);
      }
      
      // Normalize cumulative sums
      tau[0] = 1f;
      // Each d(t) joins tauSum before its slot is overwritten, giving t*d(t)/sum(d(1..t)). An
      // all-zero buffer makes every entry Infinity*0 = NaN, which never passes the threshold, so
      // no pitch results.
      float tauSum = 0f;
      for (valuesIndex = 1; valuesIndex < tauSize; valuesIndex = valuesIndex + 1) {
         tauSum = tauSum + tau[valuesIndex];
         tau[valuesIndex] = (valuesIndex / tauSum) * tau[valuesIndex];
      }
      
      // Absolute threshold search
      int tauEstimate = 2;
      while (tauEstimate < tauSize) {
         if (tau[tauEstimate] < 0.2) {
            while (tauEstimate + 1 < tauSize && tau[tauEstimate + 1] < tau[tauEstimate]) {
               tauEstimate = tauEstimate + 1;
            }
            state.setProbability(1f - tau[tauEstimate]);
            break;
         }
         tauEstimate = tauEstimate + 1;
      }
      
      // An empty search leaves tauEstimate at tauSize, and short-circuiting keeps tau[tauSize]
      // from being read; a probability above 1 means a negative value. Both give lag -1.
      if (tauEstimate == tauSize || tau[tauEstimate] >= 0.2 || state.getProbability() > 1.0) {
         state.setProbability(0f);
         tauEstimate = -1;
      }
      
      float frequency = -1f;
      if (tauEstimate != -1) {
         // At an array edge the lower of the two existing values is taken without interpolation.
         int leftTau = tauEstimate < 1 ? tauEstimate : tauEstimate - 1;
         int rightTau = tauEstimate + 1 < tau.length ? tauEstimate + 1 : tauEstimate;
         float betterTau;
         if (leftTau == tauEstimate) {
            if (tau[tauEstimate] <= tau[rightTau]) {
               betterTau = tauEstimate;
            } else {
               betterTau = rightTau;
            }
         } else if (rightTau == tauEstimate) {
            if (tau[tauEstimate] <= tau[leftTau]) {
               betterTau = tauEstimate;
            } else {
               betterTau = leftTau;
            }
         } else {
            float left = tau[leftTau];
            float center = tau[tauEstimate];
            float right = tau[rightTau];
            // Vertex of the parabola through the three points. Example: left 0.3, center 0.1,
            // right 0.2 at lag 100 give 100 + (-0.1)/(2*(-0.3)) ≈ 100.167, and 44100/100.167 ≈
            // 440.3 Hz.
            betterTau = tauEstimate + (right - left) / (2 * (center * 2 - right - left));
         }
         // The rate is fixed at 44100 samples per second, not read from the buffer's format.
         frequency = 44100f / betterTau;
      }
      state.setPitch(frequency);

      AudioSession session = this.owner.session;
      double hz = state.getPitch();
      
      ArrayList<Pair<Tuning, Double>> detections = session.detections;
      int concert = session.referenceFrequency.invoke();
      Pair<Tuning, Double> localDetection = null;
      
      if (!(hz < 55.0)) {
         double centsFromConcert = 1200.0 * (Math.log(hz / concert) / Math.log(2.0));
         // Example: reference 440 and 466.16 Hz give about 100 cents, step 1, so the A/4 starting
         // note moves up once.
         int closestSemitone = MathKt.roundToInt(centsFromConcert / 100.0);
         Tuning note = new Tuning(concert, Note.A, 4);
         if (closestSemitone < 0) {
            int order = -closestSemitone;
            for(int i = 0; i < order; i = i + 1) {
               note.down();
            }
         } else {
            int order = closestSemitone;
            for(int i = 0; i < order; i = i + 1) {
               note.up();
            }
         }
         
         double res = centsFromConcert % 100.0;
         // Folds the remainder into -50..50 to agree with the rounded step: 151 cents rounds to
         // step 2 and leaves 51, reported as -49; -151 rounds to -2 and leaves -51, reported as
         // +49.
         double cents = res > 50.0 ? res - 100.0 : (res < -50.0 ? res + 100.0 : res);
         localDetection = new Pair<>(note, cents);
      }

      if (localDetection != null) {
         detections.add(localDetection);
      }

      // detections lives on the session across calls, so this runs once per 15 accepted readings
      // and restarts the session timer.
      if (detections.size() >= 15) {
         session.timer.cancel();
         session.timer.start();
         
         // Calculate most frequent note
         ArrayList notes = new ArrayList(CollectionsKt.collectionSizeOrDefault(detections, 10));
         Iterator iterator = detections.iterator();
         while (iterator.hasNext()) {
            Pair it = (Pair) iterator.next();
            notes.add((Tuning) it.getFirst());
         }
         Tuning mode = (Tuning) DetectionResultKt.mostCommon(notes);
         
         // Calculate average cents
         ArrayList filtered = new ArrayList();
         // Only readings whose note equals the modal note contribute to the averaged cents.
         iterator = detections.iterator();
         while (iterator.hasNext()) {
            Pair it = (Pair) iterator.next();
            if (Intrinsics.areEqual(it.getFirst(), mode)) {
               filtered.add(it);
            }
         }
         
         ArrayList centsList = new ArrayList(CollectionsKt.collectionSizeOrDefault(filtered, 10));
         iterator = filtered.iterator();
         while (iterator.hasNext()) {
            Pair it = (Pair) iterator.next();
            centsList.add(Double.valueOf(((Number) it.getSecond()).doubleValue()));
         }

         double sum = 0.0;
         int count = 0;
         iterator = centsList.iterator();
         while (iterator.hasNext()) {
            Double it = (Double) iterator.next();
            sum = sum + it.doubleValue();
            count = count + 1;
            if (count < 0) {
               throw new ArithmeticException("Count overflow has happened.");
            }
         }
         double averageCents = count == 0 ? Double.NaN : sum / count;
         
         DetectionResult result = new DetectionResult(mode, averageCents);
         session.latest.setValue(result);
         detections.clear();
      }
      return true;
   }

   @Override
   public void processingFinished() {
   }
}
