/*
 * Holds the loading flag and the error map as LiveData for observers. Keeps the binding
 * framework's property-change listeners in a registry that is created lazily.
 */
package com.quavivia.driver.activity.databinding;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Map;

/**
 * A ViewModel that a binding can observe. Its requests report loading state and errors through the
 * two LiveData below, which DatabindingDelegate turns into the loading dialog and error toasts.
 */
public class ObservableViewModel extends ViewModel implements Observable {

    protected MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    protected MutableLiveData<Map<String, String>> errorLiveData = new MutableLiveData<>();
    /**
     * Created on the first add; transient keeps it out of any serialized form.
     */
    private transient PropertyChangeRegistry callbacks;

    public MutableLiveData<Boolean> getLoading() {
        return loadingLiveData;
    }

    public MutableLiveData<Map<String, String>> getResult() {
        return errorLiveData;
    }

    /**
     * owner and lifecycleOwner return the same objects as getLoading and getResult.
     */
    public MutableLiveData<Boolean> owner() {
        return loadingLiveData;
    }

    public MutableLiveData<Map<String, String>> lifecycleOwner() {
        return errorLiveData;
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            // The lock makes concurrent first calls share one registry instead of each creating
            // its own.
            if (callbacks == null) {
                callbacks = new PropertyChangeRegistry();
            }
        }
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (callbacks == null) {
                // Nothing was ever added, so there is nothing to remove.
                return;
            }
        }
        callbacks.remove(callback);
    }
}
