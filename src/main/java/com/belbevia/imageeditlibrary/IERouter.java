/*
 * Headless platform fragment that starts activities for a result and matches each result to its
 * callback by a random request code. Each launch stores its callback in a map under a new code.
 * onActivityResult looks the code up, removes it and invokes the callback. Retaining the instance
 * keeps that map across activity recreation.
 */
package com.belbevia.imageeditlibrary;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.Random;

/**
 * Description: activity router
 */
public class IERouter extends Fragment {

    private SparseArray<IELauncher.Callback> callbacks = new SparseArray<>();
    private Random random = new Random();

    /**
     * Draws codes in 0 to 65534 and redraws while the code is still pending. After ten draws it
     * returns the last one even if it is taken, and the put that follows then replaces the older
     * callback.
     */
    private int makeRequestCode() {
        int requestCode;
        int tryCount = 0;
        do {
            requestCode = random.nextInt(0x0000FFFF);
            tryCount++;
        } while (callbacks.indexOfKey(requestCode) >= 0 && tryCount < 10);
        return requestCode;
    }

    public static IERouter newInstance() {
        return new IERouter();
    }

    public void startActivityForResult2(Intent intent, IELauncher.Callback callback) {
        int requestCode = makeRequestCode();
        callbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Removing the entry means each callback fires at most once. Codes this router did not
        // issue find no callback and are ignored.
        IELauncher.Callback callback = callbacks.get(requestCode);
        callbacks.remove(requestCode);
        if (callback != null)
            callback.onResult(resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);//Activity因配置变化重建时保留该fragment实例
    }

}
