// Stand-in for the ad SDK's banner view (AdView). Nothing is loaded from a network: the banner is
// a plain "Ad" placeholder of the requested size.
package ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A placeholder banner; add it to a FrameLayout and call loadAd.
 */
public final class AdView extends TextView {

    public AdView(Context context, AdSizes size) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setLayoutParams(new FrameLayout.LayoutParams((int) (size.width * density), (int) (size.height * density), Gravity.CENTER));
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(255, 193, 7));
        setTextColor(Color.BLACK);
    }

    /**
     * Loads at once: the placeholder shows its "Ad" label.
     */
    public void loadAd(RequestBuilder request) {
        setText("Ad");
    }
}
