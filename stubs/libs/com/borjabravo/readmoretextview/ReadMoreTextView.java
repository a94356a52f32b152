// Stand-in for ReadMoreTextView (com.borjabravo:readmoretextview has no served version), written
// for this project: a plain TextView that shows the whole text, with no "read more" trimming.
package com.borjabravo.readmoretextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ReadMoreTextView extends AppCompatTextView {

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
