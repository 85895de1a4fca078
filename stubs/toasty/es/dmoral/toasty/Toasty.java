// Stand-in for Toasty (es.dmoral.toasty.Toasty): short toasts of each kind (plain system toasts, no icons).
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

/**
 * Each kind here gives the same untinted system toast, while Toasty draws each kind in its own
 * colour, such as green for success and red for error.
 */
public class Toasty {

    public static Toast normal(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast info(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast success(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast error(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast warning(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }
}
