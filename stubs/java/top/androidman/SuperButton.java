// Stand-in for top.androidman:SuperButton (served by no registry): a plain text button view.
package top.androidman;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SuperButton extends TextView {
    public SuperButton(Context context) {
        super(context);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
