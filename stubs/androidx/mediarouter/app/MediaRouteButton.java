// Stands in for androidx.mediarouter's MediaRouteButton (the cast button), which is not served here:
// a plain view that the layout can hold and the cast button factory can be given.
package androidx.mediarouter.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MediaRouteButton extends View {
  public MediaRouteButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
