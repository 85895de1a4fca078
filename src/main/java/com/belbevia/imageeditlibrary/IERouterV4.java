/*
 * Support-library counterpart of the platform router, used for FragmentActivity hosts. It keeps a
 * map of pending callbacks keyed by random request codes. Each launch stores a callback and starts
 * the Intent. The result removes its entry and invokes the callback.
 */
package com.belbevia.imageeditlibrary;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import java.util.Random;

/**
 * Description: Activity Router for V4 fragment
 */
public class IERouterV4 extends Fragment {

    private SparseArray<IELauncher.Callback> mCallbacks = new SparseArray<>();
    private Random mCodeGenerator = new Random();

    private int makeRequestCode() {
        int requestCode;
        int tryCount = 0;
        do {
            // Bounding codes below 0xFFFF keeps them in the lower 16 bits, which support fragments
            // require for request codes. If all ten draws hit pending codes, the last draw is used
            // anyway.
            requestCode = mCodeGenerator.nextInt(0x0000FFFF);
            tryCount++;
        } while (mCallbacks.indexOfKey(requestCode) >= 0 && tryCount < 10);
        return requestCode;
    }

    public static IERouterV4 newInstance() {
        return new IERouterV4();
    }

    public void startActivityForResult(Intent intent, IELauncher.Callback callback) {
        int requestCode = makeRequestCode();
        mCallbacks.put(requestCode, callback);
        // This overload takes an int, so it calls the inherited Fragment method rather than
        // recursing into this one.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The entry is taken out before the callback runs, so a callback that launches again
        // cannot be delivered twice.
        IELauncher.Callback callback = mCallbacks.get(requestCode);
        mCallbacks.remove(requestCode);
        if (null != callback) {
            callback.onResult(resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and its pending callbacks, when the host activity is recreated for
        // a configuration change.
        setRetainInstance(true);
    }

}
