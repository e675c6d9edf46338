/*
 * A ListView with the attribute-set constructor, so layout XML can inflate it.
 */
package vstc.ORLLO.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class LoadMoreListView extends ListView {
    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
