package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.ads.nativead.NativeAd;

/** Keeps the native ad MainActivity loaded, or null, across configuration changes. */
public class AdViewModel extends ViewModel {
    private final MutableLiveData<NativeAd> nativeAd = new MutableLiveData<>();

    public LiveData<NativeAd> getNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(NativeAd ad) {
        nativeAd.setValue(ad);
    }
}
