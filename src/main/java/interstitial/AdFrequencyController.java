/*
 * Counts onAttempt callbacks from a single AdLoader.load call started in the constructor and
 * reports them to a listener. Every threshold-th attempt resets the count, cancels the request and
 * calls onThresholdReached. Other attempts call onCounted, and an error cancels the request and
 * calls onLoadFailed.
 */
package interstitial;

import ads.AdLoader;
import loading.LoadRequest;

import android.content.Context;

public class AdFrequencyController {

    private int threshold = 3;
    private int showCount = 0;
    private AdFrequencyListener listener;
    private LoadRequest loadRequest;
    private AdLoader adLoader;
    private AdLoader.AdLoadCallback loadCallback;

    public AdFrequencyController(Context context) {
        initialize(context);
    }

    private void initialize(Context context) {
        showCount = 0;
        loadCallback = new AdLoader.AdLoadCallback() {
            @Override
            public void onAttempt() {
                // With a threshold of 3, the first and second attempts give onCounted, and the
                // third resets the count to 0 and reaches the threshold. Without a listener the
                // count still advances and resets, but the request is not cancelled.
                ++showCount;
                if (showCount == threshold) {
                    showCount = 0;
                    if (listener != null) {
                        cancelRequest();
                        listener.onThresholdReached();
                    }
                } else if (listener != null) {
                    listener.onCounted();
                }
            }

            @Override
            public void onError(AdLoader.AdLoadError adError) {
                if (listener != null) {
                    cancelRequest();
                    listener.onLoadFailed();
                }
            }
        };
        adLoader = AdLoader.from(context);
        loadRequest = new LoadRequest();

        // Loading starts before setListener can be called, so callbacks that arrive first are
        // counted with no one notified.
        adLoader.load(null, 0, loadRequest, loadCallback, null);
    }

    public void cancelRequest() {
        if (loadRequest != null)
            loadRequest.cancel();
    }

    public interface AdFrequencyListener {
        public void onCounted();

        public void onLoadFailed();

        public void onThresholdReached();
    }

    /**
     * Returns this so that setThreshold and setListener can be chained.
     */
    public AdFrequencyController setThreshold(int threshold) {
        this.threshold = threshold;
        return this;
    }

    public AdFrequencyController setListener(AdFrequencyListener listener) {
        this.listener = listener;
        return this;
    }
}
